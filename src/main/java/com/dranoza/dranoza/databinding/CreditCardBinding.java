/*
 * Binds the credit_card layout, whose LinearLayout root is exposed twice, as getRoot and as
 * creditCardContainer, alongside two image views and two text views found by id. inflate produces
 * the view tree and calls bind. bind checks each child in turn and builds the binding only when
 * all four are present; otherwise it throws NullPointerException with the missing id's resource
 * name.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class CreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumberView;

  @NonNull
  public final ImageView creditCardArrowRight;

  /**
   * This is not a child lookup: it is the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout creditCardContainer;

  @NonNull
  public final TextView expiry;

  private CreditCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull TextView cardNumberView, @NonNull ImageView creditCardArrowRight,
      @NonNull LinearLayout creditCardContainer, @NonNull TextView expiry) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNumberView = cardNumberView;
    this.creditCardArrowRight = creditCardArrowRight;
    this.creditCardContainer = creditCardContainer;
    this.expiry = expiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each search, so a break leaves it naming the absent view; if cardImage is
    // missing, nothing after it is searched.
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardNumberView;
      TextView cardNumberView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberView == null) {
        break missingId;
      }

      id = R.id.creditCardArrowRight;
      ImageView creditCardArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (creditCardArrowRight == null) {
        break missingId;
      }

      // The container is taken from the root rather than looked up, and id is left unchanged,
      // since this step cannot break out. A root of another type throws ClassCastException here.
      LinearLayout creditCardContainer = (LinearLayout) rootView;

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      return new CreditCardBinding((LinearLayout) rootView, cardImage, cardNumberView,
          creditCardArrowRight, creditCardContainer, expiry);
    }
    // Reached only from a break. If expiry is absent, for example, id holds R.id.expiry and the
    // message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
