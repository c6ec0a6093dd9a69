/*
 * Binds a layout with a ConstraintLayout root that holds an ImageView, a ConstraintLayout Group, a
 * DranozaRecyclerView list and a TextView title. Both inflate overloads hand the inflated root to
 * bind. bind resolves the four IDs one by one and returns an instance only when every lookup
 * succeeds. The first failure throws with that ID's resource name.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.DranozaRecyclerView;
import com.dranoza.dranoza.R;

public final class FeaturesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * A Group is a constraint helper, not a parent of its views: it shows or hides the views it
   * references together. It is still found by ID like any child and must exist.
   */
  @NonNull
  public final Group fixtureGroup;

  @NonNull
  public final DranozaRecyclerView lineItems;

  @NonNull
  public final TextView titleLabel;

  private FeaturesViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull Group fixtureGroup, @NonNull DranozaRecyclerView lineItems,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.fixtureGroup = fixtureGroup;
    this.lineItems = lineItems;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.features_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent is allowed only when that flag
      // is false; with the flag set, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.fixture_group;
      // findChildViewById returns whatever type the assignment asks for. A view of another class
      // under this ID therefore fails with ClassCastException rather than returning null.
      Group fixtureGroup = ViewBindings.findChildViewById(rootView, id);
      if (fixtureGroup == null) {
        break missingId;
      }

      id = R.id.line_items;
      DranozaRecyclerView lineItems = ViewBindings.findChildViewById(rootView, id);
      if (lineItems == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new FeaturesViewBinding((ConstraintLayout) rootView, arrowImage, fixtureGroup,
          lineItems, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
