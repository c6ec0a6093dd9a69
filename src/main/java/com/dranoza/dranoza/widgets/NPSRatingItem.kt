/*
 * Shows the NPS rating item layout inside a ConstraintLayout built from code, with its binding
 * public.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.databinding.NpsRatingItemBinding

class NPSRatingItem(
    context: Context
) : ConstraintLayout(context, null, 0) {
    /**
     * Inflates into this view, so callers reach children through bindingItem.
     */
    val bindingItem = NpsRatingItemBinding.inflate(layoutInflater, this, true)
}
