package com.dranoza.dranoza.ui.architecture

import android.content.Intent

/**
 * Wraps a navigation result.
 *
 * @param resultCode the resultCode returned from the activity.
 * @param data the data returned from the activity.
 */
data class NavigationResult(val resultCode: Int, val data: Intent? = null)
