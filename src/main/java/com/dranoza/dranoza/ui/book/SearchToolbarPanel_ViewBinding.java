/*
 * Binds SearchToolbarPanel's header fields to views under the source view and wires its click
 * handlers. The time bar calls onTimeClicked, both the location bar and the location search button
 * call onLocationClicked, and the model filter button calls onModelFilterClicked. Every lookup is
 * required and throws from the constructor if an id is missing or a view has the wrong type. Each
 * clickable view is also kept in its own field, so unbind can detach its listener after clearing
 * the panel's fields, and unbind may run only once.
 */
package com.dranoza.dranoza.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class SearchToolbarPanel_ViewBinding implements Unbinder {
  private SearchToolbarPanel target;

  /**
   * One field per view that has a click listener, because each listener holds the panel and must
   * be removed in unbind.
   */
  private View boundTimeFilterBar;
  private View boundLocationSearchBar;
  private View boundLocationSearchButton;
  private View boundModelFilterButton;

  public SearchToolbarPanel_ViewBinding(final SearchToolbarPanel target, View source) {
    this.target = target;

    View view;
    target.serviceFilterSpinner = Utils.findRequiredViewAsType(source, R.id.service_filter_spinner, "field 'serviceFilterSpinner'", ServiceFilterSpinner.class);
    view = Utils.findRequiredView(source, R.id.time_search_bar, "field 'timeFilterBar' and method 'onTimeClicked'");
    target.timeFilterBar = view;
    boundTimeFilterBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    target.timeFilterText = Utils.findRequiredViewAsType(source, R.id.date_time_filter_text, "field 'timeFilterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_search_bar, "field 'locationSearchBar' and method 'onLocationClicked'");
    target.locationSearchBar = view;
    boundLocationSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    // From here on the ids come from com.zc.android.R, the same resource class that
    // SearchToolbarPanel's annotations use.
    target.locationSearchText = Utils.findRequiredViewAsType(source, com.zc.android.R.id.location_search_text, "field 'locationSearchText'", TextView.class);
    // The location button gets its own listener that calls the same onLocationClicked as the bar,
    // so a tap on either reports the location attribute.
    view = Utils.findRequiredView(source, R.id.location_search_button, "field 'locationSearchButton' and method 'onLocationClicked'");
    target.locationSearchButton = view;
    boundLocationSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    // modelFilter has no click handler and no cast; the panel only shows or hides it.
    target.modelFilter = Utils.findRequiredView(source, com.zc.android.R.id.model_filter, "field 'modelFilter'");
    view = Utils.findRequiredView(source, com.zc.android.R.id.type_model_filter_button, "field 'modelFilterButton' and method 'onModelFilterClicked'");
    target.modelFilterButton = view;
    boundModelFilterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModelFilterClicked();
      }
    });
    target.modelFilterBadge = Utils.findRequiredViewAsType(source, com.zc.android.R.id.type_model_filter_badge, "field 'modelFilterBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchToolbarPanel target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.serviceFilterSpinner = null;
    target.timeFilterBar = null;
    target.timeFilterText = null;
    target.locationSearchBar = null;
    target.locationSearchText = null;
    target.locationSearchButton = null;
    target.modelFilter = null;
    target.modelFilterButton = null;
    target.modelFilterBadge = null;

    // Listeners are removed through the kept references, because the panel's own fields were
    // already nulled above.
    boundTimeFilterBar.setOnClickListener(null);
    boundTimeFilterBar = null;
    boundLocationSearchBar.setOnClickListener(null);
    boundLocationSearchBar = null;
    boundLocationSearchButton.setOnClickListener(null);
    boundLocationSearchButton = null;
    boundModelFilterButton.setOnClickListener(null);
    boundModelFilterButton = null;
  }
}
