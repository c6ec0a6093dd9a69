/*
 * Binds EndTripDialogFragment's toolbar and parked text view by id, and routes clicks on the
 * cancel and confirm views to onCancelClick and onConfirmClick. Both clicked views are kept so
 * unbind can remove their listeners. unbind also clears the bound fields and the target, and a
 * second call throws.
 */
package com.dranoza.dranoza.ui.shared;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.android.R;

public class EndTripDialogFragment_ViewBinding implements Unbinder {
  private EndTripDialogFragment target;

  private View view2131296477;

  private View view2131296478;

  public EndTripDialogFragment_ViewBinding(final EndTripDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parkedView = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.parked_textview, "field 'parkedView'");
    view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.end_trip_cancel, "method 'onCancelClick'");
    view2131296477 = view;
    // Clicks go through a debouncing listener, so a rapid second tap on cancel or confirm is
    // ignored instead of dismissing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.end_trip_confirm, "method 'onConfirmClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled at once, so a repeated unbind fails at
    // the check below.
    EndTripDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.parkedView = null;

    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
