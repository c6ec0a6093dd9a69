/*
 * Dagger binding that builds SearchResultsToolTipViewController by constructor injection. attach
 * must run first so that the PersistenceHelper binding is resolved through the linker.
 * getDependencies reports that binding so the graph can be checked. get then asks it for a
 * PersistenceHelper and creates a new controller with it on every call.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.PersistenceHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SearchResultsToolTipViewController$$InjectAdapter extends Binding<SearchResultsToolTipViewController> {
  private Binding<PersistenceHelper> persistenceHelper;

  public SearchResultsToolTipViewController$$InjectAdapter() {
    // The two strings are the provide and members keys for this type; false marks the binding as
    // not a singleton.
    super("com.dranoza.dranoza.ui.book.SearchResultsToolTipViewController", "members/com.dranoza.dranoza.ui.book.SearchResultsToolTipViewController", false, SearchResultsToolTipViewController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    persistenceHelper = (Binding<PersistenceHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.PersistenceHelper", SearchResultsToolTipViewController.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(persistenceHelper);
  }

  @Override
  public SearchResultsToolTipViewController get() {
    SearchResultsToolTipViewController result = new SearchResultsToolTipViewController(persistenceHelper.get());
    return result;
  }
}
