/*
 * Inflates or wraps the notification_settings layout, a ConstraintLayout row with a disclosure
 * arrow image, a title text and two plain views used as a separator and a spacer. inflate builds
 * the view tree and hands its root to bind. bind looks up the four children in a fixed order and
 * fails with the resource name of the first one missing. Callers read the public final fields
 * after a successful bind.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class NotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disclosureArrowRight;

  /**
   * This field and spacer are typed as plain View, so bind accepts any view class for them and
   * runs no type check beyond View.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final View spacer;

  private NotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disclosureArrowRight, @NonNull View firstSeparator,
      @NonNull TextView notificationTitle, @NonNull View spacer) {
    this.rootView = rootView;
    this.disclosureArrowRight = disclosureArrowRight;
    this.firstSeparator = firstSeparator;
    this.notificationTitle = notificationTitle;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately, so passing
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For example, if disclosure_arrow_right and firstSeparator are found but notification_title
      // is not, id holds R.id.notification_title at the break. The exception then names
      // notification_title, and spacer is never looked up.
      id = R.id.disclosure_arrow_right;
      ImageView disclosureArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrowRight == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new NotificationSettingsBinding((ConstraintLayout) rootView, disclosureArrowRight,
          firstSeparator, notificationTitle, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
