/*
 * Dagger binding that injects fields into an existing VehicleActionProvider but never constructs
 * one, since the class is abstract. attach asks the Linker for the RegistrationCredentialsHelper
 * binding and the StatelessProvider members binding, and getDependencies reports both as
 * field-injection needs. injectMembers then fills the helper field and hands the object on to the
 * supertype binding. attach must run before injectMembers, or both bindings are still null.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VehicleActionProvider$$InjectAdapter extends Binding<VehicleActionProvider> {

  private Binding<RegistrationCredentialsHelper> registrationCredentialsHelper;
  private Binding<StatelessProvider> supertype;

  public VehicleActionProvider$$InjectAdapter() {
    // A null provide key registers only the members key, so this binding can fill fields of
    // instances made elsewhere but offers no get() that builds one.
    super(null, "members/com.dranoza.dranoza.api.providers.VehicleActionProvider", NOT_SINGLETON, VehicleActionProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    registrationCredentialsHelper = (Binding<RegistrationCredentialsHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.RegistrationCredentialsHelper", VehicleActionProvider.class, VehicleActionProvider$$InjectAdapter.class.getClassLoader());
    // The false flag lets StatelessProvider link even if it has no injectable members of its own.
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", VehicleActionProvider.class, VehicleActionProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(registrationCredentialsHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VehicleActionProvider object) {
    // The field declared on this class is set first, then the supertype binding fills the fields
    // StatelessProvider declares.
    object.registrationCredentialsHelper = registrationCredentialsHelper.get();
    supertype.injectMembers(object);
  }

}
