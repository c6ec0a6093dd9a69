/*
 * Stand-in for com.adyen.checkout.core.Environment of the Adyen Checkout Android SDK v5 (not
 * served at v5). Only the members the app calls. The stand-in talks to no Adyen host, so an
 * environment is only a name.
 */
package com.adyen.checkout.core

class Environment private constructor(val name: String) {

    override fun toString(): String = name

    companion object {
        @JvmField
        val TEST = Environment("test")

        @JvmField
        val EUROPE = Environment("live-eu")

        @JvmField
        val UNITED_STATES = Environment("live-us")

        @JvmField
        val AUSTRALIA = Environment("live-au")
    }
}
