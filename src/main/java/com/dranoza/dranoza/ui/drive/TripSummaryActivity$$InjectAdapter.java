/*
 * Supplies a TripSummaryActivity with its six helper dependencies through the Dagger linker.
 * attach must run first: it requests a binding for each helper by class name and one for
 * BaseActivity's members. getDependencies then reports all seven so the graph can check them.
 * injectMembers copies each binding's value into the activity's fields and then lets the
 * BaseActivity binding fill the inherited ones, while get builds a new activity and injects it the
 * same way.
 */
package com.dranoza.dranoza.ui.drive;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.ui.shared.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TripSummaryActivity$$InjectAdapter extends Binding<TripSummaryActivity> {
  private Binding<MapLocationsManager> locationsManager;
  private Binding<TimeHelper> timeHelper;
  private Binding<MapHelper> mapHelper;
  private Binding<ImageHelper> imageHelper;
  private Binding<FormatHelper> formatHelper;
  private Binding<AppNavigationHelper> appNavigationHelper;
  private Binding<BaseActivity> supertype;

  public TripSummaryActivity$$InjectAdapter() {
    // The first key is used when the activity itself is requested and the "members/" key when only
    // its fields are injected. false marks the binding as not a singleton.
    super("com.dranoza.dranoza.ui.drive.TripSummaryActivity", "members/com.dranoza.dranoza.ui.drive.TripSummaryActivity", false, TripSummaryActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    locationsManager = (Binding<MapLocationsManager>) linker.requestBinding("com.dranoza.dranoza.map.MapLocationsManager", TripSummaryActivity.class, TripSummaryActivity$$InjectAdapter.class.getClassLoader());
    timeHelper = (Binding<TimeHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.TimeHelper", TripSummaryActivity.class, TripSummaryActivity$$InjectAdapter.class.getClassLoader());
    mapHelper = (Binding<MapHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.MapHelper", TripSummaryActivity.class, TripSummaryActivity$$InjectAdapter.class.getClassLoader());
    imageHelper = (Binding<ImageHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.ImageHelper", TripSummaryActivity.class, TripSummaryActivity$$InjectAdapter.class.getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.FormatHelper", TripSummaryActivity.class, TripSummaryActivity$$InjectAdapter.class.getClassLoader());
    appNavigationHelper = (Binding<AppNavigationHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.AppNavigationHelper", TripSummaryActivity.class, TripSummaryActivity$$InjectAdapter.class.getClassLoader());
    // The "members/" key asks only for BaseActivity's field injection. The two flags tell the
    // linker not to insist on injectable members and to treat this as a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.dranoza.dranoza.ui.shared.BaseActivity", TripSummaryActivity.class, TripSummaryActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members set and none into getBindings, since the activity is built
    // with a no-argument constructor and gets everything through fields.
    injectMembersBindings.add(locationsManager);
    injectMembersBindings.add(timeHelper);
    injectMembersBindings.add(mapHelper);
    injectMembersBindings.add(imageHelper);
    injectMembersBindings.add(formatHelper);
    injectMembersBindings.add(appNavigationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TripSummaryActivity get() {
    TripSummaryActivity result = new TripSummaryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TripSummaryActivity object) {
    // Each field is read from its binding at call time, so attach must already have run, and the
    // superclass fields are filled last.
    object.locationsManager = locationsManager.get();
    object.timeHelper = timeHelper.get();
    object.mapHelper = mapHelper.get();
    object.imageHelper = imageHelper.get();
    object.formatHelper = formatHelper.get();
    object.appNavigationHelper = appNavigationHelper.get();
    supertype.injectMembers(object);
  }

}
