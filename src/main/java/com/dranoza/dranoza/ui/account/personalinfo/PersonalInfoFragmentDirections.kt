/*
 * Supplies the navigation actions from the personal info screen to its five update screens. Each
 * factory wraps one action id in an ActionOnlyNavDirections, so none of these navigations carries
 * arguments.
 */
package com.dranoza.dranoza.ui.account.personalinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranoza.dranoza.R

/**
 * The private constructor leaves the companion object as the only way to get these directions.
 */
class PersonalInfoFragmentDirections private constructor() {
  companion object {
    fun actionPersonalInfoToUpdateEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_info_to_update_email)

    fun actionPersonalInfoToUpdateLicense(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_info_to_update_license)

    fun actionPersonalInfoToUpdateName(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_info_to_update_name)

    fun actionPersonalInfoToUpdatePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_info_to_update_password)

    fun actionPersonalInfoToUpdatePhone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personal_info_to_update_phone)
  }
}
