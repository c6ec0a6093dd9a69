package com.dranoza.sharedui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class TextViewDelegate implements ReadWriteProperty {
  /**
   * @param flags unless bit 2 is set, the text view is hidden when its text is null or empty.
   */
  public TextViewDelegate(TextView view, int flags) {
    this.view = view;
    this.hideWhenEmpty = (flags & 2) == 0;
    // Defaults to identity, so text is shown unchanged.
    this.transform = defaultTransform;
  }

  public CharSequence getValue(Object thisRef, KProperty property) {
    // Reads back the text the view shows, which is the transformed value, not the one last set.
    return view.getText();
  }

  public void setValue(Object thisRef, KProperty property, CharSequence value) {
    CharSequence transformed = (CharSequence) transform.invoke(value);
    view.setText(transformed);
    // Visibility follows the untransformed value, so text that a transform produces from empty
    // input still stays hidden.
    view.setVisibility(
        hideWhenEmpty && (value == null || value.length() == 0) ? View.GONE : View.VISIBLE);
  }

  public void setValue(Object thisRef, KProperty property, Object value) {
    setValue(thisRef, property, (CharSequence) value);
  }

  public final TextView view;
  public final boolean hideWhenEmpty;
  /** Converts the text before it is shown. */
  public final Function1 transform;

  private static final Function1<CharSequence, CharSequence> defaultTransform = it -> it;
}
