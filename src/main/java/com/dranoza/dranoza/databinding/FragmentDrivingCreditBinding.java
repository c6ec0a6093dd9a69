/*
 * Binds the driving-credit screen's views. inflate loads R.layout.fragment_driving_credit,
 * optionally attaches it, and passes the root to bind. bind resolves fifteen required descendants
 * by id and constructs the binding only when all of them are present. No nested bindings are used
 * here, so every field is a direct widget reference. A missing id stops binding with a
 * NullPointerException that names it, and the root must be a CoordinatorLayout, which is kept
 * privately and returned by getRoot.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

public final class FragmentDrivingCreditBinding implements ViewBinding {
  /**
   * Not found by id like the public fields: it is the view given to bind, cast to
   * CoordinatorLayout, and it is reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final LinearLayout creditHistoryContainer;

  @NonNull
  public final TextView creditShimmer;

  @NonNull
  public final FrameLayout creditTextContainer;

  @NonNull
  public final RecyclerView creditsRecycler;

  @NonNull
  public final AppBarLayout drivingCreditAppBar;

  @NonNull
  public final ConstraintLayout drivingCreditCard;

  @NonNull
  public final NestedScrollView drivingCreditContainer;

  @NonNull
  public final TextView drivingCreditDescriptionText;

  @NonNull
  public final Toolbar drivingCreditToolbar;

  @NonNull
  public final LinkTextView historyDescription;

  @NonNull
  public final TextView historyName;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Private so that instances come only from bind, after all fifteen lookups have returned
   * non-null views.
   */
  private FragmentDrivingCreditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addButton, @NonNull TextView creditAmount,
      @NonNull LinearLayout creditHistoryContainer, @NonNull TextView creditShimmer,
      @NonNull FrameLayout creditTextContainer, @NonNull RecyclerView creditsRecycler,
      @NonNull AppBarLayout drivingCreditAppBar, @NonNull ConstraintLayout drivingCreditCard,
      @NonNull NestedScrollView drivingCreditContainer,
      @NonNull TextView drivingCreditDescriptionText, @NonNull Toolbar drivingCreditToolbar,
      @NonNull LinkTextView historyDescription, @NonNull TextView historyName,
      @NonNull TextView label, @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.creditAmount = creditAmount;
    this.creditHistoryContainer = creditHistoryContainer;
    this.creditShimmer = creditShimmer;
    this.creditTextContainer = creditTextContainer;
    this.creditsRecycler = creditsRecycler;
    this.drivingCreditAppBar = drivingCreditAppBar;
    this.drivingCreditCard = drivingCreditCard;
    this.drivingCreditContainer = drivingCreditContainer;
    this.drivingCreditDescriptionText = drivingCreditDescriptionText;
    this.drivingCreditToolbar = drivingCreditToolbar;
    this.historyDescription = historyDescription;
    this.historyName = historyName;
    this.label = label;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentDrivingCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually afterwards, so attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_driving_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so only the first absent view is reported. Example: if every view
   * up to drivingCreditCard exists but driving_credit_container does not, the exception names
   * R.id.driving_credit_container, whatever happens to the views after it.
   */
  @NonNull
  public static FragmentDrivingCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_button;
      // findChildViewById searches only below rootView and casts its result to the declared type
      // at the assignment, so a view of another class under an id throws ClassCastException
      // instead of being reported as missing.
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.creditAmount;
      TextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.credit_history_container;
      LinearLayout creditHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryContainer == null) {
        break missingId;
      }

      id = R.id.credit_shimmer;
      TextView creditShimmer = ViewBindings.findChildViewById(rootView, id);
      if (creditShimmer == null) {
        break missingId;
      }

      id = R.id.credit_text_container;
      FrameLayout creditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditTextContainer == null) {
        break missingId;
      }

      id = R.id.credits_recycler;
      RecyclerView creditsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (creditsRecycler == null) {
        break missingId;
      }

      id = R.id.driving_credit_app_bar;
      AppBarLayout drivingCreditAppBar = ViewBindings.findChildViewById(rootView, id);
      if (drivingCreditAppBar == null) {
        break missingId;
      }

      id = R.id.drivingCreditCard;
      ConstraintLayout drivingCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (drivingCreditCard == null) {
        break missingId;
      }

      id = R.id.driving_credit_container;
      NestedScrollView drivingCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (drivingCreditContainer == null) {
        break missingId;
      }

      id = R.id.drivingCreditDescriptionText;
      TextView drivingCreditDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (drivingCreditDescriptionText == null) {
        break missingId;
      }

      id = R.id.driving_credit_toolbar;
      Toolbar drivingCreditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (drivingCreditToolbar == null) {
        break missingId;
      }

      id = R.id.history_description;
      // Typed as LinkTextView, so the view under R.id.history_description must be that class or a
      // subclass, or the assignment cast fails.
      LinkTextView historyDescription = ViewBindings.findChildViewById(rootView, id);
      if (historyDescription == null) {
        break missingId;
      }

      id = R.id.history_name;
      TextView historyName = ViewBindings.findChildViewById(rootView, id);
      if (historyName == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The root cast runs last, after all fifteen lookups. A root that is a ViewGroup but not a
      // CoordinatorLayout therefore passes every lookup and only then throws ClassCastException.
      return new FragmentDrivingCreditBinding((CoordinatorLayout) rootView, addButton, creditAmount,
          creditHistoryContainer, creditShimmer, creditTextContainer, creditsRecycler,
          drivingCreditAppBar, drivingCreditCard, drivingCreditContainer,
          drivingCreditDescriptionText, drivingCreditToolbar, historyDescription, historyName, label,
          shimmerContainer);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
