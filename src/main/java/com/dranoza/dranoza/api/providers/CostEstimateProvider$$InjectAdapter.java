/*
 * Dagger binding that builds CostEstimateProvider. The Bus goes through the constructor, while
 * AccountRepository and SearchTrackingHelper are assigned straight into the provider's fields
 * after construction. injectMembers sets those two fields before it hands off to the
 * StatelessProvider member binding. attach must run before get or injectMembers, because both read
 * the bindings it sets.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link CostEstimateProvider}
 */
public final class CostEstimateProvider$$InjectAdapter extends Binding<CostEstimateProvider> {
  private Binding<Bus> bus;
  private Binding<AccountRepository> accountRepository;
  private Binding<SearchTrackingHelper> searchTrackingHelper;
  private Binding<StatelessProvider> supertype;

  public CostEstimateProvider$$InjectAdapter() {
    super("com.dranoza.dranoza.api.providers.CostEstimateProvider", "members/com.dranoza.dranoza.api.providers.CostEstimateProvider", true, CostEstimateProvider.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CostEstimateProvider.class, CostEstimateProvider$$InjectAdapter.class.getClassLoader());
    accountRepository = (Binding<AccountRepository>) linker.requestBinding("com.dranoza.dranoza.api.repositories.AccountRepository", CostEstimateProvider.class, CostEstimateProvider$$InjectAdapter.class.getClassLoader());
    searchTrackingHelper = (Binding<SearchTrackingHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.SearchTrackingHelper", CostEstimateProvider.class, CostEstimateProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", CostEstimateProvider.class, CostEstimateProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    // These two are listed as member-injection dependencies, not construction ones, which matches
    // how get and injectMembers use them.
    injectMembersBindings.add(accountRepository);
    injectMembersBindings.add(searchTrackingHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CostEstimateProvider get() {
    CostEstimateProvider result = new CostEstimateProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CostEstimateProvider object) {
    // Writes the @Inject fields directly, which only works because they are package-visible rather
    // than private.
    object.accountRepository = accountRepository.get();
    object.searchTrackingHelper = searchTrackingHelper.get();
    supertype.injectMembers(object);
  }

}
