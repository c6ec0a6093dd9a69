/*
 * Supplies the fragment's arguments Bundle on demand. When no arguments were set, it fails with an
 * IllegalStateException that names the fragment.
 */
package com.dranoza.dranoza.ui.book

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsArgumentsProducer(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
