/*
 * Inflates or wraps the nps_rating_item layout, a LinearLayout whose only bound child is the
 * tag_label text view. Both inflate overloads inflate the layout and delegate to bind. bind fails
 * with the resource name if tag_label is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class NpsRatingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagLabel;

  private NpsRatingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. The explicit addView on the
    // next line is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.nps_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsRatingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so when the block is left early, id can only be R.id.tag_label.
      id = R.id.tag_label;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      return new NpsRatingItemBinding((LinearLayout) rootView, tagLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
