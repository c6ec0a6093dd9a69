/*
 * Binds the delete-account screen: inflate builds the view tree unattached, optionally adds it to
 * a parent, and passes it to bind, which finds each required child by id and keeps direct
 * references to them. The included loading indicator is wrapped in its own
 * LoadingIndicatorBinding, and the root CoordinatorLayout is stored both as rootView and as
 * deleteAccountScreen. If any child is absent, bind throws a NullPointerException naming that id
 * rather than returning a partly filled binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FragmentDeleteMyAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatCheckBox confirmCheckBox;

  @NonNull
  public final CoordinatorLayout deleteAccountScreen;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDeleteMyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView checkBoxText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatCheckBox confirmCheckBox,
      @NonNull CoordinatorLayout deleteAccountScreen, @NonNull MaterialButton deleteButton,
      @NonNull TextView description, @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkBoxText = checkBoxText;
    this.collapsingToolbar = collapsingToolbar;
    this.confirmCheckBox = confirmCheckBox;
    this.deleteAccountScreen = deleteAccountScreen;
    this.deleteButton = deleteButton;
    this.description = description;
    this.loadingIndicator = loadingIndicator;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so the caller must place getRoot() into a hierarchy itself,
    // for example by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; attaching by hand afterwards keeps bind working on the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_delete_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and leaving id on the
    // view that was not found; the code after the block runs only after such a break.
    missingId: {
      id = R.id.check_box_text;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.confirm_check_box;
      AppCompatCheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the view it is given, so the top-level
      // screen is cast rather than looked up, and id is not changed for it.
      CoordinatorLayout deleteAccountScreen = (CoordinatorLayout) rootView;

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The included loading layout is wrapped in its own binding once its root is known to be
      // present, so its inner views are reached through loadingIndicator.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDeleteMyAccountBinding((CoordinatorLayout) rootView, checkBoxText,
          collapsingToolbar, confirmCheckBox, deleteAccountScreen, deleteButton, description,
          binding_loadingIndicator, scrollView, toolbar);
    }
    // Only reached through a break; getResourceName turns the stored int into a readable name, so
    // a missing toolbar yields com.dranoza.dranoza:id/toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
