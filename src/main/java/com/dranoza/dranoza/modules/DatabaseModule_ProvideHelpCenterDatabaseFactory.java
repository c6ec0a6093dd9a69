/*
 * Supplies the help-center database for dependency injection. get() pulls the application Context
 * from its provider, delegates to DatabaseModule.provideHelpCenterDatabase and rejects a null
 * result. Factory instances come only from create, and the static provideHelpCenterDatabase runs
 * the same module call and check without one.
 */
package com.dranoza.dranoza.modules;

import android.content.Context;

import com.dranoza.dranoza.help_center.database.HelpCenterDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideHelpCenterDatabaseFactory implements Provider<HelpCenterDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> appContextProvider;

  private DatabaseModule_ProvideHelpCenterDatabaseFactory(DatabaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HelpCenterDatabase get() {
    // The Context is resolved again on every get() call, and nothing is cached here. Whether
    // repeated calls give one database depends on what the module method returns.
    return provideHelpCenterDatabase(module, appContextProvider.get());
  }

  public static DatabaseModule_ProvideHelpCenterDatabaseFactory create(DatabaseModule module,
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideHelpCenterDatabaseFactory(module, appContextProvider);
  }

  public static HelpCenterDatabase provideHelpCenterDatabase(DatabaseModule instance,
      Context appContext) {
    HelpCenterDatabase database = instance.provideHelpCenterDatabase(appContext);
    // Throws NullPointerException if the module method returns null, since a provides method may
    // not yield null.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
