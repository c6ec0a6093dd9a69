/*
 * Wraps any object so that as(type) gives an Optional of it cast to that type, or an empty
 * Optional when the object is null or of another type.
 */
package com.dranoza.dranoza.shared.optionals;

import java8.util.Optional;

public class InstanceOf {

    private final Object object;

    private InstanceOf(final Object object) {
        this.object = object;
    }

    public static InstanceOf get(Object object) {
        return new InstanceOf(object);
    }

    public <T> Optional as(Class<T> clazz) {
        return clazz.isInstance(object)
            ? Optional.of(clazz.cast(object))
            : Optional.empty();
    }
}
