/*
 * Wraps a simple vehicle feature layout that is inflated and attached in the constructor. It
 * exposes its binding so callers can fill the views in code.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.databinding.VehicleFeatureSimpleItemBinding

class SimpleVehicleFeatureItem(context: Context) : ConstraintLayout(context, null, 0) {

    val bindingItem =
        VehicleFeatureSimpleItemBinding.inflate(layoutInflater, this, true)
}
