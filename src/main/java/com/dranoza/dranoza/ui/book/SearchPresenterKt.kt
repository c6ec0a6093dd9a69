/*
 * Holds the search presenter's log tag and abandonment-search constant, which Java callers see
 * under the class name SearchPresenterKt.
 */
@file:JvmName("SearchPresenterKt")

package com.dranoza.dranoza.ui.book

internal val TAG = SearchPresenter::class.java.simpleName

const val ABANDONMENT_SEARCH = "abandonment-search"
