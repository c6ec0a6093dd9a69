/*
 * Wraps the switch-account dialog layout, whose root is a ConstraintLayout, exposing its account
 * RecyclerView, title text, close image and the root itself as typed fields. Both inflate
 * overloads build the tree from R.layout.dialog_switch_account and pass its root to bind. bind
 * looks the three children up in a fixed order, and the first absent one ends the method with a
 * NullPointerException naming that id. The RecyclerView is only located here; nothing in this
 * holder gives it an adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class DialogSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView switchAccountClose;

  @NonNull
  public final ConstraintLayout switchAccountRoot;

  private DialogSwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountList, @NonNull TextView dialogTitle,
      @NonNull ImageView switchAccountClose, @NonNull ConstraintLayout switchAccountRoot) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.dialogTitle = dialogTitle;
    this.switchAccountClose = switchAccountClose;
    this.switchAccountRoot = switchAccountRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater is always told not to attach. A
    // supplied parent still provides layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchAccountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Order matters for the error: if both account_list and switch_account_close are missing, only
    // account_list is reported.
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.switch_account_close;
      ImageView switchAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountClose == null) {
        break missingId;
      }

      // The root fills switchAccountRoot through a cast rather than a lookup. It is the same
      // instance returned by getRoot(), and a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout switchAccountRoot = (ConstraintLayout) rootView;

      return new DialogSwitchAccountBinding((ConstraintLayout) rootView, accountList, dialogTitle,
          switchAccountClose, switchAccountRoot);
    }
    // The name comes back as package:id/entry, for example ending in ":id/dialog_title" when the
    // title lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
