/*
 * Supplies ReviewAndReservePresenter instances to a Dagger 1 object graph. attach looks up a
 * binding for each of the presenter's twelve constructor dependencies through the Linker, and
 * getDependencies reports those same bindings so the graph can link and validate them. get then
 * builds a presenter from the current value of each binding. The Linker must call attach before
 * get, because every binding field stays null until then.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.RegisterDeviceRequestFactory;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SearchHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.AccountManager;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ReviewAndReservePresenter$$InjectAdapter extends Binding<ReviewAndReservePresenter> {
  private Binding<TimeHelper> timeHelper;
  private Binding<RxSchedulerFactory> rxSchedulerFactory;
  private Binding<RegistrationCredentialsHelper> registrationCredentialsHelper;
  private Binding<Bus> bus;
  private Binding<AccountManager> accountManager;
  private Binding<RegisterDeviceRequestFactory> registerDeviceRequestFactory;
  private Binding<TimesSelectionManager> times;
  private Binding<Tracker> tracker;
  private Binding<FormatHelper> formatHelper;
  private Binding<SearchHelper> searchHelper;
  private Binding<ResourceHelper> resourceHelper;
  private Binding<OptimizelyHelper> optimizelyHelper;

  /**
   * The first key is the provide key and the second the members-injection key, both built from the
   * class name. The false flag marks the binding as not a singleton, so every get call builds a
   * new presenter rather than reusing a cached one.
   */
  public ReviewAndReservePresenter$$InjectAdapter() {
    super("com.dranoza.dranoza.ui.book.reviewandreserve.ReviewAndReservePresenter", "members/com.dranoza.dranoza.ui.book.reviewandreserve.ReviewAndReservePresenter", false, ReviewAndReservePresenter.class);
  }

  /**
   * Each dependency is requested by the key string of its type, with the presenter class named as
   * the requester and this adapter's class loader used to find the matching bindings. The cast is
   * unchecked because the Linker returns an untyped binding.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    timeHelper = (Binding<TimeHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.TimeHelper", ReviewAndReservePresenter.class, getClass().getClassLoader());
    rxSchedulerFactory = (Binding<RxSchedulerFactory>) linker.requestBinding("com.dranoza.dranoza.helpers.RxSchedulerFactory", ReviewAndReservePresenter.class, getClass().getClassLoader());
    registrationCredentialsHelper = (Binding<RegistrationCredentialsHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.RegistrationCredentialsHelper", ReviewAndReservePresenter.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ReviewAndReservePresenter.class, getClass().getClassLoader());
    accountManager = (Binding<AccountManager>) linker.requestBinding("com.dranoza.dranoza.shared.AccountManager", ReviewAndReservePresenter.class, getClass().getClassLoader());
    registerDeviceRequestFactory = (Binding<RegisterDeviceRequestFactory>) linker.requestBinding("com.dranoza.dranoza.helpers.RegisterDeviceRequestFactory", ReviewAndReservePresenter.class, getClass().getClassLoader());
    times = (Binding<TimesSelectionManager>) linker.requestBinding("com.dranoza.dranoza.ui.book.reviewandreserve.TimesSelectionManager", ReviewAndReservePresenter.class, getClass().getClassLoader());
    tracker = (Binding<Tracker>) linker.requestBinding("com.dranoza.dranoza.tracking.Tracker", ReviewAndReservePresenter.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.FormatHelper", ReviewAndReservePresenter.class, getClass().getClassLoader());
    searchHelper = (Binding<SearchHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.SearchHelper", ReviewAndReservePresenter.class, getClass().getClassLoader());
    resourceHelper = (Binding<ResourceHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.ResourceHelper", ReviewAndReservePresenter.class, getClass().getClassLoader());
    optimizelyHelper = (Binding<OptimizelyHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.OptimizelyHelper", ReviewAndReservePresenter.class, getClass().getClassLoader());
  }

  /**
   * Every binding goes into getBindings, the set of dependencies that get needs. Nothing goes into
   * injectMembersBindings, because the presenter receives all of its dependencies through its
   * constructor.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(timeHelper);
    getBindings.add(rxSchedulerFactory);
    getBindings.add(registrationCredentialsHelper);
    getBindings.add(bus);
    getBindings.add(accountManager);
    getBindings.add(registerDeviceRequestFactory);
    getBindings.add(times);
    getBindings.add(tracker);
    getBindings.add(formatHelper);
    getBindings.add(searchHelper);
    getBindings.add(resourceHelper);
    getBindings.add(optimizelyHelper);
  }

  @Override
  public ReviewAndReservePresenter get() {
    // The arguments follow the order of the presenter's constructor parameters. Each dependency
    // value is read at call time from its own binding.
    return new ReviewAndReservePresenter(timeHelper.get(), rxSchedulerFactory.get(), registrationCredentialsHelper.get(), bus.get(), accountManager.get(), registerDeviceRequestFactory.get(), times.get(), tracker.get(), formatHelper.get(), searchHelper.get(), resourceHelper.get(), optimizelyHelper.get());
  }

}
