/*
 * Creates SearchedLocationKeeper objects by calling the no-argument constructor and then setting
 * the four fields one by one through SearchedLocationKeeper_MembersInjector's static setters. Each
 * get call resolves every provider again, so each keeper receives whatever its providers return at
 * that moment. The keeper's methods read sessionManager, persistenceHelper and timeHelper, so
 * these fields must be set before the instance is returned, as they are here.
 */
package com.dranoza.dranoza.ui.shared;

import android.content.Context;

import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class SearchedLocationKeeper_Factory implements Provider<SearchedLocationKeeper> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private SearchedLocationKeeper_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public SearchedLocationKeeper get() {
    // Field injection has to follow construction because the keeper's constructor takes no
    // arguments. Its dependencies arrive only through these setters.
    SearchedLocationKeeper instance = newInstance();
    SearchedLocationKeeper_MembersInjector.injectContext(instance, contextProvider.get());
    SearchedLocationKeeper_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    SearchedLocationKeeper_MembersInjector.injectPersistenceHelper(instance, persistenceHelperProvider.get());
    SearchedLocationKeeper_MembersInjector.injectTimeHelper(instance, timeHelperProvider.get());
    return instance;
  }

  public static SearchedLocationKeeper_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new SearchedLocationKeeper_Factory(contextProvider, sessionManagerProvider, persistenceHelperProvider, timeHelperProvider);
  }

  /**
   * Returns a keeper with no dependencies set. A caller using it directly must inject the fields
   * before calling any method, or those calls will hit null fields.
   */
  public static SearchedLocationKeeper newInstance() {
    return new SearchedLocationKeeper();
  }
}
