/*
 * Gives typed access to the views of the fragment_vehicle_types_models layout: a FrameLayout root
 * holding a progress bar, a RecyclerView and a retry container with a message and a button. The
 * binding only collects these views and changes none of their state, such as visibility. Both
 * inflate overloads inflate the layout and pass the root to bind. bind requires all five children
 * and stops at the first one that is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FragmentVehicleTypesModelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final TextView retryMessage;

  private FragmentVehicleTypesModelsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView recyclerview,
      @NonNull MaterialButton retryButton, @NonNull LinearLayout retryContainer,
      @NonNull TextView retryMessage) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.recyclerview = recyclerview;
    this.retryButton = retryButton;
    this.retryContainer = retryContainer;
    this.retryMessage = retryMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleTypesModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleTypesModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the parent only informs how it is inflated.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_vehicle_types_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleTypesModelsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each id is stored before its search, so the first failed lookup leaves id pointing at that
    // view. For example, an absent retry_button exits with id = R.id.retry_button before
    // retry_container is checked.
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_container;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.retry_message;
      TextView retryMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a FrameLayout, even if
      // every child was found.
      return new FragmentVehicleTypesModelsBinding((FrameLayout) rootView, loadingIndicator,
          recyclerview, retryButton, retryContainer, retryMessage);
    }
    // The resource name has the package:type/entry form, so the error text identifies the layout's
    // missing child by its declared name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
