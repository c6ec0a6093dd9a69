/*
 * Property delegate that maps a Boolean onto an ImageView's visibility: writing true shows the
 * view, writing false sets it to GONE, and reading reports whether it is VISIBLE.
 */
package com.dranoza.sharedui;

import android.view.View;
import android.widget.ImageView;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class VisibilityDelegate implements ReadWriteProperty {
  public VisibilityDelegate(ImageView view) {
    this.view = view;
  }

  public Object getValue(Object thisRef, KProperty property) {
    // INVISIBLE reads as false, so writing the read value back turns it into GONE.
    return view.getVisibility() == View.VISIBLE;
  }

  public void setValue(Object thisRef, KProperty property, Object value) {
    // A null value throws on unboxing.
    view.setVisibility(((Boolean) value) ? View.VISIBLE : View.GONE);
  }

  public final ImageView view;
}
