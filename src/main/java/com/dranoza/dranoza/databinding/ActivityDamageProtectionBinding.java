/*
 * View binding for activity_damage_protection: a CoordinatorLayout root with a header text, an
 * options label, a payment footer, a learn-more text, a toolbar and a RecyclerView. bind checks
 * the six ids in declaration order and builds the binding only when every one of them is found.
 * inflate creates the tree from the layout and then runs the same checks, so a layout missing any
 * id fails as soon as it is inflated.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class ActivityDamageProtectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headerContent;

  @NonNull
  public final TextView optionsLabel;

  @NonNull
  public final TextView paymentFooter;

  @NonNull
  public final TextView paymentLearnMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView waiverList;

  private ActivityDamageProtectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView headerContent, @NonNull TextView optionsLabel,
      @NonNull TextView paymentFooter, @NonNull TextView paymentLearnMore,
      @NonNull Toolbar toolbar, @NonNull RecyclerView waiverList) {
    this.rootView = rootView;
    this.headerContent = headerContent;
    this.optionsLabel = optionsLabel;
    this.paymentFooter = paymentFooter;
    this.paymentLearnMore = paymentLearnMore;
    this.toolbar = toolbar;
    this.waiverList = waiverList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamageProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached and has no container to apply its layout
    // params to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamageProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout's own
    // top view that bind can cast; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_damage_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamageProtectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Four of the six ids, this one included, are read from a different R class than
      // R.layout.activity_damage_protection.
      id = com.zc.android.R.id.header_content;
      TextView headerContent = rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.options_label;
      TextView optionsLabel = rootView.findViewById(id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = R.id.payment_footer;
      TextView paymentFooter = rootView.findViewById(id);
      if (paymentFooter == null) {
        break missingId;
      }

      id = com.zc.android.R.id.payment_learn_more;
      TextView paymentLearnMore = rootView.findViewById(id);
      if (paymentLearnMore == null) {
        break missingId;
      }

      id = com.zc.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only non-null is checked; bind sets no adapter or layout manager on the list, which leaves
      // that to whoever uses the binding.
      id = com.zc.android.R.id.waiver_list;
      RecyclerView waiverList = rootView.findViewById(id);
      if (waiverList == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a top view other than CoordinatorLayout fails
      // the cast here.
      return new ActivityDamageProtectionBinding((CoordinatorLayout) rootView, headerContent,
          optionsLabel, paymentFooter, paymentLearnMore, toolbar, waiverList);
    }
    // id is the last one tried, so the message names exactly the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
