/*
 * Binds the toolbar, loading spinner and loading, retry and content containers of
 * BaseFullScreenDialogFragment from a given root view. It also wires the retry button to
 * onRetryButtonSelected. unbind nulls those fields and removes the click listener, and a second
 * call throws.
 */
package com.dranoza.dranoza.ui.shared;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.android.R;

/**
 * Ids come from two R classes: toolbar and spinner from com.zc.android.R, the rest from
 * com.dranoza.dranoza.R.
 */
public class BaseFullScreenDialogFragment_ViewBinding implements Unbinder {

    private BaseFullScreenDialogFragment target;
    private View retryButtonView;

    /**
     * The caller supplies the root view, and every lookup below throws if its id is not found
     * under that root.
     */
    public BaseFullScreenDialogFragment_ViewBinding( BaseFullScreenDialogFragment target, View source ) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class and throws when the found view is
        // not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingIndicator'", ProgressBar.class);
        // loadingContainer binds to the loading_message id and contentContainer to recyclerview,
        // so the field names do not match the ids.
        target.loadingContainer = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.loading_message, "field 'loadingContainer'");
        target.retryContainer = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.retry_container, "field 'retryContainer'");
        target.contentContainer = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.recyclerview, "field 'contentContainer'");
        // The retry button is kept only in this binding, not on the target, so that unbind can
        // detach its listener.
        View view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.retry_button, "method 'onRetryButtonSelected'");
        retryButtonView = view;
        // Debouncing drops rapid repeat taps, so one burst of taps triggers a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick( View p0 ) {
                target.onRetryButtonSelected();
            }
        });
    }

    public void unbind() {
        BaseFullScreenDialogFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.loadingIndicator = null;
        target.loadingContainer = null;
        target.retryContainer = null;
        target.contentContainer = null;

        // Removing the listener drops its reference to the fragment, which would otherwise stay
        // reachable through the retry view.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
