package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * A view binding class for the layout file <b>dialog_services.xml</b>.
 */
public final class DialogServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingIcon;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies bind. Only presence is
   * checked.
   */
  @NonNull
  public final View floatingSelector;

  @NonNull
  public final TextView floatingSubtitle;

  @NonNull
  public final TextView floatingTitle;

  @NonNull
  public final ImageView roundTripIcon;

  @NonNull
  public final View roundTripSelector;

  @NonNull
  public final TextView roundTripSubtitle;

  @NonNull
  public final TextView roundTripTitle;

  @NonNull
  public final View separator;

  private DialogServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingIcon, @NonNull View floatingSelector,
      @NonNull TextView floatingSubtitle, @NonNull TextView floatingTitle,
      @NonNull ImageView roundTripIcon, @NonNull View roundTripSelector,
      @NonNull TextView roundTripSubtitle, @NonNull TextView roundTripTitle,
      @NonNull View separator) {
    this.rootView = rootView;
    this.floatingIcon = floatingIcon;
    this.floatingSelector = floatingSelector;
    this.floatingSubtitle = floatingSubtitle;
    this.floatingTitle = floatingTitle;
    this.roundTripIcon = roundTripIcon;
    this.roundTripSelector = roundTripSelector;
    this.roundTripSubtitle = roundTripSubtitle;
    this.roundTripTitle = roundTripTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DialogServicesBinding} without a parent {@link ViewGroup}
   * through a {@link LayoutInflater}.
   *
   * @param inflater used to inflate the view.
   * @return a new instance of {@link DialogServicesBinding}.
   */
  @NonNull
  public static DialogServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogServicesBinding} by using
   * the provided {@link ViewGroup} to use as the root through a {@link LayoutInflater}.
   *
   * @param inflater used to inflate the view.
   * @param parent a {@link ViewGroup} to be used as the root.
   * @param attachToParent whether the inflated view should be attached to the root.
   * @return a new instance of {@link DialogServicesBinding}.
   */
  @NonNull
  public static DialogServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately keeps the returned view the
    // inflated root, not the parent. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} root and all its children into an instance of
   * {@link DialogServicesBinding}.
   *
   * @param rootView the root {@link View}.
   * @return a new instance of {@link DialogServicesBinding} bound to the provided {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static DialogServicesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The nine lookups set id before each search, so the exception names the first missing view in
    // this order. The floating views are checked before the round-trip views, and separator comes
    // last.
    missingId: {
      id = R.id.floatingIcon;
      ImageView floatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatingIcon == null) {
        break missingId;
      }

      id = R.id.floatingSelector;
      View floatingSelector = ViewBindings.findChildViewById(rootView, id);
      if (floatingSelector == null) {
        break missingId;
      }

      id = R.id.floatingSubtitle;
      TextView floatingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (floatingSubtitle == null) {
        break missingId;
      }

      id = R.id.floatingTitle;
      TextView floatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatingTitle == null) {
        break missingId;
      }

      id = R.id.roundTripIcon;
      ImageView roundTripIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundTripIcon == null) {
        break missingId;
      }

      id = R.id.roundTripSelector;
      View roundTripSelector = ViewBindings.findChildViewById(rootView, id);
      if (roundTripSelector == null) {
        break missingId;
      }

      id = R.id.roundTripSubtitle;
      TextView roundTripSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (roundTripSubtitle == null) {
        break missingId;
      }

      id = R.id.roundTripTitle;
      TextView roundTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundTripTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is checked last, so it is reported only when all eight views above were found.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All nine children were found. The root cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new DialogServicesBinding((ConstraintLayout) rootView, floatingIcon, floatingSelector,
          floatingSubtitle, floatingTitle, roundTripIcon, roundTripSelector, roundTripSubtitle,
          roundTripTitle, separator);
    }
    // The message carries the full resource name of the missing id, which the int alone would not
    // show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
