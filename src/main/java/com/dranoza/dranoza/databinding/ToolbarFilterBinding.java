/*
 * Binds the toolbar_filter layout, whose root is a Toolbar, to typed fields so callers can reach
 * its clear-all button without their own lookups. Both inflate overloads end in bind, which checks
 * the one required child and then builds an object that holds only final view references. The root
 * itself also fills the toolbarFilter field.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ToolbarFilterBinding implements ViewBinding {
  /**
   * Same object as toolbarFilter; it is kept separately so getRoot can return it as the
   * ViewBinding root.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView clearAllFiltersButton;

  @NonNull
  public final Toolbar toolbarFilter;

  private ToolbarFilterBinding(@NonNull Toolbar rootView,
      @NonNull TextView clearAllFiltersButton, @NonNull Toolbar toolbarFilter) {
    this.rootView = rootView;
    this.clearAllFiltersButton = clearAllFiltersButton;
    this.toolbarFilter = toolbarFilter;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so parent is used only to build layout params.
    // Attaching happens below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFilterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.clear_all_filters_button;
      TextView clearAllFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFiltersButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a view that is not a Toolbar throws
      // ClassCastException.
      Toolbar toolbarFilter = (Toolbar) rootView;

      return new ToolbarFilterBinding((Toolbar) rootView, clearAllFiltersButton, toolbarFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
