/*
 * Immutable input for GracePeriodView; imageUrl may be null and title is shown as given.
 */
package com.dranoza.dranoza.ui.drive.zapmap

data class GracePeriodViewState(
	val imageUrl: String?,
	val title: String,
)
