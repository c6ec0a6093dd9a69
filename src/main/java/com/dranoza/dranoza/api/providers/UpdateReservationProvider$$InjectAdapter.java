/*
 * Dagger binding that builds UpdateReservationProvider from the Bus and then runs
 * StatelessProvider's member injection on it. attach fills both bindings and must run before get.
 * getDependencies reports the Bus as a constructor dependency and the supertype as a member
 * dependency.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of the {@link UpdateReservationProvider}.
 */
public final class UpdateReservationProvider$$InjectAdapter extends Binding<UpdateReservationProvider> {
  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public UpdateReservationProvider$$InjectAdapter() {
    // The true flag makes the binding a singleton, matching @Singleton on the class, so the graph
    // keeps one instance.
    super("com.dranoza.dranoza.api.providers.UpdateReservationProvider", "members/com.dranoza.dranoza.api.providers.UpdateReservationProvider", true, UpdateReservationProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", UpdateReservationProvider.class, UpdateReservationProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", UpdateReservationProvider.class, UpdateReservationProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    injectBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UpdateReservationProvider get() {
    // The constructor is package-private, and this binding can reach it because it shares the
    // package.
    UpdateReservationProvider result = new UpdateReservationProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpdateReservationProvider object) {
    supertype.injectMembers(object);
  }
}
