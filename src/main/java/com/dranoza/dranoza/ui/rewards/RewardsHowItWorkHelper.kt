/*
 * Loads the rewards parameters from the repository and turns them into the "how it works" view
 * state through the converter. It returns null when that fails.
 */
package com.dranoza.dranoza.ui.rewards

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.RewardsParameters

class RewardsHowItWorkHelper(
  val rewardsRepository: RewardsRepository,
  val rewardsConverter: RewardsConverter
) {
  /**
   * Suspends on the repository call. A null driver is treated as non-UK.
   */
  suspend fun getRewardsHowItWorksState(
    driver: Driver?,
    selectedAccount: DriverAccount
  ): RewardsHowItWorksViewState? {
    val rewardsResult = rewardsRepository.getRewardsParameters()
    if (rewardsResult is Result.Success) {
      (rewardsResult.data as RewardsParameters?)?.let { parameters ->
        return rewardsConverter.toRewardsHowItWorksViewState(
          parameters,
          driver?.isUKDriver ?: false, selectedAccount.isCAUser()
        )
      }
    }
    // This null covers both a non-Success result and a Success whose data is null.
    return null
  }
}
