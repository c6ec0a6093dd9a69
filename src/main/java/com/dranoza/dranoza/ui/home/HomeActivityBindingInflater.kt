/*
 * Inflates the home screen's view binding from the given activity's layout inflater when invoked,
 * so the activity can defer building it.
 */
package com.dranoza.dranoza.ui.home

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dranoza.dranoza.databinding.ActivityHomeBinding

private class HomeActivityBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Each call inflates a new view hierarchy, so a second call does not return the first
        // binding.
        return ActivityHomeBinding.inflate(activity.layoutInflater)
    }
}
