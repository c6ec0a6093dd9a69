/*
 * Binds the views of the article layout, whose CoordinatorLayout root holds a collapsing toolbar,
 * a toolbar, a nested scroll view and a WebView. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order. It then either
 * returns a binding holding all of them or throws an exception naming the first id it could not
 * find. The binding only keeps references to views and holds no other state.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dranoza.dranoza.R;


public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child by id.
   */
  @NonNull
  public final CoordinatorLayout articleScreen;

  @NonNull
  public final NestedScrollView articleScrollView;

  @NonNull
  public final Toolbar articleToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final WebView webView;

  private FragmentArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout articleScreen, @NonNull NestedScrollView articleScrollView,
      @NonNull Toolbar articleToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.articleScreen = articleScreen;
    this.articleScrollView = articleScrollView;
    this.articleToolbar = articleToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root gets no layout params from a container.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attaching stays false
    // so that inflate returns the new layout root, which bind needs, instead of the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error report.
    int id;
    missingId: {
      // This cast throws ClassCastException if the given view is not a CoordinatorLayout, and it
      // does so before any id check runs.
      CoordinatorLayout articleScreen = (CoordinatorLayout) rootView;

      id = R.id.article_scroll_view;
      NestedScrollView articleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (articleScrollView == null) {
        break missingId;
      }

      id = R.id.article_toolbar;
      Toolbar articleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (articleToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentArticleBinding((CoordinatorLayout) rootView, articleScreen,
          articleScrollView, articleToolbar, collapsingToolbar, webView);
    }
    // getResourceName gives the full name, e.g. "com.dranoza.dranoza:id/web_view" when the web view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
