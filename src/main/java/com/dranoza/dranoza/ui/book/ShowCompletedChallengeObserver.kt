/*
 * Passes every ChallengeDetail it is invoked with directly to showCompletedChallenge on the held
 * fragment.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.ChallengeDetail

internal class ShowCompletedChallengeObserver(
  private val fragment: SearchResultsFragment
) : Function1<ChallengeDetail, Unit> {
  public override fun invoke(detail: ChallengeDetail) {
    fragment.showCompletedChallenge(detail)
  }
}
