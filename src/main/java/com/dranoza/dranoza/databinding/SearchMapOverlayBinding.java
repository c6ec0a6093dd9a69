/*
 * Gives typed access to the views of the search_map_overlay layout: a ConstraintLayout root
 * holding two ImageButtons, a Button and a ComposeView. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by id and either returns a filled
 * binding or throws. Callers then reach the views through the final public fields and getRoot.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class SearchMapOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton locateMeButton;

  @NonNull
  public final ComposeView searchBannerView;

  @NonNull
  public final Button searchThisAreaButton;

  @NonNull
  public final ImageButton serviceSelectorButton;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first.
   */
  private SearchMapOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton locateMeButton, @NonNull ComposeView searchBannerView,
      @NonNull Button searchThisAreaButton, @NonNull ImageButton serviceSelectorButton) {
    this.rootView = rootView;
    this.locateMeButton = locateMeButton;
    this.searchBannerView = searchBannerView;
    this.searchThisAreaButton = searchThisAreaButton;
    this.serviceSelectorButton = serviceSelectorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add
    // getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to that parent without attaching the root; the addView below attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.search_map_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMapOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The lookups run in a fixed order, so if several views are absent the error names the first
    // one, for example locateMeButton before search_banner_view.
    missingId: {
      id = R.id.locateMeButton;
      ImageButton locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.search_banner_view;
      ComposeView searchBannerView = ViewBindings.findChildViewById(rootView, id);
      if (searchBannerView == null) {
        break missingId;
      }

      id = R.id.searchThisAreaButton;
      Button searchThisAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaButton == null) {
        break missingId;
      }

      id = R.id.serviceSelectorButton;
      ImageButton serviceSelectorButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceSelectorButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new SearchMapOverlayBinding((ConstraintLayout) rootView, locateMeButton,
          searchBannerView, searchThisAreaButton, serviceSelectorButton);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
