/*
 * Property delegate that keeps a Boolean in the owning view model's saved-state handle under a
 * fixed key.
 */
package com.dranoza.dranoza.ui.architecture

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanSavedStateDelegate(private val key: String) :
    ReadWriteProperty<BaseViewModel, Boolean> {
    override fun getValue(
        thisRef: BaseViewModel,
        property: KProperty<*>
    ): Boolean {
        // Reads false when the handle is null or holds no value for the key; writes are dropped
        // when the handle is null.
        return thisRef.savedStateHandle?.get<Boolean>(key) ?: false
    }

    override fun setValue(
        thisRef: BaseViewModel,
        property: KProperty<*>,
        value: Boolean
    ) {
        thisRef.savedStateHandle?.set(key, value)
    }
}
