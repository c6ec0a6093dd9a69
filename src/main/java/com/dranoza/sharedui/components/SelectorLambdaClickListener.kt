/*
 * Click listener that runs the given lambda, then requests focus on the selector's inflated root
 * view.
 */
package com.dranoza.sharedui.components

import android.view.View

class SelectorLambdaClickListener(
    val lambda: () -> Unit,
    val selector: CountrySelector
) : View.OnClickListener {

    override fun onClick(view: View) {
        lambda.invoke()
        selector.binding.root.requestFocus()
    }
}
