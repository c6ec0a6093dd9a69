/*
 * Holds the pattern that extracts article ids from help-center links.
 */
@file:JvmName("ArticleViewModelKt")

package com.dranoza.dranoza.ui.helpcenter

internal val helpCenterArticlePattern = Regex("^https?://support.carshare.example/.*articles/+(\\d+)")
