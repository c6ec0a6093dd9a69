/*
 * Stand-in for dagger.internal.Linker of Dagger 1 (com.squareup.dagger:dagger:1.2.5). It resolves
 * keys to bindings: installed (module) bindings first, then the generated Name$$InjectAdapter class
 * of the key's type, loaded by reflection as Dagger 1 did.
 */
package dagger.internal;

import java.util.HashMap;
import java.util.Map;

public class Linker {
    private static final String MEMBERS_PREFIX = "members/";

    private final Map<String, Binding<?>> bindings = new HashMap<>();

    /** Makes every binding of the group available by its key. */
    public void installBindings(BindingsGroup toInstall) {
        for (Map.Entry<String, Binding<?>> entry : toInstall.entrySet()) {
            bindings.put(entry.getKey(), entry.getValue());
        }
    }

    public Binding<?> requestBinding(String key, Object requiredBy, ClassLoader classLoader) {
        return requestBinding(key, requiredBy, classLoader, true, true);
    }

    /**
     * Returns the binding for key, creating and attaching an injection adapter when none is
     * installed. Throws IllegalStateException when the key cannot be bound.
     */
    public Binding<?> requestBinding(String key, Object requiredBy, ClassLoader classLoader,
                                     boolean mustHaveInjections, boolean library) {
        Binding<?> binding = bindings.get(key);
        if (binding != null) {
            return binding;
        }
        binding = createAdapter(key, requiredBy, classLoader);
        binding.setLibrary(library);
        // Stored before attach, so bindings that depend on each other resolve to the same instance.
        bindings.put(key, binding);
        binding.attach(this);
        binding.setLinked();
        return binding;
    }

    private Binding<?> createAdapter(String key, Object requiredBy, ClassLoader classLoader) {
        String className = key.startsWith(MEMBERS_PREFIX) ? key.substring(MEMBERS_PREFIX.length()) : key;
        int generics = className.indexOf('<');
        if (generics >= 0) {
            className = className.substring(0, generics);
        }
        try {
            Class<?> adapter = Class.forName(className + "$$InjectAdapter", true, classLoader);
            return (Binding<?>) adapter.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("No binding for " + key + " required by " + requiredBy, e);
        }
    }
}
