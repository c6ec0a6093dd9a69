/*
 * Routes two-argument callbacks to SearchResultsFragment handlers chosen by classId. Cases 0 and 1
 * take a Composer and Int flags, while case 2 and every other number take a String and a Bundle.
 */
package com.dranoza.dranoza.ui.book

import android.os.Bundle
import androidx.compose.runtime.Composer

// Routes a two-argument callback to the fragment handler selected by classId.
class SearchResultsFragmentTwoArgumentDispatcher(
  private val fragment: SearchResultsFragment,
  private val classId: Int
) : Function2<Any?, Any?, Any?> {
  public override fun invoke(first: Any?, second: Any?): Any? = when (classId) {
    0 -> fragment.action3_0(first as Composer, second as Int)
    1 -> fragment.action3_1(first as Composer, second as Int)
    2 -> fragment.action3_2(first as String, second as Bundle)
    else -> fragment.action3Default(first as String, second as Bundle)
  }
}
