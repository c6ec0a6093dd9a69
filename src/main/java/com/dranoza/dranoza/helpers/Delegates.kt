package com.dranoza.dranoza.helpers

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Builds a property delegate that keeps its value in memory and calls onChange on every
 * assignment, even when the new value equals the old one. The initial value never triggers
 * onChange.
 */
inline fun <T> observable(
    initial: T,
    crossinline onChange: (newValue: T) -> Unit
): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        private var value: T = initial
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // The value is stored before onChange runs, so a read inside the callback already sees
            // it.
            this.value = value
            onChange(value)
        }
    }
