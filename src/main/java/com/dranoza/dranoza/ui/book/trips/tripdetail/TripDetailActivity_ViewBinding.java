/*
 * Fills the trip detail activity's view fields from its layout and wires five clickable views to
 * the activity's handlers using ButterKnife. Text, image and container fields are looked up by id
 * and, where a type is given, cast to it; a missing id or wrong type throws at bind time with a
 * message naming the field. The drive and edit buttons are stored in activity fields and also get
 * listeners, while the pick-up, drop-off and cancel views only get listeners. Unbind clears the
 * fields, then the listeners, then the base bindings, and may run only once.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.trips.CostBreakdownView;
import com.dranoza.dranoza.ui.mvp.BaseView_ViewBinding;

public class TripDetailActivity_ViewBinding extends BaseView_ViewBinding {
  private TripDetailActivity target;

  private View driveNowView;

  private View editView;

  private View pickUpView;

  private View dropOffView;

  private View cancelView;

  public TripDetailActivity_ViewBinding(TripDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TripDetailActivity_ViewBinding(final TripDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each field assigned here must not be private on the activity, because this class writes to
    // it directly.
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'detailImage'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.trip_duration, "field 'duration'", TextView.class);
    target.vehicleDescription = Utils.findRequiredViewAsType(source, R.id.trip_vehicle_description, "field 'vehicleDescription'", TextView.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, R.id.trip_vehicle_name, "field 'vehicleName'", TextView.class);
    target.pickUpLocation = Utils.findRequiredViewAsType(source, R.id.pick_up_location, "field 'pickUpLocation'", TextView.class);
    target.dropOffLocation = Utils.findRequiredViewAsType(source, R.id.drop_off_location, "field 'dropOffLocation'", TextView.class);
    target.costBreakdownView = Utils.findRequiredViewAsType(source, R.id.cost_breakdown, "field 'costBreakdownView'", CostBreakdownView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.costLabel = Utils.findRequiredViewAsType(source, R.id.cost_label, "field 'costLabel'", TextView.class);
    // The three containers are bound as plain View, so any view type in the layout fits them.
    target.paymentInfoContainer = Utils.findRequiredView(source, R.id.trip_payment_info_container, "field 'paymentInfoContainer'");
    target.memoContainer = Utils.findRequiredView(source, R.id.memo_group, "field 'memoContainer'");
    target.memoText = Utils.findRequiredViewAsType(source, R.id.memo_content, "field 'memoText'", TextView.class);
    target.cancelEditContainer = Utils.findRequiredView(source, R.id.round_trip_cancel_edit_buttons, "field 'cancelEditContainer'");
    target.viewDetailsTextView = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetailsTextView'", TextView.class);
    // One view serves both the field and the click handler. The untyped reference is kept here for
    // unbinding, while the activity field holds the Button cast.
    view = Utils.findRequiredView(source, R.id.drive_button, "field 'driveNowButton' and method 'onClickBackToDrive'");
    // castView throws if the view with this id is not a Button.
    target.driveNowButton = Utils.castView(view, R.id.drive_button, "field 'driveNowButton'", Button.class);
    driveNowView = view;
    // Each listener is debounced, so a second rapid tap on any of these views is dropped until the
    // first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackToDrive();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_edit_button, "field 'editButton' and method 'onClickEdit'");
    target.editButton = Utils.castView(view, R.id.trip_edit_button, "field 'editButton'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_up_view, "method 'onClickPickup'");
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPickup();
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_off_view, "method 'onClickDropOff'");
    dropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDropOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_cancel_button, "method 'onClickCancelTrip'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelTrip();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields below can still
    // be cleared while a second unbind throws.
    TripDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views of the layout it was
    // bound to.
    target.detailImage = null;
    target.duration = null;
    target.vehicleDescription = null;
    target.vehicleName = null;
    target.pickUpLocation = null;
    target.dropOffLocation = null;
    target.costBreakdownView = null;
    target.cost = null;
    target.costLabel = null;
    target.paymentInfoContainer = null;
    target.memoContainer = null;
    target.memoText = null;
    target.cancelEditContainer = null;
    target.viewDetailsTextView = null;
    target.driveNowButton = null;
    target.editButton = null;

    // Listeners are removed so the views stop calling back into the activity.
    driveNowView.setOnClickListener(null);
    driveNowView = null;
    editView.setOnClickListener(null);
    editView = null;
    pickUpView.setOnClickListener(null);
    pickUpView = null;
    dropOffView.setOnClickListener(null);
    dropOffView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base binding is unbound last, after this class has released its own views.
    super.unbind();
  }
}
