/*
 * A Dagger binding that creates LargeLocationPhotoActivity and injects its fields. attach asks the
 * linker for the LocationImageAdapter binding and for BaseActivity's members binding, and
 * getDependencies reports both as members dependencies. injectMembers sets locationImageAdapter,
 * then hands the object to the BaseActivity binding for the inherited fields. attach must run
 * before get or injectMembers, since both use the bindings it stores.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.ui.shared.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Uses Field-Injection to inject members of {@link LargeLocationPhotoActivity}.
 */
public final class LargeLocationPhotoActivity$$InjectAdapter extends Binding<LargeLocationPhotoActivity> {
  private Binding<LocationImageAdapter> locationImageAdapter;
  private Binding<BaseActivity> supertype;

  public LargeLocationPhotoActivity$$InjectAdapter() {
    // The first key provides instances and the second injects members; false marks the binding as
    // not a singleton.
    super("com.dranoza.dranoza.ui.shared.location.LargeLocationPhotoActivity", "members/com.dranoza.dranoza.ui.shared.location.LargeLocationPhotoActivity", false, LargeLocationPhotoActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    locationImageAdapter = (Binding<LocationImageAdapter>) linker.requestBinding("com.dranoza.dranoza.ui.shared.location.LocationImageAdapter", LargeLocationPhotoActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dranoza.dranoza.ui.shared.BaseActivity", LargeLocationPhotoActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(locationImageAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LargeLocationPhotoActivity get() {
    // Uses the no-argument constructor, so each call returns a new activity with its fields
    // injected.
    LargeLocationPhotoActivity result = new LargeLocationPhotoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LargeLocationPhotoActivity object) {
    object.locationImageAdapter = locationImageAdapter.get();
    supertype.injectMembers(object);
  }

}
