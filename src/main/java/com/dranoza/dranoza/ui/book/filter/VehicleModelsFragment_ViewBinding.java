/*
 * Binds a retry container, a recycler view and a loading indicator into a VehicleModelsFragment,
 * and wires the retry button so that a click calls onRetryButtonSelected. The button is not stored
 * in the fragment. The holder keeps it in view7f0a0424 only so that unbind can detach the
 * listener. unbind clears the three fields and the listener, and throws if it is called twice.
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

public class VehicleModelsFragment_ViewBinding implements Unbinder {
  private VehicleModelsFragment target;

  private View view7f0a0424;

  public VehicleModelsFragment_ViewBinding(final VehicleModelsFragment target, View source) {
    this.target = target;

    View view;
    target.retryContainer = Utils.findRequiredViewAsType(source, R.id.retry_container, "field 'retryContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, com.zc.android.R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonSelected'");
    view7f0a0424 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // retry calls onRetryButtonSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonSelected();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleModelsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryContainer = null;
    target.recyclerView = null;
    target.loadingIndicator = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // fragment.
    view7f0a0424.setOnClickListener(null);
    view7f0a0424 = null;
  }
}
