/*
 * Gives typed access to the dialog_damage_protection layout, a CoordinatorLayout root holding a
 * toolbar, a ScrollView, and a set of icons, titles, subtitles, a header, a footer and a premium
 * text view. Either inflate overload leads to bind, which resolves all fourteen children and
 * builds the binding only when none is missing; otherwise it throws naming the first absent id.
 * Children are looked up across the whole tree beneath the root, so they need not be its direct
 * children. Ids are split between this app's R and a separate library R class.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogDamageProtectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView cancelSubtitle;

  @NonNull
  public final TextView cancelTitle;

  @NonNull
  public final Toolbar damageProtectionToolbar;

  @NonNull
  public final TextView driveWorryFreeSubtitle;

  @NonNull
  public final TextView driveWorryFreeTitle;

  @NonNull
  public final ImageView expensesIcon;

  @NonNull
  public final TextView expensesSubtitle;

  @NonNull
  public final TextView expensesTitle;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  /**
   * premiumButton is typed as a TextView, not a Button, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView premiumButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView vehicleIcon;

  private DialogDamageProtectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView callIcon, @NonNull TextView cancelSubtitle,
      @NonNull TextView cancelTitle, @NonNull Toolbar damageProtectionToolbar,
      @NonNull TextView driveWorryFreeSubtitle, @NonNull TextView driveWorryFreeTitle,
      @NonNull ImageView expensesIcon, @NonNull TextView expensesSubtitle,
      @NonNull TextView expensesTitle, @NonNull TextView footer, @NonNull TextView header,
      @NonNull TextView premiumButton, @NonNull ScrollView scrollView,
      @NonNull ImageView vehicleIcon) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.cancelSubtitle = cancelSubtitle;
    this.cancelTitle = cancelTitle;
    this.damageProtectionToolbar = damageProtectionToolbar;
    this.driveWorryFreeSubtitle = driveWorryFreeSubtitle;
    this.driveWorryFreeTitle = driveWorryFreeTitle;
    this.expensesIcon = expensesIcon;
    this.expensesSubtitle = expensesSubtitle;
    this.expensesTitle = expensesTitle;
    this.footer = footer;
    this.header = header;
    this.premiumButton = premiumButton;
    this.scrollView = scrollView;
    this.vehicleIcon = vehicleIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance on every call; the binding holds no state beyond its final
    // view fields.
    return rootView;
  }

  @NonNull
  public static DialogDamageProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDamageProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching is done below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_damage_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDamageProtectionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so on a break it names the view that failed;
    // lookups run in the order shown and stop at the first miss.
    missingId: {
      id = R.id.call_icon;
      ImageView callIcon = rootView.findViewById(R.id.call_icon);
      if (callIcon == null) {
        break missingId;
      }

      id = com.zc.android.R.id.cancel_subtitle;
      TextView cancelSubtitle = rootView.findViewById(com.zc.android.R.id.cancel_subtitle);
      if (cancelSubtitle == null) {
        break missingId;
      }

      id = R.id.cancel_title;
      TextView cancelTitle = rootView.findViewById(R.id.cancel_title);
      if (cancelTitle == null) {
        break missingId;
      }

      // The toolbar id comes from the library R class, while the neighbouring cancel_title and
      // drive_worry_free_subtitle come from this app's R.
      id = com.zc.android.R.id.damage_protection_toolbar;
      Toolbar damageProtectionToolbar = rootView.findViewById(com.zc.android.R.id.damage_protection_toolbar);
      if (damageProtectionToolbar == null) {
        break missingId;
      }

      id = R.id.drive_worry_free_subtitle;
      TextView driveWorryFreeSubtitle = rootView.findViewById(R.id.drive_worry_free_subtitle);
      if (driveWorryFreeSubtitle == null) {
        break missingId;
      }

      id = R.id.drive_worry_free_title;
      TextView driveWorryFreeTitle = rootView.findViewById(R.id.drive_worry_free_title);
      if (driveWorryFreeTitle == null) {
        break missingId;
      }

      id = R.id.expenses_icon;
      ImageView expensesIcon = rootView.findViewById(R.id.expenses_icon);
      if (expensesIcon == null) {
        break missingId;
      }

      id = R.id.expenses_subtitle;
      TextView expensesSubtitle = rootView.findViewById(R.id.expenses_subtitle);
      if (expensesSubtitle == null) {
        break missingId;
      }

      id = com.zc.android.R.id.expenses_title;
      TextView expensesTitle = rootView.findViewById(com.zc.android.R.id.expenses_title);
      if (expensesTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = com.zc.android.R.id.header;
      TextView header = rootView.findViewById(com.zc.android.R.id.header);
      if (header == null) {
        break missingId;
      }

      id = com.zc.android.R.id.premium_button;
      TextView premiumButton = rootView.findViewById(com.zc.android.R.id.premium_button);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vehicle_icon;
      ImageView vehicleIcon = rootView.findViewById(R.id.vehicle_icon);
      if (vehicleIcon == null) {
        break missingId;
      }

      // All fourteen views are non-null here; the cast to CoordinatorLayout throws
      // ClassCastException if the layout root has another type.
      return new DialogDamageProtectionBinding((CoordinatorLayout) rootView, callIcon,
          cancelSubtitle, cancelTitle, damageProtectionToolbar, driveWorryFreeSubtitle,
          driveWorryFreeTitle, expensesIcon, expensesSubtitle, expensesTitle, footer, header,
          premiumButton, scrollView, vehicleIcon);
    }
    // With header missing but earlier views present, id holds header and the message is the fixed
    // prefix followed by its full resource name; getResourceName throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
