package com.dranoza.dranoza.ui.book

import android.view.View

// Routes a click to the fragment handler selected by classId.
class SearchResultsFragmentClickDispatcher(
  private val fragment: SearchResultsFragment,
  private val classId: Int
) : View.OnClickListener {
  /**
   * Ids 0 and 1 have their own handlers. Every other id runs action19Default, so no click is
   * ignored.
   */
  public override fun onClick(view: View) {
    when (classId) {
      0 -> fragment.action19_0(view)
      1 -> fragment.action19_1(view)
      else -> fragment.action19Default(view)
    }
  }
}
