/*
 * Extra keys shared by the gallery's intent builder and its presenter.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

internal const val IMAGE_INDEX_EXTRA = "IMAGE_INDEX_EXTRA"
internal const val IMAGE_URLS_EXTRA = "IMAGE_URLS_EXTRA"
