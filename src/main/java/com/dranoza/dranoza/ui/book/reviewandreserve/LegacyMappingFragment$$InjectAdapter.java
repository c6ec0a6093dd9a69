/*
 * Dependency binding for a Dagger 1 object graph that creates and fills a LegacyMappingFragment.
 * attach looks up the bindings for the fragment's two injected fields and for BaseFragment's
 * members. getDependencies reports those three so the graph can check them, and get and
 * injectMembers then use them. attach therefore has to run before get or injectMembers, because
 * the binding fields are null until then.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.ui.shared.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LegacyMappingFragment$$InjectAdapter extends Binding<LegacyMappingFragment> {
  private Binding<MapLocationsManager> locationsManager;
  private Binding<MapHelper> mapHelper;
  private Binding<BaseFragment> supertype;

  public LegacyMappingFragment$$InjectAdapter() {
    super("com.dranoza.dranoza.ui.book.reviewandreserve.LegacyMappingFragment<T>", "members/com.dranoza.dranoza.ui.book.reviewandreserve.LegacyMappingFragment", false, LegacyMappingFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    locationsManager = (Binding<MapLocationsManager>) linker.requestBinding("com.dranoza.dranoza.map.MapLocationsManager", LegacyMappingFragment.class, getClass().getClassLoader());
    mapHelper = (Binding<MapHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.MapHelper", LegacyMappingFragment.class, getClass().getClassLoader());
    // Requests the members-only binding of BaseFragment so that the superclass's own injected
    // fields are filled as well.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.dranoza.dranoza.ui.shared.BaseFragment", LegacyMappingFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(locationsManager);
    injectMembersBindings.add(mapHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LegacyMappingFragment get() {
    LegacyMappingFragment result = new LegacyMappingFragment();
    // A new instance goes through the same field injection as a fragment that was created
    // elsewhere.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LegacyMappingFragment object) {
    object.locationsManager = locationsManager.get();
    object.mapHelper = mapHelper.get();
    // This class's fields are set first, then the superclass binding fills the fields declared on
    // BaseFragment.
    supertype.injectMembers(object);
  }

}
