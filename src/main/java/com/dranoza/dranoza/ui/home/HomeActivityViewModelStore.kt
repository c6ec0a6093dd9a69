/*
 * Supplies the activity's ViewModelStore on demand, so ViewModels live as long as the activity and
 * survive configuration changes.
 */
package com.dranoza.dranoza.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class HomeActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
