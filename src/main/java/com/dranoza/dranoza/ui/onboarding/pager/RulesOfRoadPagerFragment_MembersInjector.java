/*
 * Fills RulesOfRoadPagerFragment's injected persistenceHelper field. injectMembers obtains a
 * PersistenceHelper from the stored provider and passes it to the static setter, which assigns it
 * straight onto the fragment instance.
 */
package com.dranoza.dranoza.ui.onboarding.pager;

import com.dranoza.dranoza.helpers.PersistenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesOfRoadPagerFragment_MembersInjector implements MembersInjector<RulesOfRoadPagerFragment> {
  private final Provider<PersistenceHelper> persistenceHelperProvider;

  public RulesOfRoadPagerFragment_MembersInjector(
      Provider<PersistenceHelper> persistenceHelperProvider) {
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  public static MembersInjector<RulesOfRoadPagerFragment> create(
      Provider<PersistenceHelper> persistenceHelperProvider) {
    return new RulesOfRoadPagerFragment_MembersInjector(persistenceHelperProvider);
  }

  @Override
  public void injectMembers(RulesOfRoadPagerFragment instance) {
    // The provider is called once per injected fragment, so sharing of the helper depends on how
    // its binding is scoped.
    injectPersistenceHelper(instance, persistenceHelperProvider.get());
  }

  public static void injectPersistenceHelper(RulesOfRoadPagerFragment instance,
      PersistenceHelper persistenceHelper) {
    // This direct write requires the field to be non-private and in the same package as this
    // class.
    instance.persistenceHelper = persistenceHelper;
  }
}
