/*
 * Wires PreRegEducationFragment to its views. The constructor finds the pager and page indicator
 * by id and stores them in the fragment, then attaches click listeners that call onClickSignIn and
 * onClickJoin. The two clickable views are kept in fields so unbind can remove their listeners and
 * clear every reference the constructor set.
 */
package com.dranoza.dranoza.ui.launch;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.dranoza.dranoza.R;

public class PreRegEducationFragment_ViewBinding implements Unbinder {
  private PreRegEducationFragment target;

  private View view2131296775;

  private View view2131296553;

  public PreRegEducationFragment_ViewBinding(final PreRegEducationFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onClickSignIn'");
    view2131296775 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start sign-in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_button, "method 'onClickJoin'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickJoin();
      }
    });
  }

  @Override
  public void unbind() {
    PreRegEducationFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
