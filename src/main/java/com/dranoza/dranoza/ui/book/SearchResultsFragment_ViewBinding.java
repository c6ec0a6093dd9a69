/*
 * Wires SearchResultsFragment's view fields to the views found by id under a source view, using
 * Butter Knife, and sends clicks on the list button to onListViewButtonClick through a debouncing
 * listener. The constructor does every lookup at once and throws if a required view is missing or
 * has the wrong type. unbind undoes this by nulling the fields and detaching the listener, and it
 * may run only once per binding.
 */
package com.dranoza.dranoza.ui.book;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class SearchResultsFragment_ViewBinding implements Unbinder {
  private SearchResultsFragment target;

  /**
   * Kept so unbind can remove the click listener, because the anonymous listener holds a reference
   * to the fragment.
   */
  private View boundListButtonView;

  public SearchResultsFragment_ViewBinding(final SearchResultsFragment target, View source) {
    this.target = target;

    View view;
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapContainer'", FrameLayout.class);
    // The view is looked up without a type first because it both fills listViewButton and receives
    // the click listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.list_button, "field 'listViewButton' and method 'onListViewButtonClick'");
    target.listViewButton = Utils.castView(view, R.id.list_button, "field 'listViewButton'", Button.class);
    boundListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListViewButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsFragment target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bottomSheet = null;
    target.viewPager = null;
    target.mapContainer = null;
    target.listViewButton = null;

    boundListButtonView.setOnClickListener(null);
    boundListButtonView = null;
  }
}
