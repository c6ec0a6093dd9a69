/*
 * Binds the big_button layout by inflating it straight into a parent supplied by the caller, so
 * the fields point at the label and subLabel text views inside that parent. Unlike the other
 * bindings, the root held here is the parent view itself.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * A view binding representing an inflated {@link View}.
 */
@SuppressWarnings("unused")
public final class BigButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subLabel;

  private BigButtonBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull TextView subLabel) {
    this.rootView = rootView;
    this.label = label;
    this.subLabel = subLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always inflated into a parent and cannot be created on its own, so a null
    // parent is rejected up front with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.big_button, parent);
    // The two-argument inflate attaches the children to parent, so the lookups search parent and
    // getRoot later returns it.
    return bind(parent);
  }

  @NonNull
  public static BigButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subLabel;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      return new BigButtonBinding(rootView, label, subLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
