/*
 * Inflates or binds the request-details dialog layout and keeps typed references to its eleven
 * children: an ImageView, four ImageButtons, four EditTexts, a TextView and a Button. The inflate
 * overloads create the view tree and delegate to bind. bind resolves every child by id in a fixed
 * order, then hands them all to the private constructor. A binding exists only when every one of
 * the eleven views was found. Otherwise bind throws naming the first absent id.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageButton copyLogs;

  @NonNull
  public final ImageButton copyMdc;

  @NonNull
  public final ImageButton copyResponseCode;

  @NonNull
  public final ImageButton copyUrl;

  @NonNull
  public final EditText logs;

  @NonNull
  public final EditText mdc;

  @NonNull
  public final TextView method;

  @NonNull
  public final EditText responseCode;

  @NonNull
  public final Button shareDetails;

  @NonNull
  public final EditText url;

  /**
   * Arguments arrive already checked non-null by bind. The root is stored separately from the
   * children so that getRoot can return it without a lookup.
   */
  private DialogRequestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageButton copyLogs,
      @NonNull ImageButton copyMdc, @NonNull ImageButton copyResponseCode,
      @NonNull ImageButton copyUrl, @NonNull EditText logs, @NonNull EditText mdc,
      @NonNull TextView method, @NonNull EditText responseCode, @NonNull Button shareDetails,
      @NonNull EditText url) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyLogs = copyLogs;
    this.copyMdc = copyMdc;
    this.copyResponseCode = copyResponseCode;
    this.copyUrl = copyUrl;
    this.logs = logs;
    this.mdc = mdc;
    this.method = method;
    this.responseCode = responseCode;
    this.shareDetails = shareDetails;
    this.url = url;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent. The root therefore gets no layout
    // parameters from a container, and attachToParent is false, so parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. With true, LayoutInflater would
    // return the parent, and bind would then search the wrong view and cast it as the dialog root.
    View root = inflater.inflate(R.layout.dialog_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so an exception for a missing view leaves the root already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogRequestDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before searching. When a lookup returns null, the break carries that
    // id out of the block. For example, if copy_mdc is absent, logs, mdc and the views after them
    // are never searched.
    missingId: {
      id = com.zc.android.R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.copy_logs;
      // findViewById is generic, so the result is cast to ImageButton on assignment. A view with
      // this id but another class throws ClassCastException here rather than reaching the
      // missing-id path.
      ImageButton copyLogs = rootView.findViewById(id);
      if (copyLogs == null) {
        break missingId;
      }

      id = com.zc.android.R.id.copy_mdc;
      ImageButton copyMdc = rootView.findViewById(id);
      if (copyMdc == null) {
        break missingId;
      }

      id = com.zc.android.R.id.copy_response_code;
      ImageButton copyResponseCode = rootView.findViewById(id);
      if (copyResponseCode == null) {
        break missingId;
      }

      id = com.zc.android.R.id.copy_url;
      ImageButton copyUrl = rootView.findViewById(id);
      if (copyUrl == null) {
        break missingId;
      }

      id = com.zc.android.R.id.logs;
      EditText logs = rootView.findViewById(id);
      if (logs == null) {
        break missingId;
      }

      id = com.zc.android.R.id.mdc;
      EditText mdc = rootView.findViewById(id);
      if (mdc == null) {
        break missingId;
      }

      id = com.zc.android.R.id.method;
      TextView method = rootView.findViewById(id);
      if (method == null) {
        break missingId;
      }

      id = com.zc.android.R.id.response_code;
      EditText responseCode = rootView.findViewById(id);
      if (responseCode == null) {
        break missingId;
      }

      id = com.zc.android.R.id.share_details;
      Button shareDetails = rootView.findViewById(id);
      if (shareDetails == null) {
        break missingId;
      }

      id = com.zc.android.R.id.url;
      EditText url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      return new DialogRequestDetailsBinding((ConstraintLayout) rootView, closeButton, copyLogs,
          copyMdc, copyResponseCode, copyUrl, logs, mdc, method, responseCode, shareDetails, url);
    }
    // Reached only through a break, never after a successful return. getResourceName converts the
    // id to its full resource name, such as one ending in id/copy_mdc, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
