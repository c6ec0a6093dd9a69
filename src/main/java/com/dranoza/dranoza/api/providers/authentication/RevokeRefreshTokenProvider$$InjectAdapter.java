/*
 * Dagger binding for the singleton RevokeRefreshTokenProvider. attach resolves the Bus binding and
 * the StatelessProvider members binding, and getDependencies lists the bus as a constructor need
 * and the supertype as a field need. get() builds the provider from the bus, then injectMembers
 * hands it to the supertype binding, which fills the inherited fields. Both bindings are null
 * until attach runs, so calling get() before linking throws.
 */
package com.dranoza.dranoza.api.providers.authentication;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.api.providers.StatelessProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RevokeRefreshTokenProvider$$InjectAdapter extends Binding<RevokeRefreshTokenProvider> {

  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public RevokeRefreshTokenProvider$$InjectAdapter() {
    // IS_SINGLETON makes Dagger keep the first instance that get() returns, so every injection
    // site receives that same instance.
    super("com.dranoza.dranoza.api.providers.authentication.RevokeRefreshTokenProvider", "members/com.dranoza.dranoza.api.providers.authentication.RevokeRefreshTokenProvider", IS_SINGLETON, RevokeRefreshTokenProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", RevokeRefreshTokenProvider.class, RevokeRefreshTokenProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", RevokeRefreshTokenProvider.class, RevokeRefreshTokenProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RevokeRefreshTokenProvider get() {
    // Construction comes first and member injection second, so inherited fields are still unset
    // while the constructor runs.
    RevokeRefreshTokenProvider result = new RevokeRefreshTokenProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RevokeRefreshTokenProvider object) {
    supertype.injectMembers(object);
  }

}
