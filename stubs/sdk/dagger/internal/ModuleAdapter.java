/*
 * Stand-in for dagger.internal.ModuleAdapter of Dagger 1 (com.squareup.dagger:dagger:1.2.5).
 * Only what the generated $$ModuleAdapter classes use.
 */
package dagger.internal;

/**
 * Describes one module: the keys it can inject and the @Provides bindings it contributes.
 */
public abstract class ModuleAdapter<T> {
    public final Class<T> moduleClass;
    public final String[] injectableTypes;
    public final Class<?>[] staticInjections;
    public final boolean overrides;
    public final Class<?>[] includes;
    public final boolean complete;
    public final boolean library;

    protected ModuleAdapter(Class<T> moduleClass, String[] injectableTypes, Class<?>[] staticInjections,
                            boolean overrides, Class<?>[] includes, boolean complete, boolean library) {
        this.moduleClass = moduleClass;
        this.injectableTypes = injectableTypes;
        this.staticInjections = staticInjections;
        this.overrides = overrides;
        this.includes = includes;
        this.complete = complete;
        this.library = library;
    }

    /** Adds this module's @Provides bindings to the group. */
    public void getBindings(BindingsGroup map, T module) {
    }

    /** Builds the module with its no-argument constructor. */
    protected T newModule() {
        try {
            return moduleClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException("No no-args constructor on " + moduleClass.getName(), e);
        }
    }
}
