/*
 * Supplies TimesWidgetFragment instances to a Dagger object graph and fills in their injected
 * fields. The linker first calls attach to look up one binding for each of the three fields and
 * one for the BaseFragment members. getDependencies then reports those four so the graph can check
 * them. get builds a new fragment, and injectMembers copies one value from each field binding
 * before passing the same object to the superclass binding.
 */
package com.dranoza.dranoza.widgets;

import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.book.LocalDatePickerDialog;
import com.dranoza.dranoza.ui.book.LocalTimePickerDialog;
import com.dranoza.dranoza.ui.shared.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code com.dranoza.dranoza.widgets.TimesWidgetFragment} and its members.
 */
public final class TimesWidgetFragment$$InjectAdapter extends Binding<TimesWidgetFragment> {
  /**
   * Each of these stays null until attach runs, so get and injectMembers must not be called before
   * linking.
   */
  private Binding<TimeHelper> timeHelper;
  private Binding<LocalDatePickerDialog> localDatePickerDialog;
  private Binding<LocalTimePickerDialog> localTimePickerDialog;
  private Binding<BaseFragment> supertype;

  public TimesWidgetFragment$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every get call creates a separate
    // fragment.
    super("com.dranoza.dranoza.widgets.TimesWidgetFragment", "members/com.dranoza.dranoza.widgets.TimesWidgetFragment", false, TimesWidgetFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    timeHelper = (Binding<TimeHelper>)linker.requestBinding("com.dranoza.dranoza.helpers.TimeHelper", TimesWidgetFragment.class, getClass().getClassLoader());
    localDatePickerDialog = (Binding<LocalDatePickerDialog>)linker.requestBinding("com.dranoza.dranoza.ui.book.LocalDatePickerDialog", TimesWidgetFragment.class, getClass().getClassLoader());
    localTimePickerDialog = (Binding<LocalTimePickerDialog>)linker.requestBinding("com.dranoza.dranoza.ui.book.LocalTimePickerDialog", TimesWidgetFragment.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of BaseFragment, not for a way to build one,
    // so its fields are filled on the same object this adapter injects.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.dranoza.dranoza.ui.shared.BaseFragment", TimesWidgetFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(timeHelper);
    injectMembersBindings.add(localDatePickerDialog);
    injectMembersBindings.add(localTimePickerDialog);
    injectMembersBindings.add(supertype);
  }

  @Override public TimesWidgetFragment get() {
    TimesWidgetFragment result = new TimesWidgetFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TimesWidgetFragment object) {
    object.timeHelper = timeHelper.get();
    object.localDatePickerDialog = localDatePickerDialog.get();
    object.localTimePickerDialog = localTimePickerDialog.get();
    supertype.injectMembers(object);
  }

}
