/*
 * Fills the view fields of a SearchResultsVehicleListViewHolder from the views under its item
 * view, and sends clicks on the vehicle details area to vehicleSelected. Every lookup is required,
 * so a missing id or a view of another type throws from the constructor, and the message names the
 * field. unbind clears each field, detaches the click listener and nulls the target, so calling it
 * twice throws.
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

public class SearchResultsVehicleListViewHolder_ViewBinding implements Unbinder {
  private SearchResultsVehicleListViewHolder target;

  /**
   * The details view is also the click target. Keeping it here lets unbind detach the listener
   * after the holder's own field has been nulled.
   */
  private View boundVehicleDetailsView;

  public SearchResultsVehicleListViewHolder_ViewBinding(
      final SearchResultsVehicleListViewHolder target, View source) {
    this.target = target;

    View view;
    target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'vehicleImage'", ImageView.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicleName, "field 'vehicleName'", TextView.class);
    target.vehicleMakeModelText = Utils.findRequiredViewAsType(source, R.id.vehicleMakeModel, "field 'vehicleMakeModelText'", TextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateText'", TextView.class);
    target.transmissionText = Utils.findRequiredViewAsType(source, R.id.transmission_text, "field 'transmissionText'", TextView.class);
    target.fuelLevelText = Utils.findRequiredViewAsType(source, R.id.fuel_level_text, "field 'fuelLevelText'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
    // The thermometer is bound as a RecyclerView, so the view with this id in the layout must be
    // one, or the type check throws.
    target.thermometerView = Utils.findRequiredViewAsType(source, R.id.thermometer, "field 'thermometerView'", RecyclerView.class);
    target.chargeLevelText = Utils.findRequiredViewAsType(source, R.id.charge_level_text, "field 'chargeLevelText'", TextView.class);
    target.bolt = Utils.findRequiredViewAsType(source, R.id.bolt, "field 'bolt'", ImageView.class);
    // vehicleDetails stays a plain View, so no cast is needed; the description names both the
    // field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.vehicle_details, "field 'vehicleDetails' and method 'vehicleSelected'");
    target.vehicleDetails = view;
    boundVehicleDetailsView = view;
    // The debouncing listener ignores taps that follow one another too closely, so a rapid double
    // tap does not call vehicleSelected several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicleSelected();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsVehicleListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks the binding as spent so that any later
    // unbind throws.
    this.target = null;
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
    target.vehicleDetails = null;

    boundVehicleDetailsView.setOnClickListener(null);
    boundVehicleDetailsView = null;
  }
}
