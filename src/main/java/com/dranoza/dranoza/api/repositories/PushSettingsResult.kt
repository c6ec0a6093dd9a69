/*
 * Results of push settings calls: loaded settings, a failure reason, or a bare update success.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.PushSettings

sealed class PushSettingsResult {
  data class Success(val pushSettings: PushSettings) : PushSettingsResult()
  data class Failure(val reason: String) : PushSettingsResult()
  object UpdateSuccess : PushSettingsResult()
}
