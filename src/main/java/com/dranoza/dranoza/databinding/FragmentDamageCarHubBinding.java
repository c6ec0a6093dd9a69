/*
 * Binds the fragment_damage_car_hub layout, rooted in a CoordinatorLayout, into typed public
 * fields, two of which are nested bindings for included layouts. inflate builds the view tree and
 * passes its root to bind. bind takes the root by cast, then looks up each child in order,
 * wrapping the damage hub view and the loading indicator in their own bindings before constructing
 * the instance. getRoot returns that root. Any missing child id makes bind throw with that id's
 * resource name.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class FragmentDamageCarHubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, assigned by casting in bind.
   */
  @NonNull
  public final CoordinatorLayout damageCarHubRoot;

  @NonNull
  public final LinearLayout damageHubDetails;

  /**
   * Nested binding built by DamageCarHubViewBinding.bind over the included damage_hub_view, so
   * that layout's children are reached through it.
   */
  @NonNull
  public final DamageCarHubViewBinding damageHubView;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  /**
   * A second CoordinatorLayout, found below the root and distinct from damageCarHubRoot.
   */
  @NonNull
  public final CoordinatorLayout reportDirtyView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final LinkTextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDamageCarHubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout damageCarHubRoot, @NonNull LinearLayout damageHubDetails,
      @NonNull DamageCarHubViewBinding damageHubView,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull CoordinatorLayout reportDirtyView, @NonNull Button saveButton,
      @NonNull ScrollView scroller, @NonNull LinkTextView subTitleText,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.damageCarHubRoot = damageCarHubRoot;
    this.damageHubDetails = damageHubDetails;
    this.damageHubView = damageHubView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.reportDirtyView = reportDirtyView;
    this.saveButton = saveButton;
    this.scroller = scroller;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageCarHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageCarHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind needs.
    // Attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_damage_car_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageCarHubBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the error path turns into a resource name.
    int id;
    missingId: {
      // Taken first and without a null check, since the root is the bound view itself. A root of
      // another type fails this cast with ClassCastException.
      CoordinatorLayout damageCarHubRoot = (CoordinatorLayout) rootView;

      id = R.id.damage_hub_details;
      LinearLayout damageHubDetails = ViewBindings.findChildViewById(rootView, id);
      if (damageHubDetails == null) {
        break missingId;
      }

      id = R.id.damage_hub_view;
      View damageHubView = ViewBindings.findChildViewById(rootView, id);
      if (damageHubView == null) {
        break missingId;
      }
      // Only reached after the null check; the included layout's children are resolved by
      // DamageCarHubViewBinding.bind.
      DamageCarHubViewBinding binding_damageHubView = DamageCarHubViewBinding.bind(damageHubView);

      id = R.id.loading_indicator_view;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.report_dirty_view;
      CoordinatorLayout reportDirtyView = ViewBindings.findChildViewById(rootView, id);
      if (reportDirtyView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      LinkTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as damageCarHubRoot, so both
      // fields refer to the same view.
      return new FragmentDamageCarHubBinding((CoordinatorLayout) rootView, damageCarHubRoot,
          damageHubDetails, binding_damageHubView, binding_loadingIndicatorView, reportDirtyView,
          saveButton, scroller, subTitleText, titleText, toolbar);
    }
    // Example: if save_button is absent, the four lookups before it pass and id holds
    // R.id.save_button, so the message ends with a name of the form package:id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
