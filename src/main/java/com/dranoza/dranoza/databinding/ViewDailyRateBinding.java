/*
 * Binds a layout holding a link-style footer text and a label to typed fields. inflate merges the
 * layout into a caller-supplied parent and then binds that parent, so the parent itself becomes
 * the root. bind alone can wrap any view tree that already contains both IDs.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;


public final class ViewDailyRateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinkTextView dailyRateFooterText;

  @NonNull
  public final TextView label;

  private ViewDailyRateBinding(@NonNull View rootView,
      @NonNull LinkTextView dailyRateFooterText, @NonNull TextView label) {
    this.rootView = rootView;
    this.dailyRateFooterText = dailyRateFooterText;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyRateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below;
    // finishing every lookup returns from inside it.
    missingId: {
      id = R.id.daily_rate_footer_text;
      LinkTextView dailyRateFooterText = ViewBindings.findChildViewById(rootView, id);
      if (dailyRateFooterText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewDailyRateBinding(rootView, dailyRateFooterText, label);
    }
    // Example: if daily_rate_footer_text resolves but label does not, id still holds R.id.label,
    // and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDailyRateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to parent, and the binding
    // is made over parent, so getRoot returns the caller's ViewGroup rather than a new view.
    inflater.inflate(R.layout.view_daily_rate, parent);
    return bind(parent);
  }
}
