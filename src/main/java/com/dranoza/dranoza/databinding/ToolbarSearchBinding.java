/*
 * Binds toolbar_search, a Toolbar root holding list and map toggles, a search bar with its text
 * and button, and a header container, to typed fields. Both inflate overloads delegate to bind,
 * which resolves six children in a fixed order and stops at the first absent one. It reports that
 * child's resource name in a NullPointerException. Once all six are found, the root is cast to
 * Toolbar and stored twice, as rootView and as toolbar. The result holds final references only and
 * does no further work.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ToolbarSearchBinding implements ViewBinding {
  /**
   * Same instance as the toolbar field; getRoot returns it.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView listButton;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView searchBarText;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final LinearLayout searchScreenHeaderContainer;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull TextView listButton,
      @NonNull TextView mapButton, @NonNull LinearLayout searchBar,
      @NonNull TextView searchBarText, @NonNull ImageButton searchButton,
      @NonNull LinearLayout searchScreenHeaderContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listButton = listButton;
    this.mapButton = mapButton;
    this.searchBar = searchBar;
    this.searchBarText = searchBarText;
    this.searchButton = searchButton;
    this.searchScreenHeaderContainer = searchScreenHeaderContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller adds it to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order, and the error names the first id that is missing. For example,
      // if listButton exists but mapButton does not, the message carries mapButton's resource name
      // and the later ids are never checked.
      id = R.id.listButton;
      TextView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.mapButton;
      TextView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_text;
      TextView searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_screen_header_container;
      LinearLayout searchScreenHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenHeaderContainer == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed. A root that is not a Toolbar but also
      // lacks a child therefore reports the missing id rather than a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarSearchBinding((Toolbar) rootView, listButton, mapButton, searchBar,
          searchBarText, searchButton, searchScreenHeaderContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
