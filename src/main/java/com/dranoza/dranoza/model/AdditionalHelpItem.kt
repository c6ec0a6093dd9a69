/*
 * A typed help entry whose text, link, linkText and bullet items are optional and default to null.
 */
package com.dranoza.dranoza.model

data class AdditionalHelpItem(
    val type: HelpItemType,
    val text: String? = null,
    val link: String? = null,
    val linkText: String? = null,
    val items: List<BulletItem>? = null
)
