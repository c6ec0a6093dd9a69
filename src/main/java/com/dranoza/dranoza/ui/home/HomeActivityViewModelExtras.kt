/*
 * Produces CreationExtras for ViewModel creation, using a caller-supplied producer first and the
 * activity's defaults otherwise.
 */
package com.dranoza.dranoza.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class HomeActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the activity defaults are used only when no
        // producer was given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
