/*
 * Holds a list of Long ids on success, or a Failure object with no detail.
 */
package com.dranoza.dranoza.api.repositories

interface HelpCentreUpdateResult
{
    data class Success(val ids: List<Long>) : HelpCentreUpdateResult

    object Failure : HelpCentreUpdateResult
}
