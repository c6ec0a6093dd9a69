/*
 * Wraps an item_helpcenter_article row: a LinearLayout root with a TwoLineItem title and a divider
 * view. inflate builds the row and hands it to bind. bind finds both children by ID, title first,
 * and stores them with the root through the private constructor.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.components.TwoLineItem;
import com.dranoza.dranoza.R;

public final class ItemHelpcenterArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoLineItem articleTitle;

  @NonNull
  public final View divider;

  private ItemHelpcenterArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineItem articleTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpcenterArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpcenterArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_helpcenter_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpcenterArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The title is searched before the divider. If the title is missing, the divider is never
    // looked up, and the message names article_title.
    missingId: {
      id = R.id.article_title;
      TwoLineItem articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemHelpcenterArticleBinding((LinearLayout) rootView, articleTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
