/*
 * Provides a Dagger binding that creates AccountProblemDialogFragment objects and fills their
 * injected fields. attach looks up one binding for each dependency by its key string through the
 * Linker, and getDependencies reports those bindings as members-injection dependencies. get builds
 * a new fragment and passes it to injectMembers, which sets the five fields and then hands the
 * object to the DialogFragment supertype binding. attach must run before get or injectMembers,
 * because until then every Binding field is null.
 */
package com.dranoza.dranoza.ui.account;

import androidx.fragment.app.DialogFragment;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AccountProblemDialogFragment$$InjectAdapter extends Binding<AccountProblemDialogFragment> {
  private Binding<WebRedirectHelper> webRedirectHelper;
  private Binding<LoggingHelper> loggingHelper;
  private Binding<DialerHelper> dialerHelper;
  private Binding<Bus> bus;
  private Binding<Tracker> tracker;
  private Binding<DialogFragment> supertype;

  /**
   * The false argument marks this binding as non-singleton, so each get call returns a new
   * fragment.
   */
  public AccountProblemDialogFragment$$InjectAdapter() {
    super("com.dranoza.dranoza.ui.account.AccountProblemDialogFragment", "members/com.dranoza.dranoza.ui.account.AccountProblemDialogFragment", false, AccountProblemDialogFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    webRedirectHelper = (Binding<WebRedirectHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.WebRedirectHelper", AccountProblemDialogFragment.class, AccountProblemDialogFragment$$InjectAdapter.class.getClassLoader());
    loggingHelper = (Binding<LoggingHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.LoggingHelper", AccountProblemDialogFragment.class, AccountProblemDialogFragment$$InjectAdapter.class.getClassLoader());
    dialerHelper = (Binding<DialerHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.DialerHelper", AccountProblemDialogFragment.class, AccountProblemDialogFragment$$InjectAdapter.class.getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AccountProblemDialogFragment.class, AccountProblemDialogFragment$$InjectAdapter.class.getClassLoader());
    tracker = (Binding<Tracker>) linker.requestBinding("com.dranoza.dranoza.tracking.Tracker", AccountProblemDialogFragment.class, AccountProblemDialogFragment$$InjectAdapter.class.getClassLoader());
    // The supertype binding is requested under a "members/" key, so it injects only the members
    // declared on DialogFragment and does not construct anything.
    supertype = (Binding<DialogFragment>) linker.requestBinding("members/androidx.fragment.app.DialogFragment", AccountProblemDialogFragment.class, AccountProblemDialogFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into injectMembersBindings and getBindings stays empty, because the
    // fragment gets its values through fields and not through its constructor.
    injectMembersBindings.add(webRedirectHelper);
    injectMembersBindings.add(loggingHelper);
    injectMembersBindings.add(dialerHelper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AccountProblemDialogFragment get() {
    AccountProblemDialogFragment result = new AccountProblemDialogFragment();
    // The fragment is built with its no-arg constructor and then receives the same field injection
    // that onAttach triggers on existing instances.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AccountProblemDialogFragment object) {
    object.webRedirectHelper = webRedirectHelper.get();
    object.loggingHelper = loggingHelper.get();
    object.dialerHelper = dialerHelper.get();
    object.bus = bus.get();
    object.tracker = tracker.get();
    // The supertype is injected after this class's own fields, so the DialogFragment-level members
    // are filled last.
    supertype.injectMembers(object);
  }

}
