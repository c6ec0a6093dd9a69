/*
 * Supplies the fragment's argument Bundle when asked, and fails with IllegalStateException when
 * the fragment has no arguments set.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

public class TripDetailFragmentNavArgsBundleProducer(private val thisNavArgs: Fragment) : () ->
        Bundle {
  override fun invoke(): Bundle {
    val args = thisNavArgs.arguments
    return args ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
  }
}
