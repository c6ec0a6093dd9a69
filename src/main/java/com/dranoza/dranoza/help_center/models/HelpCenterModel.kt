/*
 * Adds an integer modelType tag to UniqueId for help center models.
 */
package com.dranoza.dranoza.help_center.models

import com.dranoza.dranoza.helpers.UniqueId

interface HelpCenterModel : UniqueId {
    val modelType: Int
}
