/*
 * Binds the discount_disclaimer_view layout, a ConstraintLayout containing a spacer and two text
 * views, to typed fields. inflate creates the tree and hands it to bind. bind checks the three
 * children in a fixed order and constructs the binding only when all are found; otherwise it
 * throws, naming the first missing id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DiscountDisclaimerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView discountDisclaimerText;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final ConstraintLayout discountLayout;

  private DiscountDisclaimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpacer, @NonNull TextView discountDisclaimerText,
      @NonNull TextView discountLabel, @NonNull ConstraintLayout discountLayout) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.discountDisclaimerText = discountDisclaimerText;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDisclaimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountDisclaimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with parent but attachToRoot false takes layout params from parent. The addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.discount_disclaimer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDisclaimerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // discountLayout is the root itself, so it is the same object getRoot returns and needs no
      // lookup.
      ConstraintLayout discountLayout = (ConstraintLayout) rootView;

      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.discount_disclaimer_text;
      TextView discountDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (discountDisclaimerText == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      return new DiscountDisclaimerViewBinding((ConstraintLayout) rootView, bottomSpacer,
          discountDisclaimerText, discountLabel, discountLayout);
    }
    // id holds the last id tried, which is the one that failed. If discount_disclaimer_text and
    // discount_label are both absent, only discount_disclaimer_text is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
