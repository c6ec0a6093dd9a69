/*
 * Butter Knife view binding for LocationDetailFragment. The constructor fills ten fields with
 * views looked up by id, covering the vehicle image, name, make and model, rate, transmission,
 * fuel and charge levels, footer, bolt icon and a RecyclerView. It routes clicks on the card view
 * to onVehicleCardSelected. unbind nulls the fields, detaches that one listener and may run only
 * once.
 */
package com.dranoza.dranoza.ui.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class LocationDetailFragment_ViewBinding implements Unbinder {
  private LocationDetailFragment target;

  /**
   * Only the card view is kept, because it is the only view given a listener.
   */
  private View view2131296355;

  public LocationDetailFragment_ViewBinding(final LocationDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup also casts to the named class, so a layout with a different view type
    // under the same id fails here with the field description.
    target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'vehicleImage'", ImageView.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicleName, "field 'vehicleName'", TextView.class);
    target.vehicleMakeModelText = Utils.findRequiredViewAsType(source, R.id.vehicleMakeModel, "field 'vehicleMakeModelText'", TextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateText'", TextView.class);
    target.transmissionText = Utils.findRequiredViewAsType(source, R.id.transmission_text, "field 'transmissionText'", TextView.class);
    target.fuelLevelText = Utils.findRequiredViewAsType(source, R.id.fuel_level_text, "field 'fuelLevelText'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
    // The thermometer id is bound as a RecyclerView, so the fragment fills it through an adapter.
    target.thermometerView = Utils.findRequiredViewAsType(source, R.id.thermometer, "field 'thermometerView'", RecyclerView.class);
    target.chargeLevelText = Utils.findRequiredViewAsType(source, R.id.charge_level_text, "field 'chargeLevelText'", TextView.class);
    target.bolt = Utils.findRequiredViewAsType(source, R.id.bolt, "field 'bolt'", ImageView.class);
    // card_view is not stored in the fragment; it only receives the click handler.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onVehicleCardSelected'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleCardSelected();
      }
    });
  }

  @Override
  public void unbind() {
    LocationDetailFragment target = this.target;
    // Guards against a second unbind after the fields and listener are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views of a destroyed layout.
    target.vehicleImage = null;
    target.vehicleName = null;
    target.vehicleMakeModelText = null;
    target.rateText = null;
    target.transmissionText = null;
    target.fuelLevelText = null;
    target.footerText = null;
    target.thermometerView = null;
    target.chargeLevelText = null;
    target.bolt = null;

    // Detaching the click listener drops the card view's reference to the fragment.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
