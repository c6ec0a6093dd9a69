/*
 * Holds typed references to the views of a screen with two parallel protection options, each made
 * of a container, checkbox, icon, title, subtitle and info text, plus a toolbar, a shared info
 * text and an included loading indicator. The inflate methods create the tree from the layout and
 * hand its root to bind. bind resolves every child in a fixed order and stops at the first one
 * missing, reporting its id in a NullPointerException. On success bind builds the immutable
 * holder. The loading indicator is exposed as its own binding object rather than as a raw view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

/**
 * Every field is final and set once by the private constructor, so the references stay tied to the
 * tree that was bound.
 */
public final class ActivityProtectionOptionsMoreInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox aliProtectionCheckbox;

  @NonNull
  public final ImageView aliProtectionIcon;

  @NonNull
  public final TextView aliProtectionInfo;

  /**
   * Container view for the first option's widgets, kept alongside them so callers can address the
   * whole option as one view.
   */
  @NonNull
  public final ConstraintLayout aliProtectionOption;

  @NonNull
  public final TextView aliProtectionSubtitle;

  @NonNull
  public final TextView aliProtectionTitle;

  @NonNull
  public final AppCompatCheckBox damageProtectionCheckbox;

  @NonNull
  public final ImageView damageProtectionIcon;

  @NonNull
  public final TextView damageProtectionInfo;

  @NonNull
  public final ConstraintLayout damageProtectionOption;

  @NonNull
  public final TextView damageProtectionSubtitle;

  @NonNull
  public final TextView damageProtectionTitle;

  /**
   * A nested binding rather than a view. Callers reach the indicator's children through it, and
   * its root is the view found under loading_indicator.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final TextView protectionOptionInfo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, after each of the fifteen references has been
   * resolved.
   */
  private ActivityProtectionOptionsMoreInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox aliProtectionCheckbox, @NonNull ImageView aliProtectionIcon,
      @NonNull TextView aliProtectionInfo, @NonNull ConstraintLayout aliProtectionOption,
      @NonNull TextView aliProtectionSubtitle, @NonNull TextView aliProtectionTitle,
      @NonNull AppCompatCheckBox damageProtectionCheckbox, @NonNull ImageView damageProtectionIcon,
      @NonNull TextView damageProtectionInfo, @NonNull ConstraintLayout damageProtectionOption,
      @NonNull TextView damageProtectionSubtitle, @NonNull TextView damageProtectionTitle,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull TextView protectionOptionInfo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aliProtectionCheckbox = aliProtectionCheckbox;
    this.aliProtectionIcon = aliProtectionIcon;
    this.aliProtectionInfo = aliProtectionInfo;
    this.aliProtectionOption = aliProtectionOption;
    this.aliProtectionSubtitle = aliProtectionSubtitle;
    this.aliProtectionTitle = aliProtectionTitle;
    this.damageProtectionCheckbox = damageProtectionCheckbox;
    this.damageProtectionIcon = damageProtectionIcon;
    this.damageProtectionInfo = damageProtectionInfo;
    this.damageProtectionOption = damageProtectionOption;
    this.damageProtectionSubtitle = damageProtectionSubtitle;
    this.damageProtectionTitle = damageProtectionTitle;
    this.loadingIndicator = loadingIndicator;
    this.protectionOptionInfo = protectionOptionInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtectionOptionsMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectionOptionsMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and the optional attach follows as a separate
    // step. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_protection_options_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtectionOptionsMoreInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, the code after the labeled block
      // can report which view was absent.
      id = com.zc.android.R.id.ali_protection_checkbox;
      AppCompatCheckBox aliProtectionCheckbox = rootView.findViewById(id);
      if (aliProtectionCheckbox == null) {
        break missingId;
      }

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

      id = com.zc.android.R.id.ali_protection_subtitle;
      TextView aliProtectionSubtitle = rootView.findViewById(id);
      if (aliProtectionSubtitle == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several are missing. If both title views
      // were absent, ali_protection_title would be named because it is checked first.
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

      id = com.zc.android.R.id.damage_protection_subtitle;
      TextView damageProtectionSubtitle = rootView.findViewById(id);
      if (damageProtectionSubtitle == null) {
        break missingId;
      }

      id = R.id.damage_protection_title;
      TextView damageProtectionTitle = rootView.findViewById(id);
      if (damageProtectionTitle == null) {
        break missingId;
      }

      // Found as a plain View because its type is not needed here, only its presence. It is then
      // wrapped by LoadingIndicatorBinding.bind.
      id = com.zc.android.R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from there, not through this method's
      // missingId path, so the message may come from the nested binding.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = com.zc.android.R.id.protection_option_info;
      TextView protectionOptionInfo = rootView.findViewById(id);
      if (protectionOptionInfo == null) {
        break missingId;
      }

      id = com.zc.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout. A different root type
      // throws ClassCastException after all the lookups succeed.
      return new ActivityProtectionOptionsMoreInfoBinding((CoordinatorLayout) rootView,
          aliProtectionCheckbox, aliProtectionIcon, aliProtectionInfo, aliProtectionOption,
          aliProtectionSubtitle, aliProtectionTitle, damageProtectionCheckbox, damageProtectionIcon,
          damageProtectionInfo, damageProtectionOption, damageProtectionSubtitle,
          damageProtectionTitle, binding_loadingIndicator, protectionOptionInfo, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
