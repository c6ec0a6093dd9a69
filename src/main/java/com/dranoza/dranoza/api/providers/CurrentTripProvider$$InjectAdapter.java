/*
 * Dagger binding that builds CurrentTripProvider. Both the Bus and RegistrationCredentialsHelper
 * go through the constructor, so both are get dependencies. injectMembers only hands off to the
 * BaseProvider member binding. attach must run before get or injectMembers, since both read the
 * bindings it stores.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link CurrentTripProvider}
 */
public final class CurrentTripProvider$$InjectAdapter extends Binding<CurrentTripProvider> {
  private Binding<Bus> bus;
  private Binding<RegistrationCredentialsHelper> registrationCredentialsHelper;
  private Binding<BaseProvider> supertype;

  public CurrentTripProvider$$InjectAdapter() {
    super("com.dranoza.dranoza.api.providers.CurrentTripProvider", "members/com.dranoza.dranoza.api.providers.CurrentTripProvider", true, CurrentTripProvider.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CurrentTripProvider.class, CurrentTripProvider$$InjectAdapter.class.getClassLoader());
    registrationCredentialsHelper = (Binding<RegistrationCredentialsHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.RegistrationCredentialsHelper", CurrentTripProvider.class, CurrentTripProvider$$InjectAdapter.class.getClassLoader());
    // The superclass binding here is BaseProvider, because CurrentTripProvider extends it directly
    // rather than StatelessProvider.
    supertype = (Binding<BaseProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.BaseProvider", CurrentTripProvider.class, CurrentTripProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    // Listed as a get dependency, not a member one, because the constructor takes it.
    getBindings.add(registrationCredentialsHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CurrentTripProvider get() {
    CurrentTripProvider result = new CurrentTripProvider(bus.get(), registrationCredentialsHelper.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CurrentTripProvider object) {
    supertype.injectMembers(object);
  }

}
