/*
 * Wires up a SearchController for Dagger's object graph. attach() asks the Linker for one Binding
 * per constructor dependency and keeps each one in a field. getDependencies() reports those eight
 * bindings so the graph can resolve them, and get() builds a new SearchController from their
 * current values. attach() must run before get(), because the fields stay null until then.
 */
package com.dranoza.dranoza.ui.book;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.AccountManager;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * The type parameter ties this binding to SearchController, which is the type it provides.
 */
public final class SearchController$$InjectAdapter extends Binding<SearchController> {

  /**
   * Each field holds the binding for one constructor argument and is filled only by attach().
   */
  private Binding<Tracker> tracker;
  private Binding<AccountManager> accountManager;
  private Binding<Bus> bus;
  private Binding<LoggingHelper> loggingHelper;
  private Binding<TimeHelper> timeHelper;
  private Binding<SearchResultsToolTipViewController> toolTipViewController;
  private Binding<SearchToolbarPanel.SearchToolbarPanelFactory> searchToolbarPanelFactory;
  private Binding<LocationHelper> locationHelper;

  /**
   * Passes the provide key, the members-injection key, a false singleton flag and
   * SearchController.class as the object requiring the binding.
   */
  public SearchController$$InjectAdapter() {
    super("com.dranoza.dranoza.ui.book.SearchController",
        "members/com.dranoza.dranoza.ui.book.SearchController", false,
        SearchController.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every request names SearchController.class as the requester and uses this adapter's class
    // loader, so a missing binding is reported against SearchController.
    tracker =
        (Binding<Tracker>) linker.requestBinding("com.dranoza.dranoza.tracking.Tracker",
            SearchController.class, getClass().getClassLoader());
    accountManager =
        (Binding<AccountManager>) linker.requestBinding(
            "com.dranoza.dranoza.shared.AccountManager", SearchController.class,
            getClass().getClassLoader());
    bus =
        (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SearchController.class,
            getClass().getClassLoader());
    loggingHelper =
        (Binding<LoggingHelper>) linker.requestBinding(
            "com.dranoza.dranoza.helpers.LoggingHelper", SearchController.class,
            getClass().getClassLoader());
    timeHelper =
        (Binding<TimeHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.TimeHelper",
            SearchController.class, getClass().getClassLoader());
    toolTipViewController =
        (Binding<SearchResultsToolTipViewController>) linker.requestBinding(
            "com.dranoza.dranoza.ui.book.SearchResultsToolTipViewController",
            SearchController.class, getClass().getClassLoader());
    searchToolbarPanelFactory =
        (Binding<SearchToolbarPanel.SearchToolbarPanelFactory>) linker.requestBinding(
            "com.dranoza.dranoza.ui.book.SearchToolbarPanel$SearchToolbarPanelFactory",
            SearchController.class, getClass().getClassLoader());
    locationHelper
        = (Binding<LocationHelper>) linker.requestBinding(
        "com.dranoza.dranoza.helpers.LocationHelper", SearchController.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectionBindings) {
    // All eight bindings go into the first set, and the second set is left untouched.
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(loggingHelper);
    injectMembersBindings.add(timeHelper);
    injectMembersBindings.add(toolTipViewController);
    injectMembersBindings.add(searchToolbarPanelFactory);
    injectMembersBindings.add(locationHelper);
  }

  @Override
  public SearchController get() {
    // The argument order must match the parameter order of SearchController's @Inject constructor.
    // A mismatch between same-typed parameters would not fail to compile.
    return new SearchController(
        tracker.get(),
        accountManager.get(),
        bus.get(),
        loggingHelper.get(),
        timeHelper.get(),
        toolTipViewController.get(),
        searchToolbarPanelFactory.get(),
        locationHelper.get()
                               );
  }
}
