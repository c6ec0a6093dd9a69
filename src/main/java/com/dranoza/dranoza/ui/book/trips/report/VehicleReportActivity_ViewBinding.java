/*
 * Connects the three report buttons in the activity's layout to its click handlers with
 * ButterKnife, and undoes that on unbind. Each button is looked up by id in the decor view or in a
 * given root view, and a missing one throws with a message naming the handler method. The button
 * references are kept so unbind can clear their listeners.
 */
package com.dranoza.dranoza.ui.book.trips.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.mvp.BaseView_ViewBinding;

public class VehicleReportActivity_ViewBinding extends BaseView_ViewBinding {
  private VehicleReportActivity target;

  private View damageButton;

  private View dirtyButton;

  private View accidentButton;

  public VehicleReportActivity_ViewBinding(VehicleReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleReportActivity_ViewBinding(final VehicleReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.damageButton, "method 'onClickDamageButton'");
    damageButton = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has finished
    // handling the previous debounced click, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDamageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dirtyButton, "method 'onClickDirtyButton'");
    dirtyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDirtyButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.accidentButton, "method 'onClickAccidentButton'");
    accidentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccidentButton();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // the listeners twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    damageButton.setOnClickListener(null);
    damageButton = null;
    dirtyButton.setOnClickListener(null);
    dirtyButton = null;
    accidentButton.setOnClickListener(null);
    accidentButton = null;

    super.unbind();
  }
}
