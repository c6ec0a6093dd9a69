/*
 * Binds the search choice layout, a LinearLayout whose descendants include a close button, a
 * dialog title, four IconListItem selectors, a padding view and a RelativeLayout title container.
 * The inflate overloads build the tree and delegate to bind, which resolves all eight child views
 * by id before constructing the holder. A binding is therefore never returned with a missing
 * field. Callers that already have the inflated view can call bind directly.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.IconListItem;

public final class SearchChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final IconListItem firstFavouriteSelector;

  @NonNull
  public final IconListItem firstRecentSelector;

  @NonNull
  public final IconListItem locationAndTimeSelector;

  /**
   * Typed as a plain View, so only its id is checked and any view class in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View locationAndTimeSelectorPadding;

  @NonNull
  public final IconListItem nowNearbySelector;

  @NonNull
  public final RelativeLayout searchChoiceTitleView;

  private SearchChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView dialogTitle, @NonNull IconListItem firstFavouriteSelector,
      @NonNull IconListItem firstRecentSelector, @NonNull IconListItem locationAndTimeSelector,
      @NonNull View locationAndTimeSelectorPadding, @NonNull IconListItem nowNearbySelector,
      @NonNull RelativeLayout searchChoiceTitleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.firstFavouriteSelector = firstFavouriteSelector;
    this.firstRecentSelector = firstRecentSelector;
    this.locationAndTimeSelector = locationAndTimeSelector;
    this.locationAndTimeSelectorPadding = locationAndTimeSelectorPadding;
    this.nowNearbySelector = nowNearbySelector;
    this.searchChoiceTitleView = searchChoiceTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only provides layout params here; attaching happens separately so
    // that bind sees the layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on the first null the break leaves id pointing at that view.
    // For example, a layout missing only now_nearby_selector fails after six successful lookups,
    // skips the title view lookup, and reports that name.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.first_favourite_selector;
      IconListItem firstFavouriteSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstFavouriteSelector == null) {
        break missingId;
      }

      id = R.id.first_recent_selector;
      IconListItem firstRecentSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstRecentSelector == null) {
        break missingId;
      }

      id = R.id.location_and_time_selector;
      IconListItem locationAndTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (locationAndTimeSelector == null) {
        break missingId;
      }

      id = R.id.location_and_time_selector_padding;
      View locationAndTimeSelectorPadding = ViewBindings.findChildViewById(rootView, id);
      if (locationAndTimeSelectorPadding == null) {
        break missingId;
      }

      id = R.id.now_nearby_selector;
      IconListItem nowNearbySelector = ViewBindings.findChildViewById(rootView, id);
      if (nowNearbySelector == null) {
        break missingId;
      }

      id = R.id.search_choice_title_view;
      RelativeLayout searchChoiceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (searchChoiceTitleView == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the root type, so a layout whose root is another class
      // throws ClassCastException instead of returning a binding.
      return new SearchChoiceBinding((LinearLayout) rootView, closeButton, dialogTitle,
          firstFavouriteSelector, firstRecentSelector, locationAndTimeSelector,
          locationAndTimeSelectorPadding, nowNearbySelector, searchChoiceTitleView);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
