/*
 * Property delegate that stores an int image resource and applies it to the wrapped ImageView
 * through FS.Resources_setImageResource on each write; reads return the stored int, not anything
 * read back from the view.
 */
package com.dranoza.sharedui;

import android.widget.ImageView;

import com.fullstory.FS;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ImageViewDelegate implements ReadWriteProperty {
  public ImageViewDelegate(ImageView imageView) {
    this.imageView = imageView;
  }

  public Object getValue(Object thisRef, KProperty property) {
    return imageResource;
  }

  public void setValue(Object thisRef, KProperty property, int value) {
    imageResource = value;
    FS.Resources_setImageResource(imageView, imageResource);
  }

  /**
   * The value must be a Number or a ClassCastException is thrown; it is narrowed to int and handed
   * to the int overload.
   */
  public void setValue(Object thisRef, KProperty property, Object value) {
    setValue(thisRef, property, ((Number) value).intValue());
  }

  public final ImageView imageView;
  /**
   * Stays zero until the first write.
   */
  public int imageResource;
}
