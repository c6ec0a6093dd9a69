/*
 * Dagger binding that creates SearchToolbarPanelFactory by constructor injection with a Tracker.
 * attach resolves the Tracker binding through the linker before use, and getDependencies lists it
 * for graph checks. get builds a fresh factory around the supplied tracker each time it is called.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SearchToolbarPanel$SearchToolbarPanelFactory$$InjectAdapter extends Binding<SearchToolbarPanel.SearchToolbarPanelFactory> {
  private Binding<Tracker> tracker;

  public SearchToolbarPanel$SearchToolbarPanelFactory$$InjectAdapter() {
    // The string keys are the qualified names used to look this type up; false means the result is
    // not kept as a singleton.
    super("com.dranoza.dranoza.ui.book.SearchToolbarPanel$SearchToolbarPanelFactory", "members/com.dranoza.dranoza.ui.book.SearchToolbarPanel$SearchToolbarPanelFactory", false, SearchToolbarPanel.SearchToolbarPanelFactory.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    tracker = (Binding<Tracker>) linker.requestBinding("com.dranoza.dranoza.tracking.Tracker", SearchToolbarPanel.SearchToolbarPanelFactory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(tracker);
  }

  @Override
  public SearchToolbarPanel.SearchToolbarPanelFactory get() {
    SearchToolbarPanel.SearchToolbarPanelFactory result = new SearchToolbarPanel.SearchToolbarPanelFactory(tracker.get());
    return result;
  }
}
