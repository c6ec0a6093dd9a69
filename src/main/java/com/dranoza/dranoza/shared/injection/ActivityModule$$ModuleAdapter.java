/*
 * Describes ActivityModule to Dagger. The constructor declares the members-injection keys the
 * module serves, and getBindings adds one binding that supplies a Context qualified by
 * ForActivity. That binding keeps the module instance and calls provideActivityContext on get. The
 * Context returned is therefore the activity the module was built with.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for ActivityModule.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  private static final String[] INJECTS = { "members/com.dranoza.dranoza.helpers.DialerHelper", "members/com.dranoza.dranoza.helpers.DynamoDBHelper", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // Not complete means its bindings may rely on ones from other modules; library means bindings
    // that go unused are not reported.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ActivityModule module) {
    // This key string must match what ForActivity Context injection points ask for, or they will
    // not see this binding.
    map.contributeProvidesBinding("@com.dranoza.libui.inject.ForActivity()/android.content.Context", new ProvideActivityContextProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which was declared by calling
   * {@link ActivityModule#provideActivityContext()}.
   */
  public static final class ProvideActivityContextProvidesAdapter extends ProvidesBinding<Context>  {
    private final ActivityModule module;

    public ProvideActivityContextProvidesAdapter(ActivityModule module) {
      // true marks the binding as singleton, matching @Singleton on the provider method.
      super("@com.dranoza.libui.inject.ForActivity()/android.content.Context", true, "com.dranoza.dranoza.shared.injection.ActivityModule", "provideActivityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideActivityContext();
    }
  }
}
