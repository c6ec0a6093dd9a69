/*
 * Lets a Dagger object graph create and fill a LocationDetailsActivity. The linker calls attach
 * first, which resolves one binding for each injected field and a members binding for
 * BaseActivity. getDependencies reports all six as members-injection dependencies, so the graph
 * can check and link them. injectMembers copies each resolved instance into the activity's fields,
 * then passes the object to the BaseActivity binding for its own fields. get builds a new activity
 * with the no-argument constructor and injects it the same way.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LocationDetailsActivity$$InjectAdapter extends Binding<LocationDetailsActivity> {
  private Binding<ImageHelper> imageHelper;
  private Binding<MapHelper> mapHelper;
  private Binding<ExternalAppHelper> externalAppHelper;
  private Binding<MapLocationsManager> locationsManager;
  private Binding<Tracker> tracker;
  private Binding<BaseActivity> supertype;

  public LocationDetailsActivity$$InjectAdapter() {
    // The provide key is the class name and the members key is that name prefixed with members/,
    // and false marks the binding as not a singleton.
    super("com.dranoza.dranoza.ui.book.reviewandreserve.LocationDetailsActivity", "members/com.dranoza.dranoza.ui.book.reviewandreserve.LocationDetailsActivity", false, LocationDetailsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    imageHelper = (Binding<ImageHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.ImageHelper", LocationDetailsActivity.class, getClass().getClassLoader());
    mapHelper = (Binding<MapHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.MapHelper", LocationDetailsActivity.class, getClass().getClassLoader());
    externalAppHelper = (Binding<ExternalAppHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.ExternalAppHelper", LocationDetailsActivity.class, getClass().getClassLoader());
    locationsManager = (Binding<MapLocationsManager>) linker.requestBinding("com.dranoza.dranoza.map.MapLocationsManager", LocationDetailsActivity.class, getClass().getClassLoader());
    tracker = (Binding<Tracker>) linker.requestBinding("com.dranoza.dranoza.tracking.Tracker", LocationDetailsActivity.class, getClass().getClassLoader());
    // The supertype is requested by its members/ key, so only field injection of BaseActivity is
    // linked, not construction of one.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dranoza.dranoza.ui.shared.BaseActivity", LocationDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members-injection set and none into the get set, because this adapter
    // only fills fields and injects no constructor.
    injectMembersBindings.add(imageHelper);
    injectMembersBindings.add(mapHelper);
    injectMembersBindings.add(externalAppHelper);
    injectMembersBindings.add(locationsManager);
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LocationDetailsActivity get() {
    LocationDetailsActivity result = new LocationDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LocationDetailsActivity object) {
    // Each field reads from a binding resolved in attach, so injectMembers may only run after
    // attach, or the binding fields are still null.
    object.imageHelper = imageHelper.get();
    object.mapHelper = mapHelper.get();
    object.externalAppHelper = externalAppHelper.get();
    object.locationsManager = locationsManager.get();
    object.tracker = tracker.get();
    // The activity's own fields are set before BaseActivity's fields are injected.
    supertype.injectMembers(object);
  }
}
