/*
 * Binds the build settings screen: a ScrollView holding checkboxes, material buttons, text labels,
 * two dividers and two included sub-layouts. The inflate overloads create the layout and give its
 * root to bind. bind looks up each child by id and wraps the two included layouts in their own
 * binding classes. It constructs the result only once all lookups have passed, and any absent id
 * ends the labelled block with a NullPointerException naming it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;


public final class FragmentBuildSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkboxWithAction;

  @NonNull
  public final CheckBox checkboxWithIcon;

  /**
   * This holds a nested binding rather than a view: bind wraps the included layout's root with
   * ColorPaletteViewBinding.bind, so the palette's own children are reached through this object.
   */
  @NonNull
  public final ColorPaletteViewBinding colorPaletteView;

  @NonNull
  public final MaterialButton crashButton;

  @NonNull
  public final MaterialButton errorSnackbarButton;

  @NonNull
  public final TextView font;

  @NonNull
  public final FontsViewsBinding fontView;

  @NonNull
  public final TextView gitBranch;

  @NonNull
  public final TextView gitCommit;

  /**
   * The divider is declared as a plain View, so any view class carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View helpCenterDivider;

  @NonNull
  public final MaterialButton logExceptionButton;

  @NonNull
  public final View miscDivider;

  @NonNull
  public final TextView palette;

  @NonNull
  public final MaterialButton zipSnackbarButton;

  /**
   * The constructor is private, and its only caller is bind, after every lookup and nested bind
   * has succeeded.
   */
  private FragmentBuildSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkboxWithAction, @NonNull CheckBox checkboxWithIcon,
      @NonNull ColorPaletteViewBinding colorPaletteView, @NonNull MaterialButton crashButton,
      @NonNull MaterialButton errorSnackbarButton, @NonNull TextView font,
      @NonNull FontsViewsBinding fontView, @NonNull TextView gitBranch, @NonNull TextView gitCommit,
      @NonNull View helpCenterDivider, @NonNull MaterialButton logExceptionButton,
      @NonNull View miscDivider, @NonNull TextView palette,
      @NonNull MaterialButton zipSnackbarButton) {
    this.rootView = rootView;
    this.checkboxWithAction = checkboxWithAction;
    this.checkboxWithIcon = checkboxWithIcon;
    this.colorPaletteView = colorPaletteView;
    this.crashButton = crashButton;
    this.errorSnackbarButton = errorSnackbarButton;
    this.font = font;
    this.fontView = fontView;
    this.gitBranch = gitBranch;
    this.gitCommit = gitCommit;
    this.helpCenterDivider = helpCenterDivider;
    this.logExceptionButton = logExceptionButton;
    this.miscDivider = miscDivider;
    this.palette = palette;
    this.zipSnackbarButton = zipSnackbarButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the new root rather than the
    // parent. Attachment is then done by addView, which needs a non-null parent whenever the flag
    // is true.
    View root = inflater.inflate(R.layout.fragment_build_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error report.
    int id;
    missingId: {
      id = R.id.checkbox_with_action;
      CheckBox checkboxWithAction = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWithAction == null) {
        break missingId;
      }

      id = R.id.checkbox_with_icon;
      CheckBox checkboxWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWithIcon == null) {
        break missingId;
      }

      id = R.id.color_palette_view;
      View colorPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (colorPaletteView == null) {
        break missingId;
      }
      // This runs only after the include's root was found, and it sits outside the null-check
      // chain. Any exception raised inside the nested bind therefore propagates as is, instead of
      // going through the missingId exit.
      ColorPaletteViewBinding binding_colorPaletteView = ColorPaletteViewBinding.bind(colorPaletteView);

      id = R.id.crash_button;
      MaterialButton crashButton = ViewBindings.findChildViewById(rootView, id);
      if (crashButton == null) {
        break missingId;
      }

      id = R.id.error_snackbar_button;
      MaterialButton errorSnackbarButton = ViewBindings.findChildViewById(rootView, id);
      if (errorSnackbarButton == null) {
        break missingId;
      }

      id = R.id.font;
      TextView font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
        break missingId;
      }

      id = R.id.font_view;
      View fontView = ViewBindings.findChildViewById(rootView, id);
      if (fontView == null) {
        break missingId;
      }
      // This follows the same pattern as the palette include: the found view is handed to
      // FontsViewsBinding.bind, and the resulting binding, not the view, is stored in the fontView
      // field.
      FontsViewsBinding binding_fontView = FontsViewsBinding.bind(fontView);

      // This id and gitCommit are camelCase in R.id while the others use underscores, so the error
      // message shows them as, for example, "com.dranoza.dranoza:id/gitBranch".
      id = R.id.gitBranch;
      TextView gitBranch = ViewBindings.findChildViewById(rootView, id);
      if (gitBranch == null) {
        break missingId;
      }

      id = R.id.gitCommit;
      TextView gitCommit = ViewBindings.findChildViewById(rootView, id);
      if (gitCommit == null) {
        break missingId;
      }

      id = R.id.help_center_divider;
      View helpCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterDivider == null) {
        break missingId;
      }

      id = R.id.log_exception_button;
      MaterialButton logExceptionButton = ViewBindings.findChildViewById(rootView, id);
      if (logExceptionButton == null) {
        break missingId;
      }

      id = R.id.misc_divider;
      View miscDivider = ViewBindings.findChildViewById(rootView, id);
      if (miscDivider == null) {
        break missingId;
      }

      id = R.id.palette;
      TextView palette = ViewBindings.findChildViewById(rootView, id);
      if (palette == null) {
        break missingId;
      }

      id = R.id.zip_snackbar_button;
      MaterialButton zipSnackbarButton = ViewBindings.findChildViewById(rootView, id);
      if (zipSnackbarButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a root of another type fails with
      // ClassCastException after all children were found.
      return new FragmentBuildSettingsBinding((ScrollView) rootView, checkboxWithAction,
          checkboxWithIcon, binding_colorPaletteView, crashButton, errorSnackbarButton, font,
          binding_fontView, gitBranch, gitCommit, helpCenterDivider, logExceptionButton,
          miscDivider, palette, zipSnackbarButton);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if misc_divider is the first absent view, the message ends with
    // "com.dranoza.dranoza:id/misc_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
