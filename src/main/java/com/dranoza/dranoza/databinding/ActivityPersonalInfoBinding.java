/*
 * Holds typed references to the views of the personal-info activity layout, so callers need not
 * look them up by id. Both inflate methods build the view tree from that layout and pass its root
 * to bind. bind finds each required child and throws a NullPointerException naming the first
 * absent id. Otherwise it constructs the immutable holder, whose getRoot returns the
 * CoordinatorLayout root.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TwoLineItem emailDetail;

  @NonNull
  public final TwoLineItem licenseDetail;

  @NonNull
  public final TwoLineItem nameDetail;

  @NonNull
  public final TwoLineItem passwordDetail;

  @NonNull
  public final TwoLineItem phoneNo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TwoLineItem zipcardDetail;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private ActivityPersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TwoLineItem emailDetail, @NonNull TwoLineItem licenseDetail,
      @NonNull TwoLineItem nameDetail, @NonNull TwoLineItem passwordDetail,
      @NonNull TwoLineItem phoneNo, @NonNull Toolbar toolbar,
      @NonNull TwoLineItem zipcardDetail) {
    this.rootView = rootView;
    this.emailDetail = emailDetail;
    this.licenseDetail = licenseDetail;
    this.nameDetail = nameDetail;
    this.passwordDetail = passwordDetail;
    this.phoneNo = phoneNo;
    this.toolbar = toolbar;
    this.zipcardDetail = zipcardDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater give the root the parent's layout parameters, because
    // attachment is done separately below. When attachToParent is true, parent must therefore be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // findViewById also checks rootView itself, so each id may match the root or any of its
      // descendants.
      id = com.zc.android.R.id.email_detail;
      TwoLineItem emailDetail = rootView.findViewById(id);
      if (emailDetail == null) {
        break missingId;
      }

      id = R.id.license_detail;
      TwoLineItem licenseDetail = rootView.findViewById(id);
      if (licenseDetail == null) {
        break missingId;
      }

      id = com.zc.android.R.id.name_detail;
      TwoLineItem nameDetail = rootView.findViewById(id);
      if (nameDetail == null) {
        break missingId;
      }

      id = R.id.password_detail;
      TwoLineItem passwordDetail = rootView.findViewById(id);
      if (passwordDetail == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TwoLineItem phoneNo = rootView.findViewById(id);
      if (phoneNo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zc.android.R.id.zipcard_detail;
      TwoLineItem zipcardDetail = rootView.findViewById(id);
      if (zipcardDetail == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityPersonalInfoBinding((CoordinatorLayout) rootView, emailDetail,
          licenseDetail, nameDetail, passwordDetail, phoneNo, toolbar, zipcardDetail);
    }
    // Reached only through a break, so id still holds the value of the failed lookup. For example,
    // if license_detail is absent, the lookups from name_detail onward are skipped and the message
    // carries license_detail's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
