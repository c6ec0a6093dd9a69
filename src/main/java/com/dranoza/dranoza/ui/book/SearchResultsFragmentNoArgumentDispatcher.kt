package com.dranoza.dranoza.ui.book

// Routes a no-argument callback to the fragment handler selected by classId.
class SearchResultsFragmentNoArgumentDispatcher(
  private val fragment: SearchResultsFragment,
  private val classId: Int
) : Function0<Any?> {
  /**
   * Ids other than 0, 1 and 2 run action6Default. The handler's result is returned as is.
   */
  public override fun invoke(): Any? = when (classId) {
    0 -> fragment.action6_0()
    1 -> fragment.action6_1()
    2 -> fragment.action6_2()
    else -> fragment.action6Default()
  }
}
