/*
 * Fills the four view fields that populateView writes to, and wires the send-to-maps button so
 * that a click calls onSendToMap. The one-argument constructor searches the window's decor view,
 * so it needs the activity's layout to be set first. The button is kept only in view7f0a047a so
 * that unbind can clear its listener. unbind nulls the fields and the listener once and throws on
 * a second call.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class LocationDetailsActivity_ViewBinding implements Unbinder {
  private LocationDetailsActivity target;

  private View view7f0a047a;

  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationDetailsActivity_ViewBinding(final LocationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.zc.android.R.id.description, "field 'description'", TextView.class);
    target.directions = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directions'", TextView.class);
    // The container is typed as a ViewGroup because loadImage adds an inflated ImageView to it for
    // each thumbnail.
    target.thumbnailsContainer = Utils.findRequiredViewAsType(source, com.zc.android.R.id.thumbnails, "field 'thumbnailsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.send_to_maps_button, "method 'onSendToMap'");
    view7f0a047a = view;
    // The listener is debounced, so a quick double tap sends to maps and tracks the action only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendToMap();
      }
    });
  }

  @Override
  public void unbind() {
    LocationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.description = null;
    target.directions = null;
    target.thumbnailsContainer = null;

    // Clearing the listener releases the activity captured by the anonymous listener.
    view7f0a047a.setOnClickListener(null);
    view7f0a047a = null;
  }
}
