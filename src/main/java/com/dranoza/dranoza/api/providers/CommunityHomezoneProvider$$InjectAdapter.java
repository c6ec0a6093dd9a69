/*
 * Dagger binding that builds CommunityHomezoneProvider instances. attach must run before get,
 * since it resolves both the Bus binding and the members binding of StatelessProvider.
 * getDependencies reports those two to the graph. get constructs the provider with the Bus and
 * then applies the superclass's member injection.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CommunityHomezoneProvider$$InjectAdapter extends Binding<CommunityHomezoneProvider> {
  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public CommunityHomezoneProvider$$InjectAdapter() {
    super("com.dranoza.dranoza.api.providers.CommunityHomezoneProvider", "members/com.dranoza.dranoza.api.providers.CommunityHomezoneProvider", true, CommunityHomezoneProvider.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CommunityHomezoneProvider.class, getClass().getClassLoader());
    // The members/ key requests the superclass's member-injection binding rather than a provided
    // instance, and injectMembers delegates to it.
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", CommunityHomezoneProvider.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override public CommunityHomezoneProvider get() {
    // Members are injected only after construction, so the constructor cannot rely on anything
    // injected into the superclass.
    CommunityHomezoneProvider result = new CommunityHomezoneProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CommunityHomezoneProvider object) {
    supertype.injectMembers(object);
  }

}
