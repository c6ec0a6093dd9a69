/*
 * A ConstraintLayout built only from code, with no AttributeSet. It inflates its item layout into
 * itself and exposes the binding so callers fill in the views.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.databinding.VehicleFeatureItemBinding

class VehicleFeatureItem(context: Context) : ConstraintLayout(context, null, 0) {

    val bindingItem = VehicleFeatureItemBinding.inflate(layoutInflater, this, true)
}
