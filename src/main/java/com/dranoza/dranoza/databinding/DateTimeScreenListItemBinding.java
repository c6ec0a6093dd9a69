/*
 * Binds the three TextViews of date_time_screen_list_item onto an existing parent instead of onto
 * a root of their own. inflate adds the layout's views directly into parent and then binds parent
 * itself, so getRoot returns the caller's container. bind can also be given any view that already
 * holds the three ids.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DateTimeScreenListItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received. It is typed as plain View
   * because no root of a particular class is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView timeView;

  private DateTimeScreenListItemBinding(@NonNull View rootView, @NonNull TextView dateView,
      @NonNull TextView labelView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.labelView = labelView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeScreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time; without a parent the
    // inflated views would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so each call adds another
    // copy of them. bind then searches parent for the ids.
    inflater.inflate(R.layout.date_time_screen_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DateTimeScreenListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new DateTimeScreenListItemBinding(rootView, dateView, labelView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
