/*
 * Stand-in for dagger.internal.BindingsGroup of Dagger 1 (com.squareup.dagger:dagger:1.2.5).
 * Only what the generated $$ModuleAdapter classes use.
 */
package dagger.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The bindings a module contributes, by key. A key may be contributed once.
 */
public class BindingsGroup {
    private final Map<String, Binding<?>> bindings = new LinkedHashMap<>();

    public Binding<?> contributeBinding(String key, Binding<?> value) {
        if (bindings.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate binding for key " + key);
        }
        bindings.put(key, value);
        return value;
    }

    public Binding<?> contributeProvidesBinding(String key, ProvidesBinding<?> value) {
        return contributeBinding(key, value);
    }

    public Binding<?> get(String key) {
        return bindings.get(key);
    }

    public Set<Map.Entry<String, Binding<?>>> entrySet() {
        return bindings.entrySet();
    }

    public int size() {
        return bindings.size();
    }
}
