/*
 * Wraps the flexible_search_message_banner layout: its root ConstraintLayout, an ImageButton named
 * close, an ImageView and two text views, as typed fields. bind is the single point where views
 * are looked up and checked, and both inflate overloads end there. The field
 * flexibleSearchMessageBannerView is not looked up but is the root itself, so it and getRoot()
 * return the same object.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class FlexibleSearchMessageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout flexibleSearchMessageBannerView;

  @NonNull
  public final TextView noAvailableCarsMessage;

  @NonNull
  public final TextView noAvailableCarsTitle;

  @NonNull
  public final ImageView noResultsFoundButton;

  private FlexibleSearchMessageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull ConstraintLayout flexibleSearchMessageBannerView,
      @NonNull TextView noAvailableCarsMessage, @NonNull TextView noAvailableCarsTitle,
      @NonNull ImageView noResultsFoundButton) {
    this.rootView = rootView;
    this.close = close;
    this.flexibleSearchMessageBannerView = flexibleSearchMessageBannerView;
    this.noAvailableCarsMessage = noAvailableCarsMessage;
    this.noAvailableCarsTitle = noAvailableCarsTitle;
    this.noResultsFoundButton = noResultsFoundButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexibleSearchMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleSearchMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only uses parent for layout params; a
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.flexible_search_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexibleSearchMessageBannerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup is needed for the root itself; this cast throws ClassCastException for a root of
      // another type, and it runs only after the close button was found.
      ConstraintLayout flexibleSearchMessageBannerView = (ConstraintLayout) rootView;

      id = R.id.no_available_cars_message;
      TextView noAvailableCarsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableCarsMessage == null) {
        break missingId;
      }

      id = R.id.no_available_cars_title;
      TextView noAvailableCarsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableCarsTitle == null) {
        break missingId;
      }

      // If both no_available_cars_title and no_results_found_button are missing, the break at the
      // title lookup comes first, so only the title's ID appears in the message.
      id = R.id.no_results_found_button;
      ImageView noResultsFoundButton = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundButton == null) {
        break missingId;
      }

      return new FlexibleSearchMessageBannerBinding((ConstraintLayout) rootView, close,
          flexibleSearchMessageBannerView, noAvailableCarsMessage, noAvailableCarsTitle,
          noResultsFoundButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
