/*
 * Dagger binding that builds TripDetailProvider through its two-argument constructor, then runs
 * StatelessProvider's member injection on it. The Bus and RegistrationCredentialsHelper are both
 * constructor dependencies, so getDependencies puts them in injectBindings and lists only the
 * supertype among member bindings. attach fills all three bindings and must run first.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of the {@link TripDetailProvider}.
 */
public final class TripDetailProvider$$InjectAdapter extends Binding<TripDetailProvider> {
  private Binding<RegistrationCredentialsHelper> registrationCredentialsHelper;
  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public TripDetailProvider$$InjectAdapter() {
    // The true flag marks a singleton binding, matching @Singleton on TripDetailProvider.
    super("com.dranoza.dranoza.api.providers.TripDetailProvider", "members/com.dranoza.dranoza.api.providers.TripDetailProvider", true, TripDetailProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TripDetailProvider.class, TripDetailProvider$$InjectAdapter.class.getClassLoader());
    registrationCredentialsHelper = (Binding<RegistrationCredentialsHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.RegistrationCredentialsHelper", TripDetailProvider.class, TripDetailProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", TripDetailProvider.class, TripDetailProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    injectBindings.add(bus);
    injectBindings.add(registrationCredentialsHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TripDetailProvider get() {
    // The argument order must match the constructor: the Bus first, then the credentials helper.
    TripDetailProvider result = new TripDetailProvider(bus.get(), registrationCredentialsHelper.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TripDetailProvider object) {
    // There are no fields of its own to set, so only the inherited members are injected.
    supertype.injectMembers(object);
  }
}
