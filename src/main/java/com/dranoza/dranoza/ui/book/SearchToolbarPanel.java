/*
 * Runs the filter header in the search results toolbar: it binds the header's views, draws an
 * immutable ViewState into them and turns taps into calls on a SearchToolbarPanelListener. Panels
 * are built only through SearchToolbarPanelFactory, which supplies the injected Tracker that the
 * service filter spinner needs. Service choices made in the spinner come back through
 * onServiceFilterSelection and are passed on unchanged. Taps on the time, location and model
 * filters each report their own tracking attribute. Callers drive the display with updateView,
 * which replaces the whole state and redraws every field, including whether the inputs are
 * enabled.
 */
package com.dranoza.dranoza.ui.book;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zc.android.R;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;

import java.util.List;

import javax.inject.Inject;

/**
 * Panel used at the top of Search Results to display the Service, Time, and Location filters
 */
public class SearchToolbarPanel implements ServiceFilterSpinner.ServiceFilterListener {

  @BindView(R.id.time_search_bar) View timeFilterBar;
  @BindView(R.id.date_time_filter_text) TextView timeFilterText;
  @BindView(R.id.location_search_bar) View locationSearchBar;
  @BindView(R.id.location_search_text) TextView locationSearchText;
  @BindView(R.id.service_filter_spinner) ServiceFilterSpinner serviceFilterSpinner;
  @BindView(R.id.location_search_button) View locationSearchButton;
  @BindView(R.id.model_filter) View modelFilter;
  @BindView(R.id.type_model_filter_button) View modelFilterButton;
  @BindView(R.id.type_model_filter_badge) ImageView modelFilterBadge;

  /**
   * Starts as the default state, but nothing is drawn from it until updateView runs, because the
   * constructor never calls updatePanel.
   */
  private ViewState viewState = new ViewState();
  private SearchToolbarPanelListener listener;

  private SearchToolbarPanel(Toolbar toolbar,
      SearchToolbarPanelListener listener,
      Tracker tracker) {
    this.listener = listener;
    ButterKnife.bind(this, toolbar.findViewById(R.id.search_screen_header_container));
    serviceFilterSpinner.initialize(this, tracker);
  }

  @Override
  public void onServiceFilterSelection(ServiceType serviceType) {
    listener.onServiceFilterSelection(serviceType);
  }

  public void setServicesAvailable(List<ServiceType> serviceTypes) {
    serviceFilterSpinner.setServicesAvailable(serviceTypes);
  }

  public void dismissServiceFilterSpinnerDropdown() {
    serviceFilterSpinner.dismissDropdownList();
  }

  public void updateSpinnerSelection(ServiceType serviceType) {
    serviceFilterSpinner.updateSpinnerSelection(serviceType);
  }

  /**
   * Replaces the stored state as a whole rather than merging it, so every field of the new
   * ViewState must be filled. The spinner selection is set before the rest of the panel is
   * redrawn.
   */
  public void updateView(ViewState viewState) {
    this.viewState = viewState;
    serviceFilterSpinner.updateSpinnerSelection(viewState.serviceType);
    updatePanel();
  }

  private void updatePanel() {
    // TextView shows an empty string for null, so the default state's null texts blank both filter
    // labels.
    locationSearchText.setText(viewState.locationFilterText);
    timeFilterText.setText(viewState.timeFilterText);
    timeFilterBar.setVisibility(viewState.timeFilterVisibility);
    modelFilter.setVisibility(viewState.modelFilterVisibility);
    modelFilterButton.setSelected(viewState.modelFilterButtonSelected);
    // INVISIBLE rather than GONE keeps the badge's space in the layout, so the button does not
    // shift when the badge toggles.
    modelFilterBadge.setVisibility(viewState.modelFilterButtonSelected ? View.VISIBLE : View.INVISIBLE);

    // Applied last, so the enabled flags follow the new state. With the default state this turns
    // every filter input off.
    enableViews(viewState.interactionsEnabled);
  }

  /**
   * Both the location bar and the location search button are bound to this method, and each tap
   * passes the location tracking attribute to onShowSearchFilterActivitySelected.
   */
  @OnClick void onLocationClicked() {
    listener.onShowSearchFilterActivitySelected(EventAttribute.Attribute.getTAPPED_MAP_SEARCH_BAR_LOCATION());
  }

  @OnClick void onModelFilterClicked() {
    listener.onShowSearchFilterActivitySelected(EventAttribute.Attribute.getTAPPED_MAP_SEARCH_BAR_VEHICLE_FILTER());
  }

  @OnClick void onTimeClicked() {
    listener.onShowSearchFilterActivitySelected(EventAttribute.Attribute.getTAPPED_MAP_SEARCH_BAR_TIME());
  }

  /**
   * Only the tappable views are toggled. The model filter container is left as it is while its
   * button is disabled, and disabled views deliver no clicks, so the click handlers stop firing.
   */
  private void enableViews(boolean enabled) {
    serviceFilterSpinner.setEnabled(enabled);

    timeFilterBar.setEnabled(enabled);
    timeFilterText.setEnabled(enabled);

    locationSearchBar.setEnabled(enabled);
    locationSearchText.setEnabled(enabled);
    locationSearchButton.setEnabled(enabled);

    modelFilterButton.setEnabled(enabled);
  }

  public interface SearchToolbarPanelListener {

    void onServiceFilterSelection(ServiceType serviceType);

    /**
     * Receives whichever attribute the tapped filter reports (location, time or model), not only
     * the location one.
     */
    void onShowSearchFilterActivitySelected(EventAttribute tappedMapSearchBarLocation);
  }

  /**
   * Holds the injected Tracker so that callers need only a toolbar and a listener to build a
   * panel.
   */
  public static class SearchToolbarPanelFactory {
    private final Tracker tracker;

    @Inject public SearchToolbarPanelFactory(Tracker tracker) {
      this.tracker = tracker;
    }

    public SearchToolbarPanel createSearchToolbarPanel(Toolbar toolbar, SearchToolbarPanelListener listener) {
      return new SearchToolbarPanel(toolbar, listener, tracker);
    }
  }

  /**
   * Immutable snapshot of everything the panel shows; the visibility fields take View constants
   * such as View.VISIBLE or View.INVISIBLE.
   */
  public static class ViewState {
    final ServiceType serviceType;
    final String locationFilterText;
    final String timeFilterText;
    final int timeFilterVisibility;
    final int modelFilterVisibility;
    final boolean modelFilterButtonSelected;
    final boolean interactionsEnabled;

    public ViewState(ServiceType serviceType,
        String locationFilterText, String timeFilterText, int timeFilterVisibility,
        int modelFilterVisibility, boolean modelFilterButtonSelected, boolean interactionsEnabled) {
      this.serviceType = serviceType;
      this.locationFilterText = locationFilterText;
      this.timeFilterText = timeFilterText;
      this.timeFilterVisibility = timeFilterVisibility;
      this.modelFilterVisibility = modelFilterVisibility;
      this.modelFilterButtonSelected = modelFilterButtonSelected;
      this.interactionsEnabled = interactionsEnabled;
    }

    /**
     * The state used before any real one arrives: round trip service, no texts, time bar visible,
     * model filter hidden and all interactions off.
     */
    public ViewState() {
      serviceType = ServiceType.ROUND_TRIP;
      locationFilterText = null;
      timeFilterText = null;
      timeFilterVisibility = View.VISIBLE;
      modelFilterVisibility = View.INVISIBLE;
      modelFilterButtonSelected = false;
      interactionsEnabled = false;
    }
  }
}
