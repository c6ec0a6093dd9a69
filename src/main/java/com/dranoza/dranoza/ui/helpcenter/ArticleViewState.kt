/*
 * Immutable pair of article title and body text for display.
 */
package com.dranoza.dranoza.ui.helpcenter

data class ArticleViewState(val title: String, val body: String)
