/*
 * A ConstraintLayout that inflates the zip snackbar layout into itself and acts as snackbar
 * content; both animation callbacks return Unit and animate nothing.
 */
package com.dranoza.dranoza.ui.shared.snackbar

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.dranoza.dranoza.R

class ZipSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        inflate(context, R.layout.view_zip_snackbar, this)
    }

    /**
     * Delay and duration are ignored, so the content shows without any animation of its own.
     */
    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
