/*
 * Dagger binding for CancelProvider. attach looks up the Bus binding and the member binding of
 * StatelessProvider. get builds CancelProvider with the Bus and then fills in the superclass
 * members. attach has to run first, because get and injectMembers read the bindings it stores.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link CancelProvider}
 */
public final class CancelProvider$$InjectAdapter extends Binding<CancelProvider> {
  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public CancelProvider$$InjectAdapter() {
    super("com.dranoza.dranoza.api.providers.CancelProvider", "members/com.dranoza.dranoza.api.providers.CancelProvider", true, CancelProvider.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CancelProvider.class, CancelProvider$$InjectAdapter.class.getClassLoader());
    // The "members/" key asks for the member-injection binding of the superclass, not a provider
    // of it, so fields declared up the hierarchy get filled in.
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", CancelProvider.class, CancelProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    // The Bus is needed to construct the object, while the supertype is only used for member
    // injection, so they go into separate sets.
    injectMembersBindings.add(supertype);
  }

  @Override
  public CancelProvider get() {
    CancelProvider result = new CancelProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CancelProvider object) {
    supertype.injectMembers(object);
  }

}
