/*
 * Gives lazy ViewModel lookup the activity's default factory, read at each call rather than when
 * this object is built.
 */
package com.dranoza.dranoza.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class HomeActivityDefaultViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
