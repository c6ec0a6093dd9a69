/*
 * Dagger binding that both builds and member-injects the singleton VehicleAvailabilityProvider.
 * attach links the Bus binding and the StatelessProvider members binding, and get() constructs the
 * provider with the bus before passing it to the supertype binding. The bus is a constructor
 * dependency, so it is listed under getBindings, while the supertype is listed under
 * injectMembersBindings.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VehicleAvailabilityProvider$$InjectAdapter extends Binding<VehicleAvailabilityProvider> {

  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public VehicleAvailabilityProvider$$InjectAdapter() {
    // IS_SINGLETON has Dagger keep the first get() result, in line with the class's @Singleton
    // annotation.
    super("com.dranoza.dranoza.api.providers.VehicleAvailabilityProvider", "members/com.dranoza.dranoza.api.providers.VehicleAvailabilityProvider", IS_SINGLETON, VehicleAvailabilityProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VehicleAvailabilityProvider.class, VehicleAvailabilityProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", VehicleAvailabilityProvider.class, VehicleAvailabilityProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VehicleAvailabilityProvider get() {
    VehicleAvailabilityProvider result = new VehicleAvailabilityProvider(bus.get());
    // Inherited fields are filled only after the constructor returns, so the constructor cannot
    // rely on them.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VehicleAvailabilityProvider object) {
    supertype.injectMembers(object);
  }

}
