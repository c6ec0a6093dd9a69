/*
 * Builds SearchResultsInfoDialogViewController instances from a persistence helper provider. get
 * fetches and casts the helper, then newInstance calls the constructor.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.PersistenceHelper;

import dagger.internal.Provider;

public final class SearchResultsInfoDialogViewController_Factory implements Provider {
  private final Provider persistenceHelperProvider;

  private SearchResultsInfoDialogViewController_Factory(Provider persistenceHelperProvider) {
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  public static SearchResultsInfoDialogViewController_Factory create(
      Provider persistenceHelperProvider) {
    return new SearchResultsInfoDialogViewController_Factory(persistenceHelperProvider);
  }

  public static SearchResultsInfoDialogViewController newInstance(
      PersistenceHelper persistenceHelper) {
    return new SearchResultsInfoDialogViewController(persistenceHelper);
  }

  /**
   * Creates a new controller on each call. The seen flag is read from the persistence helper and
   * not cached on the controller, so separate instances share that state only through the helper.
   */
  @Override
  public SearchResultsInfoDialogViewController get() {
    return newInstance((PersistenceHelper) persistenceHelperProvider.get());
  }
}
