/*
 * Builds the ordered list of rules-of-road pages, each a fragment made from string and drawable
 * resource ids. The first page carries the real-time rules and is flagged as first; the second
 * holds the simple rules, where one subtitle depends on the account. Every call creates new
 * fragment instances, and list order sets the page indexes.
 */
package com.dranoza.dranoza.ui.onboarding.pager

import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.DriverAccount

class RulesOfRoadPagerAdapterHelper {

    private fun getRealTimeRulesPagerFragment(): RulesOfRoadPagerFragment =
        RulesOfRoadPagerFragment.newInstance(
            rulesOfRoad1Title = R.string.rules_of_road1_title,
            rulesOfRoad1Subtitle = R.string.rules_of_road1_subtitle,
            rulesOfRoad1Drawable = R.drawable.ic_take_pictures,
            rulesOfRoad2Title = R.string.rules_of_road2_title,
            rulesOfRoad2Subtitle = R.string.rules_of_road2_subtitle,
            rulesOfRoad2Drawable = R.drawable.ic_rate_your_car,
            rulesOfRoad3Title = R.string.rules_of_road3_title,
            rulesOfRoad3Subtitle = R.string.rules_of_road3_subtitle,
            rulesOfRoad3Drawable = R.drawable.ic_report_issue,
            isFirstPage = true
        )

    private fun getSimpleRulesPagerFragment(account: DriverAccount): RulesOfRoadPagerFragment =
        RulesOfRoadPagerFragment.newInstance(
            rulesOfRoad1Title = R.string.rules_of_road4_title,
            rulesOfRoad1Subtitle = R.string.rules_of_road4_subtitle,
            rulesOfRoad1Drawable = R.drawable.ic_car_clean,
            rulesOfRoad2Title = R.string.rules_of_road5_title,
            rulesOfRoad2Subtitle = getSubtitle2(account),
            rulesOfRoad2Drawable = R.drawable.ic_fuel_up,
            rulesOfRoad3Title = R.string.rules_of_road6_title,
            rulesOfRoad3Subtitle = R.string.rules_of_road6_subtitle,
            rulesOfRoad3Drawable = R.drawable.ic_return_on_time
        )

    /**
     * Accounts with gasIncluded get the standard fuel subtitle; others get the no-gas variant.
     */
    private fun getSubtitle2(account: DriverAccount) = if (account.gasIncluded)
        R.string.rules_of_road5_subtitle
    else
        R.string.rules_of_road5_subtitle_no_gas

    /**
     * Index 0 is the first page and index 1 the last, so this list's size is what the view model's
     * final-page check counts.
     */
    fun getPagerFragmentList(account: DriverAccount): List<RulesOfRoadPagerFragment> = listOf(
        getRealTimeRulesPagerFragment(),
        getSimpleRulesPagerFragment(account)
    )
}
