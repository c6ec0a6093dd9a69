/*
 * Wraps a view showing an applied credit: a ConstraintLayout root with a card view, a credit text,
 * a credit value and an expiry date text. inflate builds R.layout.applied_credit_view, and bind
 * resolves the four children by ID before constructing the binding.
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

import com.dranoza.dranoza.R;

public final class AppliedCreditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID. The three fields
   * below need a TextView or a subclass of it.
   */
  @NonNull
  public final View card;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView creditValue;

  @NonNull
  public final TextView expiryDate;

  private AppliedCreditViewBinding(@NonNull ConstraintLayout rootView, @NonNull View card,
      @NonNull TextView creditText, @NonNull TextView creditValue, @NonNull TextView expiryDate) {
    this.rootView = rootView;
    this.card = card;
    this.creditText = creditText;
    this.creditValue = creditValue;
    this.expiryDate = expiryDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedCreditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedCreditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the addView below does the attaching, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.applied_credit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedCreditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card and credit_text resolve through the app's R class, while credit_value and expiry_date
      // resolve through com.zc.android.R.
      id = R.id.card;
      View card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.credit_text;
      TextView creditText = rootView.findViewById(id);
      if (creditText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.credit_value;
      TextView creditValue = rootView.findViewById(id);
      if (creditValue == null) {
        break missingId;
      }

      id = com.zc.android.R.id.expiry_date;
      TextView expiryDate = rootView.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new AppliedCreditViewBinding((ConstraintLayout) rootView, card, creditText, creditValue,
          expiryDate);
    }
    // Reports the first missing view by name, for example a message ending in "id/expiry_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
