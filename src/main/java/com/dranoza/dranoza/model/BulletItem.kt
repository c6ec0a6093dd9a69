/*
 * Immutable title and text pair, where either value may be null.
 */
package com.dranoza.dranoza.model

data class BulletItem(val title: String?, val text: String?)
