/*
 * Gives typed access to the dialog_out_of_comms layout: a ConstraintLayout root with a body text,
 * a close icon, a title and an image named zipcardImage. bind looks up those four children, builds
 * the binding only if all are present, and otherwise throws a NullPointerException naming the
 * first absent id. The close_button and title ids come from a separate library R class, body_text
 * and zipcard_image from this app's R.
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

import com.dranoza.dranoza.R;

public final class DialogOutOfCommsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView zipcardImage;

  private DialogOutOfCommsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView closeButton, @NonNull TextView title, @NonNull ImageView zipcardImage) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.title = title;
    this.zipcardImage = zipcardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutOfCommsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutOfCommsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only through addView, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_out_of_comms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutOfCommsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break out of this labeled block leaves it on the missing
    // view, for example body_text if the first lookup fails.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = rootView.findViewById(R.id.body_text);
      if (bodyText == null) {
        break missingId;
      }

      id = com.zc.android.R.id.close_button;
      ImageView closeButton = rootView.findViewById(com.zc.android.R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.title;
      TextView title = rootView.findViewById(com.zc.android.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.zipcard_image;
      ImageView zipcardImage = rootView.findViewById(R.id.zipcard_image);
      if (zipcardImage == null) {
        break missingId;
      }

      return new DialogOutOfCommsBinding((ConstraintLayout) rootView, bodyText, closeButton, title,
          zipcardImage);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
