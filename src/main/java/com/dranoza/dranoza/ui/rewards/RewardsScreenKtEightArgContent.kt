/*
 * Captures eight values for one of three composable bodies, from the rewards screen, the
 * add-credit sheet and the help-option error screen, and replays them when called with a Composer
 * and an int. Each constructor fixes the class id and spreads its arguments over the eight slots
 * in its own order. invoke casts the untyped slots back and passes everything to the chosen body
 * in the same order as that constructor's parameters.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.dranoza.dranoza.ui.account.wallet.AddCreditBottomSheetKt
import com.dranoza.dranoza.ui.account.wallet.AddCreditViewState
import com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorScreenKt
import com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorViewState
import com.dranoza.dranoza.ui.shared.LocationAndSupportViewState

// Shared holder for three composable lambdas; the class id picks the body and the meaning of each slot.
public class RewardsScreenKtEightArgContent : Function2<Any?, Any?, Any?> {
  /**
   * Set only by the constructor used: 1 for the keyboard variant, 0 for the rewards variant and 2
   * for the location variant.
   */
  @JvmField public val `$r8$classId`: Int
  /**
   * The untyped slots change meaning per id; f$4, for example, holds an AddCreditViewState for id
   * 1, a Function1 for id 0 and a SnackbarHostState for id 2. Only f$1, f$2 and f$3 keep one
   * function type across all constructors.
   */
  @JvmField public val `f$0`: Any?
  @JvmField public val `f$5`: Any?
  @JvmField public val `f$4`: Any?
  @JvmField public val `f$1`: Function0<*>?
  @JvmField public val `f$2`: Function1<*, *>?
  @JvmField public val `f$6`: Any?
  @JvmField public val `f$3`: Function0<*>?
  @JvmField public val `f$7`: Any?

  public constructor(
    controller: SoftwareKeyboardController?,
    requester: FocusRequester?,
    state: AddCreditViewState?,
    function: Function0<*>?,
    function1: Function1<*, *>?,
    source: MutableInteractionSource?,
    function2: Function0<*>?,
    state1: MutableState<*>?,
  ) {
    // The slot order differs from the parameter order, with requester in f$5 and state in f$4, and
    // invoke reads them back from those same slots.
    `$r8$classId` = 1
    `f$0` = controller
    `f$5` = requester
    `f$4` = state
    `f$1` = function
    `f$2` = function1
    `f$6` = source
    `f$3` = function2
    `f$7` = state1
  }

  public constructor(
    state: RewardsViewState?,
    function: Function0<*>?,
    function1: Function1<*, *>?,
    function2: Function0<*>?,
    function3: Function1<*, *>?,
    function4: Function0<*>?,
    function5: Function1<*, *>?,
    function6: Function1<*, *>?,
  ) {
    `$r8$classId` = 0
    `f$0` = state
    `f$1` = function
    `f$2` = function1
    `f$3` = function2
    `f$4` = function3
    `f$5` = function4
    `f$6` = function5
    `f$7` = function6
  }

  public constructor(
    state: LocationAndSupportViewState?,
    state1: SnackbarHostState?,
    function: Function0<*>?,
    state2: HelpOptionErrorViewState?,
    function1: Function0<*>?,
    function2: Function0<*>?,
    function3: Function1<*, *>?,
    function4: Function0<*>?,
  ) {
    // Here the third parameter goes to f$1 and the seventh, the only Function1, to f$2, so that
    // slot keeps its Function1 type.
    `$r8$classId` = 2
    `f$0` = state
    `f$4` = state1
    `f$1` = function
    `f$6` = state2
    `f$3` = function1
    `f$5` = function2
    `f$2` = function3
    `f$7` = function4
  }

  /**
   * p2 must be a non-null Int and the slots must hold the types the id expects; otherwise a cast
   * throws when invoked.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (`$r8$classId`) {
      0 -> {
        val state = `f$0` as RewardsViewState?
        val function = `f$4` as Function1<*, *>?
        val function1 = `f$5` as Function0<*>?
        val function2 = `f$6` as Function1<*, *>?
        val function3 = `f$7` as Function1<*, *>?
        val composer = p1 as Composer?
        val changed = p2 as Int
        RewardsScreenKt.`$r8$lambda$9h5m3SyfoKN1O7VmDUehqiCP_Uk`(state, `f$1`, `f$2`, `f$3`, function, function1, function2, function3, composer, changed)
      }
      1 -> {
        val controller = `f$0` as SoftwareKeyboardController?
        val requester = `f$5` as FocusRequester?
        val state = `f$4` as AddCreditViewState?
        val source = `f$6` as MutableInteractionSource?
        val state1 = `f$7` as MutableState<*>?
        val composer = p1 as Composer?
        val changed = p2 as Int
        AddCreditBottomSheetKt.`$r8$lambda$1ZnNRAL_4uN9BnJuC6X2C6o1MAY`(controller, requester, state, `f$1`, `f$2`, source, `f$3`, state1, composer, changed)
      }
      else -> {
        val state = `f$0` as LocationAndSupportViewState?
        val state1 = `f$4` as SnackbarHostState?
        val state2 = `f$6` as HelpOptionErrorViewState?
        val function = `f$5` as Function0<*>?
        val function1 = `f$7` as Function0<*>?
        val composer = p1 as Composer?
        val changed = p2 as Int
        HelpOptionErrorScreenKt.`$r8$lambda$f9PTIsotSlpCnvZKgSOViCYb2EI`(state, state1, `f$1`, state2, `f$3`, function, `f$2`, function1, composer, changed)
      }
    }
  }
}
