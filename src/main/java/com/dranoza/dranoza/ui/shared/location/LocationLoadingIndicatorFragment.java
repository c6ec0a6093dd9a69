/*
 * Fragment base that wraps a subclass's content in a shared frame holding a progress bar and an
 * error text, and switches between the three. onCreateView is final: it inflates the frame and
 * asks createContentView for the content placed in content_holder. It also keeps all three views,
 * so each show or hide method can leave exactly one of them visible.
 */
package com.dranoza.dranoza.ui.shared.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.model.SearchLocation;
import com.dranoza.dranoza.ui.shared.LoadingIndicatorPresenter;

public abstract class LocationLoadingIndicatorFragment<T> extends LocationBaseFragment<T> implements LoadingIndicatorPresenter {

    private ViewGroup contentHolder;
    private View loadingIndicator;
    private TextView errorView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_bar, container, false);
        contentHolder = (ViewGroup) view.findViewById(R.id.content_holder);
        loadingIndicator = view.findViewById(R.id.progress_bar);
        errorView = (TextView) view.findViewById(R.id.error_view);

        View contentView = createContentView(inflater, contentHolder, savedInstanceState);
        // Anything the frame layout put in content_holder is cleared first, so only the subclass's
        // content remains.
        contentHolder.removeAllViews();
        contentHolder.addView(contentView);

        return view;
    }

    @Override
    public void showLoadingIndicator() {
        loadingIndicator.setVisibility(View.VISIBLE);
        contentHolder.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingIndicator() {
        loadingIndicator.setVisibility(View.GONE);
        contentHolder.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void showErrorView(String message) {
        // The text is set before the view is shown; the content stays hidden until
        // hideLoadingIndicator is called.
        errorView.setText(message);

        errorView.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);
        contentHolder.setVisibility(View.GONE);
    }

    public interface LocationSetListener {
        void setSearchLocation(SearchLocation location);
    }
}
