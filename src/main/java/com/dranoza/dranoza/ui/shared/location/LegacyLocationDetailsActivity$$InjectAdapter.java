/*
 * Dagger 1 binding that builds and field-injects LegacyLocationDetailsActivity. The linker calls
 * attach to resolve the two helper bindings by key and BaseActivity's members binding.
 * getDependencies reports all three so the graph can validate them. injectMembers assigns both
 * helper fields, then hands the object to the BaseActivity binding so superclass fields are filled
 * too. get constructs a new activity and runs the same injection on it.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.ui.shared.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding from {@link Class}@{link dagger.internal.Keys#get(java.lang.reflect.Type) members} which injects the
 * dependencies of {@code com.dranoza.dranoza.ui.shared.location.LegacyLocationDetailsActivity}.
 */
public final class LegacyLocationDetailsActivity$$InjectAdapter extends Binding<LegacyLocationDetailsActivity> {
  private Binding<ImageHelper> imageHelper;
  private Binding<ExternalAppHelper> externalAppHelper;
  private Binding<BaseActivity> supertype;

  public LegacyLocationDetailsActivity$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix; false
    // marks the binding as not a singleton, so each get builds a new activity.
    super("com.dranoza.dranoza.ui.shared.location.LegacyLocationDetailsActivity", "members/com.dranoza.dranoza.ui.shared.location.LegacyLocationDetailsActivity", false, LegacyLocationDetailsActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    imageHelper = (Binding<ImageHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.ImageHelper", LegacyLocationDetailsActivity.class, getClass().getClassLoader());
    externalAppHelper = (Binding<ExternalAppHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.ExternalAppHelper", LegacyLocationDetailsActivity.class, getClass().getClassLoader());
    // Unlike the helper requests, this key names BaseActivity's members binding. The trailing
    // false, true tell the linker that BaseActivity need not declare injections of its own and
    // that the binding may come from a library module.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dranoza.dranoza.ui.shared.BaseActivity", LegacyLocationDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(imageHelper);
    injectMembersBindings.add(externalAppHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LegacyLocationDetailsActivity get() {
    LegacyLocationDetailsActivity result = new LegacyLocationDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LegacyLocationDetailsActivity object) {
    object.imageHelper = imageHelper.get();
    object.externalAppHelper = externalAppHelper.get();
    supertype.injectMembers(object);
  }

}
