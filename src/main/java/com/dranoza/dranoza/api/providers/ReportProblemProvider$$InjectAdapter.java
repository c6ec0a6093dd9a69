/*
 * Dagger binding that builds ReportProblemProvider by passing the Bus to its constructor and then
 * running StatelessProvider's member injection on the result. attach fills both bindings, so it
 * must run before get or injectMembers. getDependencies reports the Bus as a constructor
 * dependency and the supertype as a member dependency.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} of the {@link ReportProblemProvider}.
 */
public final class ReportProblemProvider$$InjectAdapter extends Binding<ReportProblemProvider> {
  private Binding<Bus> bus;
  private Binding<StatelessProvider> supertype;

  public ReportProblemProvider$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so each get call builds a new provider, which
    // fits the class having no @Singleton.
    super("com.dranoza.dranoza.api.providers.ReportProblemProvider", "members/com.dranoza.dranoza.api.providers.ReportProblemProvider", false, ReportProblemProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ReportProblemProvider.class, ReportProblemProvider$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<StatelessProvider>) linker.requestBinding("members/com.dranoza.dranoza.api.providers.StatelessProvider", ReportProblemProvider.class, ReportProblemProvider$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    injectBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReportProblemProvider get() {
    ReportProblemProvider result = new ReportProblemProvider(bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReportProblemProvider object) {
    supertype.injectMembers(object);
  }
}
