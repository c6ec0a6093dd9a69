/*
 * Binds the overdue balance layout, whose ConstraintLayout root holds a payment card, a pay
 * button, a list, a progress bar, a toolbar in an app bar, a no-connection view, and an included
 * loading indicator with a binding of its own. inflate produces the root and passes it to bind.
 * bind resolves sixteen required children in a fixed order, nests a LoadingIndicatorBinding for
 * the included subtree, and reuses the root view itself as overdueBalanceRoot. Any missing child
 * ends bind with a NullPointerException naming the first missing id; otherwise the private
 * constructor stores everything in final fields.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.account.AccountNoConnectionView;

public final class FragmentOverdueBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton confirmAndPayButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView editPaymentView;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through it and its root through its getRoot.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicatorView;

  @NonNull
  public final AccountNoConnectionView noConnectionView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is identical to the result
   * of getRoot.
   */
  @NonNull
  public final ConstraintLayout overdueBalanceRoot;

  @NonNull
  public final LinearLayout overdueMainContainer;

  @NonNull
  public final AppBarLayout overdueReviewAndPayAppbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentOverdueBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContent, @NonNull ImageView cardImage,
      @NonNull TextView cardNumber, @NonNull CardView cardView,
      @NonNull MaterialButton confirmAndPayButton, @NonNull LinearLayout contentView,
      @NonNull TextView description, @NonNull ImageView editPaymentView,
      @NonNull LoadingIndicatorBinding loadingIndicatorView,
      @NonNull AccountNoConnectionView noConnectionView,
      @NonNull ConstraintLayout overdueBalanceRoot, @NonNull LinearLayout overdueMainContainer,
      @NonNull AppBarLayout overdueReviewAndPayAppbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.cardView = cardView;
    this.confirmAndPayButton = confirmAndPayButton;
    this.contentView = contentView;
    this.description = description;
    this.editPaymentView = editPaymentView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.noConnectionView = noConnectionView;
    this.overdueBalanceRoot = overdueBalanceRoot;
    this.overdueMainContainer = overdueMainContainer;
    this.overdueReviewAndPayAppbar = overdueReviewAndPayAppbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverdueBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverdueBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind must receive; because
    // attaching is a separate step, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overdue_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverdueBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is set before its lookup so that after a break it names the view that was null; the
    // order here decides which one is reported when several are missing.
    missingId: {
      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm_and_pay_button;
      MaterialButton confirmAndPayButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAndPayButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_payment_view;
      ImageView editPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentView == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      // Found as a plain View because only the included layout's root is needed here; its contents
      // are bound by the next call.
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // Delegates the included subtree to LoadingIndicatorBinding.bind; that nested binding, not
      // the raw view, is what the constructor stores.
      LoadingIndicatorBinding binding_loadingIndicatorView = LoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.no_connection_view;
      AccountNoConnectionView noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, since findChildViewById looks only
      // among the root's descendants, and no null check is needed for the view passed in. The cast
      // runs here, before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later views are also missing.
      ConstraintLayout overdueBalanceRoot = (ConstraintLayout) rootView;

      id = R.id.overdue_main_container;
      LinearLayout overdueMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (overdueMainContainer == null) {
        break missingId;
      }

      id = R.id.overdue_review_and_pay_appbar;
      AppBarLayout overdueReviewAndPayAppbar = ViewBindings.findChildViewById(rootView, id);
      if (overdueReviewAndPayAppbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as the
      // private root and once as overdueBalanceRoot.
      return new FragmentOverdueBalanceBinding((ConstraintLayout) rootView, cardContent, cardImage,
          cardNumber, cardView, confirmAndPayButton, contentView, description, editPaymentView,
          binding_loadingIndicatorView, noConnectionView, overdueBalanceRoot, overdueMainContainer,
          overdueReviewAndPayAppbar, progressBar, recyclerView, title, toolbar);
    }
    // Turns the last assigned id into its resource name for the message; for example, a missing
    // progress_bar is reported after the twelve lookups before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
