/*
 * Stand-in for dagger.internal.Binding of Dagger 1 (com.squareup.dagger:dagger:1.2.5), which is not
 * on the class path because it clashes with Dagger 2. Only what the generated $$InjectAdapter and
 * $$ModuleAdapter classes use.
 */
package dagger.internal;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects one type: get() builds an instance, injectMembers() fills the fields of an existing one.
 * Adapters request their dependencies from the Linker in attach().
 */
public abstract class Binding<T> implements Provider<T>, MembersInjector<T> {
    protected static final boolean IS_SINGLETON = true;
    protected static final boolean NOT_SINGLETON = false;

    /** The key under which get() is offered, or null when the type can only be members-injected. */
    public final String provideKey;
    /** The key under which injectMembers() is offered. */
    public final String membersKey;
    /** The object that asked for this binding, for error messages. */
    public final Object requiredBy;

    private final boolean singleton;
    private boolean library;
    private boolean linked;

    protected Binding(String provideKey, String membersKey, boolean singleton, Object requiredBy) {
        this.provideKey = provideKey;
        this.membersKey = membersKey;
        this.singleton = singleton;
        this.requiredBy = requiredBy;
    }

    /** Requests the bindings this one depends on. */
    public void attach(Linker linker) {
    }

    @Override
    public void injectMembers(T t) {
        // Nothing to inject by default.
    }

    @Override
    public T get() {
        throw new UnsupportedOperationException("No injectable constructor on " + provideKey + " (required by " + requiredBy + ")");
    }

    /** Adds the bindings used by get() to getBindings and those used by injectMembers() to the other set. */
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    }

    public boolean isSingleton() {
        return singleton;
    }

    public boolean library() {
        return library;
    }

    public void setLibrary(boolean library) {
        this.library = library;
    }

    public boolean isLinked() {
        return linked;
    }

    void setLinked() {
        linked = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[provideKey=\"" + provideKey + "\", memberskey=\"" + membersKey + "\"]";
    }
}
