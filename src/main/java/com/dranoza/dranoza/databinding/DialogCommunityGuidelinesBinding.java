/*
 * Gives typed access to the dialog_community_guidelines layout, whose ConstraintLayout root holds
 * a close icon, a continue button, three guideline texts, three LinearLayout containers and a
 * title. Callers reach it through either inflate overload or by passing an already inflated view
 * to bind. bind resolves the nine children one after another and throws on the first one missing,
 * so every public field of a returned binding is non-null. Ids are mixed between this app's R and
 * a separate library R class, so a layout change in either package can break binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogCommunityGuidelinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView communityGuidelinesClose;

  @NonNull
  public final Button communityGuidelinesContinueButton;

  @NonNull
  public final TextView guideline1;

  @NonNull
  public final LinearLayout guideline1Container;

  @NonNull
  public final TextView guideline2;

  @NonNull
  public final TextView guideline3;

  @NonNull
  public final LinearLayout guidelines2Container;

  @NonNull
  public final LinearLayout returnTheCarContent;

  @NonNull
  public final TextView title;

  private DialogCommunityGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView communityGuidelinesClose,
      @NonNull Button communityGuidelinesContinueButton, @NonNull TextView guideline1,
      @NonNull LinearLayout guideline1Container, @NonNull TextView guideline2,
      @NonNull TextView guideline3, @NonNull LinearLayout guidelines2Container,
      @NonNull LinearLayout returnTheCarContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.communityGuidelinesClose = communityGuidelinesClose;
    this.communityGuidelinesContinueButton = communityGuidelinesContinueButton;
    this.guideline1 = guideline1;
    this.guideline1Container = guideline1Container;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelines2Container = guidelines2Container;
    this.returnTheCarContent = returnTheCarContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; passing false keeps inflate from adding it, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_community_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    // Each step first records its id and then looks it up, so breaking out of this labeled block
    // leaves id on the view that was not found; the order here fixes which missing view is
    // reported first.
    missingId: {
      id = com.zc.android.R.id.community_guidelines_close;
      ImageView communityGuidelinesClose = rootView.findViewById(com.zc.android.R.id.community_guidelines_close);
      if (communityGuidelinesClose == null) {
        break missingId;
      }

      id = com.zc.android.R.id.community_guidelines_continue_button;
      Button communityGuidelinesContinueButton = rootView.findViewById(com.zc.android.R.id.community_guidelines_continue_button);
      if (communityGuidelinesContinueButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.guideline1;
      TextView guideline1 = rootView.findViewById(com.zc.android.R.id.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      // guideline1_container is resolved from this app's R while guideline1 just above comes from
      // the library R class; both must be found in the inflated tree.
      id = R.id.guideline1_container;
      LinearLayout guideline1Container = rootView.findViewById(R.id.guideline1_container);
      if (guideline1Container == null) {
        break missingId;
      }

      id = com.zc.android.R.id.guideline2;
      TextView guideline2 = rootView.findViewById(com.zc.android.R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = com.zc.android.R.id.guideline3;
      TextView guideline3 = rootView.findViewById(com.zc.android.R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guidelines2_container;
      LinearLayout guidelines2Container = rootView.findViewById(R.id.guidelines2_container);
      if (guidelines2Container == null) {
        break missingId;
      }

      id = R.id.return_the_car_content;
      LinearLayout returnTheCarContent = rootView.findViewById(R.id.return_the_car_content);
      if (returnTheCarContent == null) {
        break missingId;
      }

      id = com.zc.android.R.id.title;
      TextView title = rootView.findViewById(com.zc.android.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogCommunityGuidelinesBinding((ConstraintLayout) rootView,
          communityGuidelinesClose, communityGuidelinesContinueButton, guideline1,
          guideline1Container, guideline2, guideline3, guidelines2Container, returnTheCarContent,
          title);
    }
    // With guideline3 absent, for example, id still holds guideline3 and the thrown message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
