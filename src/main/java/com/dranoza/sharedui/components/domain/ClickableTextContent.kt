/*
 * Full text plus the parts of it that are clickable; the one-argument constructor gives no parts.
 */
package com.dranoza.sharedui.components.domain

data class ClickableTextContent(
    val fullText: CharSequence,
    val clickableText: List<ClickablePart>) {

    constructor(fullText: CharSequence) : this (fullText, listOf())
}
