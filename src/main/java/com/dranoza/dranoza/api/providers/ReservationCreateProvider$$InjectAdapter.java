/*
 * Dagger binding that builds ReservationCreateProvider from the Bus, then fills its two
 * package-private @Inject fields before StatelessProvider's own member injection. attach resolves
 * all four bindings and must run before get. getDependencies keeps the one constructor dependency
 * apart from the three member dependencies.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of the {@link ReservationCreateProvider}.
 */
public final class ReservationCreateProvider$$InjectAdapter extends Binding<ReservationCreateProvider> {
  private Binding<SearchTrackingHelper> searchTrackingHelper;
  private Binding<AccountRepository> accountRepository;
  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public ReservationCreateProvider$$InjectAdapter() {
    // The true flag makes this a singleton binding, matching @Singleton on the class, so the graph
    // keeps one instance.
    super("com.dranoza.dranoza.api.providers.ReservationCreateProvider", "members/com.dranoza.dranoza.api.providers.ReservationCreateProvider", true, ReservationCreateProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ReservationCreateProvider.class, ReservationCreateProvider$$InjectAdapter.class.getClassLoader());
    searchTrackingHelper = (Binding<SearchTrackingHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.SearchTrackingHelper", ReservationCreateProvider.class, ReservationCreateProvider$$InjectAdapter.class.getClassLoader());
    accountRepository = (Binding<AccountRepository>) linker.requestBinding("com.dranoza.dranoza.api.repositories.AccountRepository", ReservationCreateProvider.class, ReservationCreateProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", ReservationCreateProvider.class, ReservationCreateProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    injectBindings.add(bus);
    injectMembersBindings.add(searchTrackingHelper);
    injectMembersBindings.add(accountRepository);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReservationCreateProvider get() {
    ReservationCreateProvider result = new ReservationCreateProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReservationCreateProvider object) {
    // These fields are assigned after construction, so the constructor cannot use
    // searchTrackingHelper or accountRepository. The subclass fields are set first, then the
    // inherited ones.
    object.searchTrackingHelper = searchTrackingHelper.get();
    object.accountRepository = accountRepository.get();
    supertype.injectMembers(object);
  }
}
