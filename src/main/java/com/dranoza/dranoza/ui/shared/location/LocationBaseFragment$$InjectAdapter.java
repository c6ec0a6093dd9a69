package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.ui.shared.BaseFragment;
import com.dranoza.dranoza.ui.shared.ErrorDialogFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from {@link Class}@{link dagger.internal.Keys#get(java.lang.reflect.Type) members} which injects the
 * dependencies of {@code com.dranoza.dranoza.ui.shared.location.LocationBaseFragment}.
 */
public final class LocationBaseFragment$$InjectAdapter extends Binding<LocationBaseFragment> {
  private Binding<LocationHelper> locationHelper;
  private Binding<Provider<ErrorDialogFragment>> errorDialogFragmentProvider;
  private Binding<BaseFragment> supertype;

  public LocationBaseFragment$$InjectAdapter() {
    // The null provide key means the graph can only inject members into this abstract class, never
    // construct it; there is no get override.
    super(null, "members/com.dranoza.dranoza.ui.shared.location.LocationBaseFragment", false, LocationBaseFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    locationHelper = (Binding<LocationHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.LocationHelper", LocationBaseFragment.class, getClass().getClassLoader());
    // Binds the Provider rather than one instance, so showErrorDialog obtains its fragment at call
    // time through get.
    errorDialogFragmentProvider = (Binding<Provider<ErrorDialogFragment>>) linker.requestBinding("javax.inject.Provider<com.dranoza.dranoza.ui.shared.ErrorDialogFragment>", LocationBaseFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.dranoza.dranoza.ui.shared.BaseFragment", LocationBaseFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(locationHelper);
    injectMembersBindings.add(errorDialogFragmentProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(LocationBaseFragment object) {
    // Fields are assigned directly and must stay non-private. BaseFragment's fields are injected
    // last, through its members binding.
    object.locationHelper = locationHelper.get();
    object.errorDialogFragmentProvider = errorDialogFragmentProvider.get();
    supertype.injectMembers(object);
  }

}
