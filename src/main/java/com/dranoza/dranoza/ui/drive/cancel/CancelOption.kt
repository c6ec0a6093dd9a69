/*
 * A cancel reason, pairing a stable id with its localized display text.
 */
package com.dranoza.dranoza.ui.drive.cancel

data class CancelOption(val id: String, val name: String)
