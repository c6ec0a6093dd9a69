/*
 * Binds the fragment_vehicle_detail_pager layout: a ScrollView root containing a Lottie animation
 * view, a ConstraintLayout container, description, label and title texts, an image and a
 * title_image LinearLayout. inflate() creates the tree, and bind() resolves all seven children by
 * ID before constructing the binding, so callers can use every public field without null checks.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoza.dranoza.R;

public final class FragmentVehicleDetailPagerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleImage;

  private FragmentVehicleDetailPagerBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView label,
      @NonNull TextView title, @NonNull LinearLayout titleImage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.description = description;
    this.image = image;
    this.label = label;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only on request, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.fragment_vehicle_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Children are looked up one at a time in this fixed order. For example, if image is
      // missing, animation_view, container and description are found, the search stops at image,
      // and label, title and title_image are never looked up.
      id = R.id.animation_view;
      // findChildViewById searches below rootView, so these views may sit deeper in the tree, not
      // only as its direct children.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      LinearLayout titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView.
      return new FragmentVehicleDetailPagerBinding((ScrollView) rootView, animationView, container,
          description, image, label, title, titleImage);
    }
    // id still holds the ID that failed, because each assignment comes before its lookup. That
    // ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
