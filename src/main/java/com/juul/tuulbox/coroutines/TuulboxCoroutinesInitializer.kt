/*
 * Lets androidx.startup hand the application context to the TuulboxCoroutines object at app start,
 * with no other initializer needed first.
 */
package com.juul.tuulbox.coroutines

import android.content.Context
import androidx.startup.Initializer

internal class TuulboxCoroutinesInitializer : Initializer<TuulboxCoroutines> {

    override fun create(context: Context): TuulboxCoroutines = TuulboxCoroutines.apply {
        applicationContext = context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
