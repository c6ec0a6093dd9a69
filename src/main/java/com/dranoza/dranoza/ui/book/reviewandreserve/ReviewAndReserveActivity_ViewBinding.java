/*
 * Looks up the views of ReviewAndReserveActivity's layout, stores them in that activity's fields
 * and attaches click listeners that call its handler methods. The two-argument constructor does
 * all the binding against a given root view, and the one-argument form uses the activity window's
 * decor view as that root. Each view that gets a listener is also kept in a private field of this
 * class so unbind can reach it again. unbind is the teardown step and may run only once per
 * binding; afterwards the activity's view fields are null again.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListItem;

public class ReviewAndReserveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private ReviewAndReserveActivity target;

  /**
   * The view fields that follow each hold one view that got a click listener, so unbind can detach
   * it after the activity's own fields have been nulled.
   */
  private View view2131296524;

  private View view2131296791;

  private View view2131296793;

  private View view2131296464;

  private View view2131296467;

  private View view2131296792;

  private View view2131296466;

  private View view2131296383;

  private View view2131296596;

  private View view2131296374;

  public ReviewAndReserveActivity_ViewBinding(ReviewAndReserveActivity target) {
    // The decor view is the root of the whole window, so the lookups can find views anywhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewAndReserveActivity_ViewBinding(final ReviewAndReserveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent
    // under source, and the typed variants also throw if the view has another class, so a layout
    // missing one of these views fails at bind time.
    target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicleImage, "field 'vehicleImage'", ImageView.class);
    target.vehicleMakeModel = Utils.findRequiredViewAsType(source, R.id.vehicleMakeModel, "field 'vehicleMakeModel'", TextView.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicleName, "field 'vehicleName'", TextView.class);
    // For clickable items the view is found once and used three ways: cast into the activity
    // field, remembered in a private field for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.heldUntil, "field 'heldUntil' and method 'onHeldUntilSelected'");
    target.heldUntil = Utils.castView(view, R.id.heldUntil, "field 'heldUntil'", ScreenListItem.class);
    view2131296524 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a quick double tap calls onHeldUntilSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeldUntilSelected();
      }
    });
    // Bound as a plain View with no cast and no listener.
    target.startsEndsDatePickers = Utils.findRequiredView(source, R.id.startAndEndItems, "field 'startsEndsDatePickers'");
    // The start and end date and time items take their ids from com.zc.android.R instead of the
    // app's own R class, so those ids must be present in the layout this activity inflates.
    view = Utils.findRequiredView(source, com.zc.android.R.id.startDateItem, "field 'startDate' and method 'onStartDateSelected'");
    target.startDate = Utils.castView(view, com.zc.android.R.id.startDateItem, "field 'startDate'", ScreenListItem.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateSelected();
      }
    });
    view = Utils.findRequiredView(source, com.zc.android.R.id.startTimeItem, "field 'startTime' and method 'onStartTimeSelected'");
    target.startTime = Utils.castView(view, com.zc.android.R.id.startTimeItem, "field 'startTime'", ScreenListItem.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeSelected();
      }
    });
    view = Utils.findRequiredView(source, com.zc.android.R.id.endDateItem, "field 'endDate' and method 'onEndDateSelected'");
    target.endDate = Utils.castView(view, com.zc.android.R.id.endDateItem, "field 'endDate'", ScreenListItem.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateSelected();
      }
    });
    view = Utils.findRequiredView(source, com.zc.android.R.id.endTimeItem, "field 'endTime' and method 'onEndTimeSelected'");
    target.endTime = Utils.castView(view, com.zc.android.R.id.endTimeItem, "field 'endTime'", ScreenListItem.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeSelected();
      }
    });
    // The start location item calls onPickUpLocationSelected and the end location item calls
    // onDropOffLocationSelected.
    view = Utils.findRequiredView(source, R.id.startLocationView, "field 'startLocation' and method 'onPickUpLocationSelected'");
    target.startLocation = Utils.castView(view, R.id.startLocationView, "field 'startLocation'", ScreenListItem.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickUpLocationSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.endLocationView, "field 'endLocation' and method 'onDropOffLocationSelected'");
    target.endLocation = Utils.castView(view, R.id.endLocationView, "field 'endLocation'", ScreenListItem.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropOffLocationSelected();
      }
    });
    target.vehicleBoltIcon = Utils.findRequiredView(source, R.id.bolt, "field 'vehicleBoltIcon'");
    view = Utils.findRequiredView(source, R.id.cost, "field 'costView' and method 'onCostSelected'");
    target.costView = Utils.castView(view, R.id.cost, "field 'costView'", ScreenListItem.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCostSelected();
      }
    });
    // payment gets no listener here, unlike the cost and memo items around it.
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", ScreenListItem.class);
    view = Utils.findRequiredView(source, R.id.memo, "field 'memo' and method 'onMemoSelected'");
    target.memo = Utils.castView(view, R.id.memo, "field 'memo'", ScreenListItem.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemoSelected();
      }
    });
    // Cast to Button, while the other clickable items are cast to ScreenListItem.
    view = Utils.findRequiredView(source, R.id.confirm_reservation_button, "field 'confirmReservationButton' and method 'onConfirmReservationSelected'");
    target.confirmReservationButton = Utils.castView(view, R.id.confirm_reservation_button, "field 'confirmReservationButton'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmReservationSelected();
      }
    });
    // The loading and availability views are display-only: they get no listener and so no private
    // field in this class.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", FrameLayout.class);
    target.availabilityLayout = Utils.findRequiredView(source, R.id.availability_layout, "field 'availabilityLayout'");
    target.availabilityView = Utils.findRequiredViewAsType(source, R.id.availability_view, "field 'availabilityView'", RecyclerView.class);
    target.availabilityText = Utils.findRequiredViewAsType(source, R.id.availability_text, "field 'availabilityText'", TextView.class);
    target.conflictText = Utils.findRequiredViewAsType(source, R.id.conflict_text, "field 'conflictText'", TextView.class);
    target.availabilityProgressBar = Utils.findRequiredView(source, R.id.availability_progress_bar, "field 'availabilityProgressBar'");
  }

  @Override
  public void unbind() {
    ReviewAndReserveActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer references the bound views after teardown.
    target.vehicleImage = null;
    target.vehicleMakeModel = null;
    target.vehicleName = null;
    target.heldUntil = null;
    target.startsEndsDatePickers = null;
    target.startDate = null;
    target.startTime = null;
    target.endDate = null;
    target.endTime = null;
    target.startLocation = null;
    target.endLocation = null;
    target.vehicleBoltIcon = null;
    target.costView = null;
    target.payment = null;
    target.memo = null;
    target.confirmReservationButton = null;
    target.loadingView = null;
    target.availabilityLayout = null;
    target.availabilityView = null;
    target.availabilityText = null;
    target.conflictText = null;
    target.availabilityProgressBar = null;

    // Each listener is removed before its field is nulled; every anonymous listener captures
    // target, so a listener left on a view would keep the activity reachable from it.
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
