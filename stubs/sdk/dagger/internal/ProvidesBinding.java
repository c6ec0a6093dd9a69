/*
 * Stand-in for dagger.internal.ProvidesBinding of Dagger 1 (com.squareup.dagger:dagger:1.2.5).
 * Only what the generated $$ModuleAdapter classes use.
 */
package dagger.internal;

/**
 * A binding made from a module's @Provides method; it has no members to inject.
 */
public abstract class ProvidesBinding<T> extends Binding<T> {
    protected final String moduleClass;
    protected final String methodName;

    public ProvidesBinding(String key, boolean singleton, String moduleClass, String methodName) {
        super(key, null, singleton, moduleClass + "." + methodName + "()");
        this.moduleClass = moduleClass;
        this.methodName = methodName;
    }

    @Override
    public abstract T get();

    @Override
    public String toString() {
        return getClass().getName() + "[key=" + provideKey + " method=" + moduleClass + "." + methodName + "()]";
    }
}
