/*
 * Binds the API fixtures layout, a ConstraintLayout root holding two DranozaRecyclerView lists,
 * one for dynamic and one for static fixtures. bind looks up the dynamic list and then the static
 * list, throwing a NullPointerException naming the first absent id. homeRoot needs no lookup
 * because it is the root itself.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.DranozaRecyclerView;
import com.dranoza.dranoza.R;

public final class ActivityApiFixturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DranozaRecyclerView dynamicFixtures;

  @NonNull
  public final ConstraintLayout homeRoot;

  @NonNull
  public final DranozaRecyclerView staticFixtures;

  private ActivityApiFixturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DranozaRecyclerView dynamicFixtures, @NonNull ConstraintLayout homeRoot,
      @NonNull DranozaRecyclerView staticFixtures) {
    this.rootView = rootView;
    this.dynamicFixtures = dynamicFixtures;
    this.homeRoot = homeRoot;
    this.staticFixtures = staticFixtures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching. The view is added below only on
    // request, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.activity_api_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiFixturesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dynamic_fixtures;
      DranozaRecyclerView dynamicFixtures = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFixtures == null) {
        break missingId;
      }

      // homeRoot is the root view cast to ConstraintLayout, so it can never be reported missing,
      // and the binding holds it twice: as homeRoot and as the object getRoot returns.
      ConstraintLayout homeRoot = (ConstraintLayout) rootView;

      id = R.id.static_fixtures;
      DranozaRecyclerView staticFixtures = ViewBindings.findChildViewById(rootView, id);
      if (staticFixtures == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already failed at the homeRoot cast, so this cast
      // cannot throw.
      return new ActivityApiFixturesBinding((ConstraintLayout) rootView, dynamicFixtures,
          homeRoot, staticFixtures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
