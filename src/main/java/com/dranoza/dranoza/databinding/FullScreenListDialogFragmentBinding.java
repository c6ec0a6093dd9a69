/*
 * Binds the full-screen list dialog layout, whose CoordinatorLayout root holds a toolbar, a
 * RecyclerView, a loading message and a retry container with its button. inflate creates the tree
 * from R.layout.full_screen_list_dialog_fragment and hands the root to bind. bind resolves the
 * five children in order and fails with the name of the first missing id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * All fields are final and set once by bind through the private constructor.
 */
public final class FullScreenListDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final Toolbar toolbar;

  private FullScreenListDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView loadingMessage, @NonNull RecyclerView recyclerview,
      @NonNull Button retryButton, @NonNull LinearLayout retryContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
    this.recyclerview = recyclerview;
    this.retryButton = retryButton;
    this.retryContainer = retryContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the inflated root is returned rather than parent;
    // addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast at the end throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static FullScreenListDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if recyclerview is missing, id still holds R.id.recyclerview when the block
    // exits, and retryButton, retryContainer and toolbar are never searched.
    missingId: {
      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_container;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FullScreenListDialogFragmentBinding((CoordinatorLayout) rootView, loadingMessage,
          recyclerview, retryButton, retryContainer, toolbar);
    }
    // The resource name gives the id as declared in the layout, so a missing view can be traced to
    // its XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
