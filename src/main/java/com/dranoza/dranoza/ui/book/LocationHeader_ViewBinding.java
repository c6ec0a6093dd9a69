/*
 * Looks up five child views of a source view and stores them in the fields of a LocationHeader,
 * then clears those fields again in unbind. All lookups happen at once in the constructor, so each
 * required view must exist in the inflated layout with the expected widget type, or construction
 * throws. The holder keeps the target only so that unbind can reach it, and unbind may run just
 * once.
 */
package com.dranoza.dranoza.ui.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class LocationHeader_ViewBinding implements Unbinder {
  private LocationHeader target;

  public LocationHeader_ViewBinding(LocationHeader target, View source) {
    this.target = target;

    // gutter is fetched as a plain View with no type check, while the other four fields are
    // checked against their widget classes.
    target.gutter = Utils.findRequiredView(source, R.id.gutter, "field 'gutter'");
    target.progressBar = Utils.findRequiredViewAsType(source, com.zc.android.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.locationDetailsContainer = Utils.findRequiredViewAsType(source, R.id.location_details_container, "field 'locationDetailsContainer'", LinearLayout.class);
    target.locationWalkingTimeView = Utils.findRequiredViewAsType(source, R.id.location_walking_time, "field 'locationWalkingTimeView'", TextView.class);
    // This ID and the progress bar's ID come from com.zc.android.R rather than the app's own R
    // class, so the layout must use the IDs defined there.
    target.locationDescriptionTextView = Utils.findRequiredViewAsType(source, com.zc.android.R.id.location_description, "field 'locationDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationHeader target = this.target;
    // Nulling target on the first call makes a second unbind fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gutter = null;
    target.progressBar = null;
    target.locationDetailsContainer = null;
    target.locationWalkingTimeView = null;
    target.locationDescriptionTextView = null;
  }
}
