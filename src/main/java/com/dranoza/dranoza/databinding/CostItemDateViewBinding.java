/*
 * Wraps the cost_item_date_view layout, whose root is itself a single TextView with no children to
 * look up, so bind() only null-checks and casts.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class CostItemDateViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CostItemDateViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CostItemDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostItemDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cost_item_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostItemDateViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root is rejected with a NullPointerException whose message is just the parameter
      // name.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new CostItemDateViewBinding((TextView) rootView);
  }
}
