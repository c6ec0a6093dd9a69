/*
 * Inflates or binds the estimate-update layout and exposes its children as typed fields: four
 * ScreenListItem views, a CardView, an ImageView and two TextViews. The inflate overloads build
 * the tree and hand the root to bind. bind looks up all eight children by id in declaration order,
 * then constructs the binding. If any child is missing, bind throws with that child's resource
 * name.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.ScreenListItem;

public final class EstimateUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ScreenListItem fields are typed to the app's own widget class. bind assigns findViewById's
   * generic result straight to that type, so a view with this id but another class fails with
   * ClassCastException.
   */
  @NonNull
  public final ScreenListItem changeView;

  @NonNull
  public final CardView notice;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView noticeMessage;

  @NonNull
  public final TextView noticeMore;

  @NonNull
  public final ScreenListItem originalCostView;

  @NonNull
  public final ScreenListItem title;

  @NonNull
  public final ScreenListItem updatedCostView;

  /**
   * Called only from bind, with all eight children already verified non-null and the root cast to
   * ConstraintLayout.
   */
  private EstimateUpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScreenListItem changeView, @NonNull CardView notice,
      @NonNull ImageView noticeIcon, @NonNull TextView noticeMessage,
      @NonNull TextView noticeMore, @NonNull ScreenListItem originalCostView,
      @NonNull ScreenListItem title, @NonNull ScreenListItem updatedCostView) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.notice = notice;
    this.noticeIcon = noticeIcon;
    this.noticeMessage = noticeMessage;
    this.noticeMore = noticeMore;
    this.originalCostView = originalCostView;
    this.title = title;
    this.updatedCostView = updatedCostView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false gives the root layout parameters from the
    // parent yet still returns the root itself. The addView below performs any attaching.
    View root = inflater.inflate(R.layout.estimate_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. If a child is missing, the root stays in the
    // parent even though the exception means no binding is returned.
    return bind(root);
  }

  @NonNull
  public static EstimateUpdateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The search order is changeView, notice, noticeIcon, noticeMessage, noticeMore,
    // originalCostView, title, updatedCostView. If notice is missing, the break leaves id equal to
    // notice's id, and the six later views are never looked up.
    missingId: {
      id = com.zc.android.R.id.changeView;
      ScreenListItem changeView = rootView.findViewById(id);
      if (changeView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.notice;
      CardView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.noticeIcon;
      ImageView noticeIcon = rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = com.zc.android.R.id.noticeMessage;
      TextView noticeMessage = rootView.findViewById(id);
      if (noticeMessage == null) {
        break missingId;
      }

      id = R.id.noticeMore;
      TextView noticeMore = rootView.findViewById(id);
      if (noticeMore == null) {
        break missingId;
      }

      id = com.zc.android.R.id.originalCostView;
      ScreenListItem originalCostView = rootView.findViewById(id);
      if (originalCostView == null) {
        break missingId;
      }

      id = com.zc.android.R.id.title;
      ScreenListItem title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.zc.android.R.id.updatedCostView;
      ScreenListItem updatedCostView = rootView.findViewById(id);
      if (updatedCostView == null) {
        break missingId;
      }

      // Only this return leaves the block without a break, so the exception below is thrown only
      // when a lookup returned null.
      return new EstimateUpdateLayoutBinding((ConstraintLayout) rootView, changeView, notice,
          noticeIcon, noticeMessage, noticeMore, originalCostView, title, updatedCostView);
    }
    // getResourceName maps the stored id back to its full name for the message. The id must exist
    // as a resource for that call to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
