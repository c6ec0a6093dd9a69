/*
 * Supplies RemoteHelpCenter instances to Dagger. create() stores four providers: a
 * RestAdapterHelper, a HelpCenterDatabase, a String holding the help-center URL, and an Android
 * Context. Each get() pulls one value from every provider and hands them to newInstance, which
 * calls the constructor with the arguments in that same order. This factory caches nothing, so
 * each get() yields a new RemoteHelpCenter.
 */
package com.dranoza.dranoza.help_center;

import android.content.Context;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.help_center.database.HelpCenterDatabase;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteHelpCenter_Factory implements Provider<RemoteHelpCenter> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<HelpCenterDatabase> helpCenterDatabaseProvider;

  private final Provider<String> helpCenterUrlProvider;

  private final Provider<Context> contextProvider;

  private RemoteHelpCenter_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<HelpCenterDatabase> helpCenterDatabaseProvider,
      Provider<String> helpCenterUrlProvider, Provider<Context> contextProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.helpCenterDatabaseProvider = helpCenterDatabaseProvider;
    this.helpCenterUrlProvider = helpCenterUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteHelpCenter get() {
    // Providers are resolved left to right on each call. If one throws, construction stops before
    // the RemoteHelpCenter exists.
    return newInstance(restAdapterHelperProvider.get(), helpCenterDatabaseProvider.get(), helpCenterUrlProvider.get(), contextProvider.get());
  }

  public static RemoteHelpCenter_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<HelpCenterDatabase> helpCenterDatabaseProvider,
      Provider<String> helpCenterUrlProvider, Provider<Context> contextProvider) {
    return new RemoteHelpCenter_Factory(restAdapterHelperProvider, helpCenterDatabaseProvider, helpCenterUrlProvider, contextProvider);
  }

  public static RemoteHelpCenter newInstance(RestAdapterHelper restAdapterHelper,
      HelpCenterDatabase helpCenterDatabase, String helpCenterUrl, Context context) {
    // Callers that already hold the four dependencies can build the object here without going
    // through providers.
    return new RemoteHelpCenter(restAdapterHelper, helpCenterDatabase, helpCenterUrl, context);
  }
}
