/*
 * Dagger 1 constructor binding for LocationImageAdapter: attach looks up the ImageHelper binding,
 * and get passes its instance to the adapter's constructor, making a new adapter on each call.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.ImageHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding from the constructor to a factory that creates new instances of an injectable type.
 */
public final class LocationImageAdapter$$InjectAdapter extends Binding<LocationImageAdapter> {
  private Binding<ImageHelper> imageHelper;

  public LocationImageAdapter$$InjectAdapter() {
    super("com.dranoza.dranoza.ui.shared.location.LocationImageAdapter", "members/com.dranoza.dranoza.ui.shared.location.LocationImageAdapter", false, LocationImageAdapter.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    imageHelper = (Binding<ImageHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.ImageHelper", LocationImageAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed among get bindings rather than members bindings because ImageHelper is a constructor
    // argument.
    getBindings.add(imageHelper);
  }

  @Override
  public LocationImageAdapter get() {
    return new LocationImageAdapter(imageHelper.get());
  }

}
