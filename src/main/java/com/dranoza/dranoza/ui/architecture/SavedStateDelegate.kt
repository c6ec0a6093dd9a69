/*
 * Property delegate that reads and writes a value under a fixed key through the owning
 * BaseViewModel's savedStateHandle.
 */
package com.dranoza.dranoza.ui.architecture

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateDelegate<T>(private val key: String) : ReadWriteProperty<BaseViewModel, T> {
    override fun getValue(thisRef: BaseViewModel, property: KProperty<*>): T {
        // A null savedStateHandle makes this return null.
        return thisRef.savedStateHandle?.get<T>(key) as T
    }

    override fun setValue(thisRef: BaseViewModel, property: KProperty<*>, value: T) {
        thisRef.savedStateHandle?.set(key, value)
    }
}
