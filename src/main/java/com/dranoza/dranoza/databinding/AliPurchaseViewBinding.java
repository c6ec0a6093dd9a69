/*
 * Wraps the protection purchase view: a ConstraintLayout root with a section title and info text,
 * plus two option rows. Each row is a ConstraintLayout holding a checkbox, an icon, a title, an
 * info text and a rate text. inflate builds the tree from R.layout.ali_purchase_view and passes
 * its root to bind, which resolves all fourteen child views by ID before constructing the binding,
 * or throws naming the first one that is absent. Callers read and set the checkboxes and texts
 * through the final public fields and attach getRoot to the screen.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class AliPurchaseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ali-prefixed fields make up one option group, with aliProtectionOption as its
   * container view. The other five are found by searching from the root, not by searching inside
   * that container.
   */
  @NonNull
  public final AppCompatCheckBox aliProtectionCheckbox;

  @NonNull
  public final ImageView aliProtectionIcon;

  @NonNull
  public final TextView aliProtectionInfo;

  @NonNull
  public final ConstraintLayout aliProtectionOption;

  @NonNull
  public final TextView aliProtectionRate;

  @NonNull
  public final TextView aliProtectionTitle;

  /**
   * The damage-prefixed fields mirror the ali-prefixed set for the second option group.
   */
  @NonNull
  public final AppCompatCheckBox damageProtectionCheckbox;

  @NonNull
  public final ImageView damageProtectionIcon;

  @NonNull
  public final TextView damageProtectionInfo;

  @NonNull
  public final ConstraintLayout damageProtectionOption;

  @NonNull
  public final TextView damageProtectionRate;

  @NonNull
  public final TextView damageProtectionTitle;

  @NonNull
  public final TextView protectionOptionInfo;

  @NonNull
  public final TextView protectionOptionTitle;

  /**
   * Takes views that bind has already verified as non-null. It is private so that no other path
   * can build a partial binding.
   */
  private AliPurchaseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox aliProtectionCheckbox, @NonNull ImageView aliProtectionIcon,
      @NonNull TextView aliProtectionInfo, @NonNull ConstraintLayout aliProtectionOption,
      @NonNull TextView aliProtectionRate, @NonNull TextView aliProtectionTitle,
      @NonNull AppCompatCheckBox damageProtectionCheckbox,
      @NonNull ImageView damageProtectionIcon, @NonNull TextView damageProtectionInfo,
      @NonNull ConstraintLayout damageProtectionOption, @NonNull TextView damageProtectionRate,
      @NonNull TextView damageProtectionTitle, @NonNull TextView protectionOptionInfo,
      @NonNull TextView protectionOptionTitle) {
    this.rootView = rootView;
    this.aliProtectionCheckbox = aliProtectionCheckbox;
    this.aliProtectionIcon = aliProtectionIcon;
    this.aliProtectionInfo = aliProtectionInfo;
    this.aliProtectionOption = aliProtectionOption;
    this.aliProtectionRate = aliProtectionRate;
    this.aliProtectionTitle = aliProtectionTitle;
    this.damageProtectionCheckbox = damageProtectionCheckbox;
    this.damageProtectionIcon = damageProtectionIcon;
    this.damageProtectionInfo = damageProtectionInfo;
    this.damageProtectionOption = damageProtectionOption;
    this.damageProtectionRate = damageProtectionRate;
    this.damageProtectionTitle = damageProtectionTitle;
    this.protectionOptionInfo = protectionOptionInfo;
    this.protectionOptionTitle = protectionOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliPurchaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliPurchaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams suited to that parent from the root's
    // layout attributes, while false defers attachment to the addView call below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ali_purchase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliPurchaseViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the exception after it, and only the
    // return at the block's end produces a binding.
    missingId: {
      // Lookups run in field order, so when several views are absent the error reports only the
      // first one reached here.
      id = com.zc.android.R.id.ali_protection_checkbox;
      AppCompatCheckBox aliProtectionCheckbox = rootView.findViewById(id);
      if (aliProtectionCheckbox == null) {
        break missingId;
      }

      // The IDs come from two R classes, com.zc.android.R and the app's own R. Each lookup
      // succeeds only if the inflated view carries that exact integer.
      id = R.id.ali_protection_icon;
      ImageView aliProtectionIcon = rootView.findViewById(id);
      if (aliProtectionIcon == null) {
        break missingId;
      }

      id = com.zc.android.R.id.ali_protection_info;
      TextView aliProtectionInfo = rootView.findViewById(id);
      if (aliProtectionInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.ali_protection_option;
      ConstraintLayout aliProtectionOption = rootView.findViewById(id);
      if (aliProtectionOption == null) {
        break missingId;
      }

      id = com.zc.android.R.id.ali_protection_rate;
      TextView aliProtectionRate = rootView.findViewById(id);
      if (aliProtectionRate == null) {
        break missingId;
      }

      id = R.id.ali_protection_title;
      TextView aliProtectionTitle = rootView.findViewById(id);
      if (aliProtectionTitle == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_checkbox;
      AppCompatCheckBox damageProtectionCheckbox = rootView.findViewById(id);
      if (damageProtectionCheckbox == null) {
        break missingId;
      }

      id = R.id.damage_protection_icon;
      ImageView damageProtectionIcon = rootView.findViewById(id);
      if (damageProtectionIcon == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_info;
      TextView damageProtectionInfo = rootView.findViewById(id);
      if (damageProtectionInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_option;
      ConstraintLayout damageProtectionOption = rootView.findViewById(id);
      if (damageProtectionOption == null) {
        break missingId;
      }

      id = com.zc.android.R.id.damage_protection_rate;
      TextView damageProtectionRate = rootView.findViewById(id);
      if (damageProtectionRate == null) {
        break missingId;
      }

      id = R.id.damage_protection_title;
      TextView damageProtectionTitle = rootView.findViewById(id);
      if (damageProtectionTitle == null) {
        break missingId;
      }

      id = com.zc.android.R.id.protection_option_info;
      TextView protectionOptionInfo = rootView.findViewById(id);
      if (protectionOptionInfo == null) {
        break missingId;
      }

      id = R.id.protection_option_title;
      TextView protectionOptionTitle = rootView.findViewById(id);
      if (protectionOptionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so calling bind with another view type throws
      // ClassCastException even when all children exist.
      return new AliPurchaseViewBinding((ConstraintLayout) rootView, aliProtectionCheckbox,
          aliProtectionIcon, aliProtectionInfo, aliProtectionOption, aliProtectionRate,
          aliProtectionTitle, damageProtectionCheckbox, damageProtectionIcon, damageProtectionInfo,
          damageProtectionOption, damageProtectionRate, damageProtectionTitle, protectionOptionInfo,
          protectionOptionTitle);
    }
    // Converts the saved integer ID into its full resource name for the message. For example, a
    // missing rate text in the second group gives a message ending in "id/damage_protection_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
