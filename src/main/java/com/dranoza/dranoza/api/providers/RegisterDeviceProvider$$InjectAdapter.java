/*
 * Dagger binding that builds RegisterDeviceProvider. The Bus goes through the constructor, and
 * RegistrationCredentialsHelper is then written into the provider's field. After that, the
 * StatelessProvider member binding injects the superclass fields. attach must run before get or
 * injectMembers.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link RegisterDeviceProvider}
 */
public final class RegisterDeviceProvider$$InjectAdapter extends Binding<RegisterDeviceProvider> {
  private Binding<Bus> bus;
  private Binding<RegistrationCredentialsHelper> registrationCredentialsHelper;
  private Binding<StatelessProvider> supertype;

  public RegisterDeviceProvider$$InjectAdapter() {
    super("com.dranoza.dranoza.api.providers.RegisterDeviceProvider", "members/com.dranoza.dranoza.api.providers.RegisterDeviceProvider", true, RegisterDeviceProvider.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", RegisterDeviceProvider.class, RegisterDeviceProvider$$InjectAdapter.class.getClassLoader());
    registrationCredentialsHelper = (Binding<RegistrationCredentialsHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.RegistrationCredentialsHelper", RegisterDeviceProvider.class, RegisterDeviceProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", RegisterDeviceProvider.class, RegisterDeviceProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    // A member-injection dependency, because the helper is set on a field after construction
    // rather than passed to the constructor.
    injectMembersBindings.add(registrationCredentialsHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterDeviceProvider get() {
    RegisterDeviceProvider result = new RegisterDeviceProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterDeviceProvider object) {
    // Assigns the package-visible @Inject field directly, before the superclass members are
    // injected.
    object.registrationCredentialsHelper = registrationCredentialsHelper.get();
    supertype.injectMembers(object);
  }

}
