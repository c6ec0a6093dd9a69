/*
 * Dagger binding that builds SupportedVersionProvider by passing the Bus to its constructor and
 * then running StatelessProvider's member injection on the result. attach must run before get or
 * injectMembers, because both read the bindings it fills. getDependencies reports the Bus as a
 * constructor dependency and the supertype as a member dependency.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of the {@link SupportedVersionProvider}.
 */
public final class SupportedVersionProvider$$InjectAdapter extends Binding<SupportedVersionProvider> {
  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public SupportedVersionProvider$$InjectAdapter() {
    // The false flag leaves the binding unscoped, so every get call builds a new instance.
    super("com.dranoza.dranoza.api.providers.SupportedVersionProvider", "members/com.dranoza.dranoza.api.providers.SupportedVersionProvider", false, SupportedVersionProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SupportedVersionProvider.class, SupportedVersionProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", SupportedVersionProvider.class, SupportedVersionProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    injectBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SupportedVersionProvider get() {
    SupportedVersionProvider result = new SupportedVersionProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SupportedVersionProvider object) {
    supertype.injectMembers(object);
  }
}
