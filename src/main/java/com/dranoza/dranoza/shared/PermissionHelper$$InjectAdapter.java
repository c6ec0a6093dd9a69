package com.dranoza.dranoza.shared;

import com.dranoza.dranoza.helpers.LoggingHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} implementation for
 * {@link com.dranoza.dranoza.shared.PermissionHelper}.
 */
public final class PermissionHelper$$InjectAdapter extends Binding<PermissionHelper> {
    private Binding<LoggingHelper> loggingHelper;

    /** This constructor sets the values for the binding's provides key, its members key,
     * whether or not it is a singleton, and its java class literal. */
    public PermissionHelper$$InjectAdapter() {
        // The true flag marks the binding as a singleton, matching @Singleton on PermissionHelper.
        super("com.dranoza.dranoza.shared.PermissionHelper", "members/com.dranoza.dranoza.shared.PermissionHelper", true, PermissionHelper.class);
    }

    @Override public void attach(Linker linker) {
        // The key must equal LoggingHelper's full class name. attach must run before get, or
        // loggingHelper is still null.
        loggingHelper = (Binding<LoggingHelper>) linker.requestBinding("com.dranoza.dranoza.helpers.LoggingHelper", PermissionHelper.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // LoggingHelper is a constructor dependency only. No member-injection bindings are needed.
        getBindings.add(loggingHelper);
    }

    @Override
    public PermissionHelper get() {
        // Builds a new instance on every call.
        return new PermissionHelper(loggingHelper.get());
    }

}
