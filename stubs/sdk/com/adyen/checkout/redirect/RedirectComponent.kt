/*
 * Stand-in for com.adyen.checkout.redirect.RedirectComponent of the Adyen Checkout Android SDK v5
 * (not served at v5). Only the members the app calls.
 */
package com.adyen.checkout.redirect

import android.content.Context

class RedirectComponent private constructor() {
    companion object {
        private const val REDIRECT_RESULT_SCHEME = "adyencheckout://"

        /**
         * The URL a redirect payment returns to: the SDK scheme with the app's package name.
         */
        @JvmStatic
        fun getReturnUrl(context: Context): String = REDIRECT_RESULT_SCHEME + context.packageName
    }
}
