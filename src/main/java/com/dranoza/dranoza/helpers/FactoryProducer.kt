/*
 * Turns a lambda into a `ViewModelProvider.Factory`. `create` ignores `modelClass` and
 * unchecked-casts the result, so the requested class must match what the lambda builds.
 */
package com.dranoza.dranoza.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class FactoryProducer<out T : ViewModel>(private val viewModelCreator: () -> T) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelCreator() as T
    }
}
