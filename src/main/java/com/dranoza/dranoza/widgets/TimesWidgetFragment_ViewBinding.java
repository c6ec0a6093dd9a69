/*
 * Connects the fragment to its inflated layout. It stores the two start selectors in the
 * fragment's fields and routes clicks on all four selectors to the matching click handlers,
 * through listeners that drop rapid repeat clicks. unbind reverses this once, clearing the fields
 * and every listener so the views no longer reach the fragment.
 */
package com.dranoza.dranoza.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class TimesWidgetFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private TimesWidgetFragment target;

  private View view2131296795;

  private View view2131296800;

  private View view2131296469;

  private View view2131296475;

  public TimesWidgetFragment_ViewBinding(final TimesWidgetFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view; the description text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.start_date_selector, "field 'startDateSelector' and method 'onClickStartDateSelector'");
    target.startDateSelector = view;
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartDateSelector();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_selector, "field 'startTimeSelector' and method 'onClickStartTimeSelector'");
    target.startTimeSelector = view;
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTimeSelector();
      }
    });
    // The end selectors have no field in the fragment, so only their listener is set.
    view = Utils.findRequiredView(source, R.id.end_date_selector, "method 'onClickEndDateSelector'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndDateSelector();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_selector, "method 'onClickEndTimeSelector'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndTimeSelector();
      }
    });
  }

  @Override
  public void unbind() {
    TimesWidgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateSelector = null;
    target.startTimeSelector = null;

    // All four views are kept here so their listeners can be removed, even the end selectors the
    // fragment never stores.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
