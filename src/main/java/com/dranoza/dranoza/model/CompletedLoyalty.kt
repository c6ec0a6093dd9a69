/*
 * Groups loyalty items under a name; the list is empty unless given.
 */
package com.dranoza.dranoza.model

data class CompletedLoyalty(val name: String, val items: List<Loyalty> = emptyList())
