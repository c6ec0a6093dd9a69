/*
 * A parsed deep link: the destination type plus its raw query string.
 */
package com.dranoza.dranoza.ui.launch

data class DeepLink(
    val destination: DeepLinkType,
    val query: String?
)
