/*
 * A ConstraintLayout that fills itself from the error snackbar layout and serves as snackbar
 * content whose in and out animation callbacks do nothing.
 */
package com.dranoza.dranoza.ui.shared.snackbar

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.dranoza.dranoza.R

class ErrorSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        // Passing this as the root attaches the inflated views directly as its children.
        inflate(context, R.layout.view_error_snackbar, this)
    }

    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
