/*
 * Binds the zipcard_required_warning layout, whose LinearLayout root has no required children.
 * bind() null-checks the root and exposes it both as the root and as the zipcardRequiredWarning
 * field.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ZipcardRequiredWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout zipcardRequiredWarning;

  private ZipcardRequiredWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout zipcardRequiredWarning) {
    this.rootView = rootView;
    this.zipcardRequiredWarning = zipcardRequiredWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipcardRequiredWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipcardRequiredWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.zipcard_required_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipcardRequiredWarningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same LinearLayout, so changes made through either one
    // affect a single view.
    LinearLayout zipcardRequiredWarning = (LinearLayout) rootView;

    // A root of another type fails this cast with ClassCastException.
    return new ZipcardRequiredWarningBinding((LinearLayout) rootView, zipcardRequiredWarning);
  }
}
