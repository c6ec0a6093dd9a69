/*
 * Adapts thirty no-argument bodies in RewardsScreenKt to Function0. An instance holds only its id,
 * and invoke calls the body with the matching number and returns whatever that body returns. Ids 0
 * through 28 each name one body; every other id, including 29 and negative values, falls to the
 * final body.
 */
package com.dranoza.dranoza.ui.rewards

// Dispatches to the no-argument lambda body selected by the class id.
public class RewardsScreenKtStatelessAction(classId: Int) : Function0<Any?> {
  /**
   * This is the only state, so two instances with the same id behave identically when invoked.
   */
  @JvmField
  public val `$r8$classId`: Int = classId

  public override fun invoke(): Any? {
    // No argument or captured value is passed on, so each call with a given id runs the same body
    // with no input.
    return when (`$r8$classId`) {
      0 -> RewardsScreenKt.`$r8$lambda$yhgjfUL0gL1lHrrUfOTsOJTt08c`()
      1 -> RewardsScreenKt.`$r8$lambda$VQhY3waVAzEMPlcB9b8gqPR7_ME`()
      2 -> RewardsScreenKt.`$r8$lambda$WfJpfCALFHDMkiwPzZFXqFVUBzQ`()
      3 -> RewardsScreenKt.`$r8$lambda$RVOMvU1L1UJV8FWzQFmvRSIVoSk`()
      4 -> RewardsScreenKt.`$r8$lambda$K7aONpV6g6cI5fxpI8WFeEbTx_4`()
      5 -> RewardsScreenKt.`$r8$lambda$92BlACdp0tb4ETpOsbE4WKQDhn0`()
      6 -> RewardsScreenKt.`$r8$lambda$tjp8vha5nG7dSY9TOwiGbjWA_pM`()
      7 -> RewardsScreenKt.`$r8$lambda$3oHB9i0ZNSggWhUuD2cbIhH0XAg`()
      8 -> RewardsScreenKt.`$r8$lambda$kJEr_rHAbV6FeHsLkuLJB0FiQwk`()
      9 -> RewardsScreenKt.`$r8$lambda$_S8zYsyHrffI7SXcTO0xkXxuoto`()
      10 -> RewardsScreenKt.`$r8$lambda$fp8NocUwRKqbCczdDLzc_Xie9vA`()
      11 -> RewardsScreenKt.`$r8$lambda$AML_Q3w15idCQZN7fxdc7rxuAM4`()
      12 -> RewardsScreenKt.`$r8$lambda$XxsYbfDTN2S6j4k2noNpIVqhzP8`()
      13 -> RewardsScreenKt.`$r8$lambda$5vL694XAz9jO9jrvm1cwHXoMVB0`()
      14 -> RewardsScreenKt.`$r8$lambda$X7QsBJNQM1OF7yUCACsk97Wd9cY`()
      15 -> RewardsScreenKt.`$r8$lambda$2qlQT6prfCgEpgxiKTxkrJzG9hA`()
      16 -> RewardsScreenKt.`$r8$lambda$d5vG_rkY9L_qwr2MJ4lVZWxP_fI`()
      17 -> RewardsScreenKt.`$r8$lambda$OHcZDDqoHzFUzrIdJVib_jl4HNg`()
      18 -> RewardsScreenKt.`$r8$lambda$H75129NEoGeQ6h4OrgnWSXmM9rw`()
      19 -> RewardsScreenKt.`$r8$lambda$7EA_mca_vwdQtL74javcld1Rzl4`()
      20 -> RewardsScreenKt.`$r8$lambda$eZFy6S_q76PE_WzYxh4p1gg5MwU`()
      21 -> RewardsScreenKt.`$r8$lambda$_TX_JzWLAoeMPQO_8PZbhjL_Tn4`()
      22 -> RewardsScreenKt.`$r8$lambda$w24jWpfWVlT7QA2nth4UTH06gfc`()
      23 -> RewardsScreenKt.`$r8$lambda$5ZBNT__XLxU5BkMVJWjBx4GHamM`()
      24 -> RewardsScreenKt.`$r8$lambda$1ik1DL8PgmFHhMluoNpuD2K4TYU`()
      25 -> RewardsScreenKt.`$r8$lambda$oFjKgoCZFe88xlgL7qc15_Vm3es`()
      26 -> RewardsScreenKt.`$r8$lambda$5G9eRy4DYvT61PRw5b39LGdUBGA`()
      27 -> RewardsScreenKt.`$r8$lambda$pACdfMVzwvun0V08QFrsX54cTN8`()
      // Id 28 is the last explicit case; the branch below catches every remaining id.
      28 -> RewardsScreenKt.`$r8$lambda$S4O_m_i_ZfdqguzsybeeOVvbH7c`()
      else -> RewardsScreenKt.`$r8$lambda$eA7_1QeMiQcS2oGKKGQx0h0mdM8`()
    }
  }
}
