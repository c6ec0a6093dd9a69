/*
 * Supplies LocalHelpCenter instances to Dagger from a HelpCenterDatabase. create() stores the
 * database provider, and each get() asks it for a database and passes that to newInstance. Every
 * get() call therefore constructs a new LocalHelpCenter; this factory keeps no instance of its
 * own.
 */
package com.dranoza.dranoza.help_center;

import com.dranoza.dranoza.help_center.database.HelpCenterDatabase;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalHelpCenter_Factory implements Provider<LocalHelpCenter> {
  private final Provider<HelpCenterDatabase> helpCenterDatabaseProvider;

  private LocalHelpCenter_Factory(Provider<HelpCenterDatabase> helpCenterDatabaseProvider) {
    this.helpCenterDatabaseProvider = helpCenterDatabaseProvider;
  }

  @Override
  public LocalHelpCenter get() {
    return newInstance(helpCenterDatabaseProvider.get());
  }

  public static LocalHelpCenter_Factory create(
      Provider<HelpCenterDatabase> helpCenterDatabaseProvider) {
    return new LocalHelpCenter_Factory(helpCenterDatabaseProvider);
  }

  public static LocalHelpCenter newInstance(HelpCenterDatabase helpCenterDatabase) {
    return new LocalHelpCenter(helpCenterDatabase);
  }
}
