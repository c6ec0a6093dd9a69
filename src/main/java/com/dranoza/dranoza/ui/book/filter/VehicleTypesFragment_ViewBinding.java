/*
 * Binds a recycler view, a retry container and a loading indicator into a VehicleTypesFragment,
 * and wires the retry button to call onRetryButtonSelected through a debounced listener. The
 * button reference lives only in view7f0a0424, so unbind can clear its listener. That also
 * releases the fragment captured by the anonymous listener. Construction throws if any required
 * view is missing or mistyped, and a second unbind throws as well.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class VehicleTypesFragment_ViewBinding implements Unbinder {
  private VehicleTypesFragment target;

  private View view7f0a0424;

  public VehicleTypesFragment_ViewBinding(final VehicleTypesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.retryContainer = Utils.findRequiredViewAsType(source, R.id.retry_container, "field 'retryContainer'", LinearLayout.class);
    // The loading indicator's ID comes from com.zc.android.R, unlike the other IDs here.
    target.loadingIndicator = Utils.findRequiredViewAsType(source, com.zc.android.R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonSelected'");
    view7f0a0424 = view;
    // The listener captures the final target, so the fragment stays reachable from the button
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonSelected();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleTypesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.retryContainer = null;
    target.loadingIndicator = null;

    view7f0a0424.setOnClickListener(null);
    view7f0a0424 = null;
  }
}
