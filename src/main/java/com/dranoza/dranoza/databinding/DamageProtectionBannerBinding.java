/*
 * Binds the damage protection banner: a ConstraintLayout root with an icon, a right icon, a title
 * and a body text. inflate builds it detached, attaches it if asked, and passes the root to bind.
 * bind fetches the four children in the order icon, right icon, text, title, and throws on the
 * first one that is absent. Only the right icon id comes from com.zc.android.R; the other three
 * come from this app's R.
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

/**
 * This class is a graphical element in a view.
 *
 * It represents a banner that has information about the
 * damage protection.
 */
public final class DamageProtectionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView damageProtectionBannerIcon;

  @NonNull
  public final ImageView damageProtectionBannerRightIcon;

  @NonNull
  public final TextView damageProtectionBannerText;

  @NonNull
  public final TextView damageProtectionBannerTitle;

  /**
   * Private; bind is the only way in, so every field is set from a successful lookup.
   */
  private DamageProtectionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView damageProtectionBannerIcon,
      @NonNull ImageView damageProtectionBannerRightIcon,
      @NonNull TextView damageProtectionBannerText,
      @NonNull TextView damageProtectionBannerTitle) {
    this.rootView = rootView;
    this.damageProtectionBannerIcon = damageProtectionBannerIcon;
    this.damageProtectionBannerRightIcon = damageProtectionBannerRightIcon;
    this.damageProtectionBannerText = damageProtectionBannerText;
    this.damageProtectionBannerTitle = damageProtectionBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DamageProtectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached banner with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageProtectionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the banner root rather than parent, which bind needs in order to
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.damage_protection_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamageProtectionBannerBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the error names exactly the missing view.
    int id;
    missingId: {
      id = R.id.damage_protection_banner_icon;
      ImageView damageProtectionBannerIcon = rootView.findViewById(id);
      if (damageProtectionBannerIcon == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from com.zc.android.R; moving it to the other R
      // class changes which integer is searched for.
      id = com.zc.android.R.id.damage_protection_banner_right_icon;
      ImageView damageProtectionBannerRightIcon = rootView.findViewById(id);
      if (damageProtectionBannerRightIcon == null) {
        break missingId;
      }

      id = R.id.damage_protection_banner_text;
      TextView damageProtectionBannerText = rootView.findViewById(id);
      if (damageProtectionBannerText == null) {
        break missingId;
      }

      id = R.id.damage_protection_banner_title;
      TextView damageProtectionBannerTitle = rootView.findViewById(id);
      if (damageProtectionBannerTitle == null) {
        break missingId;
      }

      // All lookups run before this cast, so a wrong root type surfaces as ClassCastException only
      // after all four children are found.
      return new DamageProtectionBannerBinding((ConstraintLayout) rootView,
          damageProtectionBannerIcon, damageProtectionBannerRightIcon, damageProtectionBannerText,
          damageProtectionBannerTitle);
    }
    // Example: with no damage_protection_banner_title in the layout, the first three lookups pass,
    // id ends at the title id, and the message reads "Missing required view with ID: " plus that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
