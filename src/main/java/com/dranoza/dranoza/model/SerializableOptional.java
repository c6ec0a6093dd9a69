/*
 * Wraps a possibly null Serializable value so it can be kept in serialized state, and converts it
 * to a java8.util Optional through toOptional when needed. Null stands for absent, so from(null)
 * and absent() give equal instances.
 */
package com.dranoza.dranoza.model;

import java.io.Serializable;

import java8.util.Optional;

public class SerializableOptional<T extends Serializable> implements Serializable {

    public static <T extends Serializable> SerializableOptional<T> from(T value) {
        return new SerializableOptional<>(value);
    }

    public static <T extends Serializable> SerializableOptional<T> absent() {
        return new SerializableOptional<>(null);
    }

    private final T value;

    public SerializableOptional(T value) {

        this.value = value;
    }

    public Optional<T> toOptional() {
        return Optional.ofNullable(value);
    }

    public boolean isPresent() {
        return !(value == null);
    }

    /**
     * Returns null instead of throwing when the value is absent, so callers should check isPresent
     * first.
     */
    public T get() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false; }

        SerializableOptional<?> that = (SerializableOptional<?>) obj;

        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // An absent value hashes to 0, which matches equals treating any two absent wrappers as
        // equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return isPresent() ? value.toString() : "absent";
    }
}
