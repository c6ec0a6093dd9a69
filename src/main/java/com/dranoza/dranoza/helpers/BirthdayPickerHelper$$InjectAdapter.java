/*
 * Lets the Dagger graph build BirthdayPickerHelper as a singleton under the class's key. attach
 * looks up the TimeHelper binding through the linker, and getDependencies reports it so the graph
 * can check it. get then calls the constructor with the TimeHelper instance, so attach must run
 * first or get throws on a null field.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A per-type dependency injector.
 * Finds a matching constructor and fulfills the required dependencies of that constructor.
 */
public final class BirthdayPickerHelper$$InjectAdapter extends Binding<BirthdayPickerHelper> {
  private Binding<TimeHelper> timeHelper;

  public BirthdayPickerHelper$$InjectAdapter() {
    super("com.dranoza.dranoza.helpers.BirthdayPickerHelper", "members/com.dranoza.dranoza.helpers.BirthdayPickerHelper", true, BirthdayPickerHelper.class);

  }

  @Override
  public void attach(Linker linker) {
    timeHelper = (Binding<TimeHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.TimeHelper", BirthdayPickerHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(timeHelper);
  }

  @Override
  public BirthdayPickerHelper get() {
    // Builds a new object on each call; reuse comes from the singleton flag given to the base
    // class.
    return new BirthdayPickerHelper(timeHelper.get());
  }
}
