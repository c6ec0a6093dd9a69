/*
 * Builds a ReportingRepository for Dagger from a persistence-helper provider and a Context
 * provider: create stores them, and each get call fetches one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.dranoza.dranoza.reporting;

import android.content.Context;

import com.dranoza.dranoza.helpers.PersistenceHelper;

import dagger.internal.Provider;

public final class ReportingRepository_Factory implements dagger.internal.Provider {
  private final Provider persistenceHelperProvider;
  private final Provider contextProvider;

  private ReportingRepository_Factory(
      Provider persistenceHelperProvider,
      Provider contextProvider) {
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.contextProvider = contextProvider;
  }

  public static ReportingRepository_Factory create(
      Provider persistenceHelperProvider,
      Provider contextProvider) {
    return new ReportingRepository_Factory(persistenceHelperProvider, contextProvider);
  }

  public static ReportingRepository newInstance(PersistenceHelper persistenceHelper,
      Context context) {
    return new ReportingRepository(persistenceHelper, context);
  }

  @Override
  public ReportingRepository get() {
    // The providers are raw, so a wrongly bound provider fails here with a ClassCastException
    // rather than at compile time.
    return newInstance((PersistenceHelper) persistenceHelperProvider.get(), (Context) contextProvider.get());
  }
}
