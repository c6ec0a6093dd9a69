/*
 * Shows a collapsible list of driver API fixtures backed by ApiFixturesRepository. Clicking the
 * title switches between two states, recorded in the arrow image's tag and rotation.
 * updateDriverFixtures builds a fresh ApiFixturesAdapter from repository.driverFixture and then
 * collapses the section. When a row is toggled or a variation is picked, the view writes the
 * change to the repository first and then rebuilds every row from the repository.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FeaturesViewBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixture
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixtureVariationViewState
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixtureViewState
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixturesAdapter
import com.dranoza.libui.ViewHelper
import javax.inject.Inject

class DriverFeaturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_DriverFeaturesView(context, attrs, defStyleAttr) {

    /**
     * Reads and stores each fixture's enabled flag and variation; being lateinit, it must be
     * injected before updateDriverFixtures or any row callback runs.
     */
    @Inject
    lateinit var repository: ApiFixturesRepository
    private val driverFeaturesViewBinding = FeaturesViewBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var formatHelper: FormatHelper

    /**
     * Replaced on every updateDriverFixtures call, and driverRefreshViewState reads this property,
     * so refreshes always go to the adapter built most recently.
     */
    lateinit var dynamicFixturesAdapter: ApiFixturesAdapter

    init {
        // Uses the EstimateDetailsView attributes for the title and arrow visibility. A missing
        // title falls back to empty text, and the typed array is recycled after use.
        val attributeSet = context.theme.obtainStyledAttributes(attrs,
            R.styleable.EstimateDetailsView, 0, 0).apply {
            driverFeaturesViewBinding.titleLabel.text = getString(R.styleable.EstimateDetailsView_title) ?: ""

            driverFeaturesViewBinding.arrowImage.visibility =
                if (getBoolean(R.styleable.EstimateDetailsView_show_more_icon, false))
                    View.VISIBLE else View.GONE

            // The tag holds the toggle state read by showCostBreakDown; starting at
            // TRIP_EXPANDABLE means the first title click runs setTripFixtureCollapsable.
            driverFeaturesViewBinding.arrowImage.tag = TRIP_EXPANDABLE
            ViewHelper.rotate(driverFeaturesViewBinding.arrowImage, EXPANDABLE_ARROW)
            setListener()
        }
        attributeSet.recycle()
    }

    var onClickListener: ((FeatureFlag, Boolean) -> Unit)? = null

    fun setStyle(titleStyle: Int) {
        driverFeaturesViewBinding.titleLabel.setTextAppearance(titleStyle)
    }

    private fun setListener() {
        driverFeaturesViewBinding.titleLabel.setOnClickListener {
            showCostBreakDown()
        }
    }

    /**
     * A tag equal to TRIP_EXPANDABLE collapses; any other tag, TRIP_COLLAPSE included, expands.
     */
    private fun showCostBreakDown() {
        if(driverFeaturesViewBinding.arrowImage.tag.toString() == TRIP_EXPANDABLE) {
            setTripFixtureCollapsable()
           return
        }
        setTripFixtureExpandable()
    }

    private fun setTripFixtureExpandable() {
        ViewHelper.rotate(driverFeaturesViewBinding.arrowImage, EXPANDABLE_ARROW)
        driverFeaturesViewBinding.arrowImage.tag = TRIP_EXPANDABLE
        driverFeaturesViewBinding.lineItems.isVisible = true
        driverFeaturesViewBinding.fixtureGroup.isVisible = true
    }

    /**
     * Hides only fixtureGroup; lineItems keeps its visibility, and setTripFixtureExpandable sets
     * both back to visible.
     */
    private fun setTripFixtureCollapsable() {
        ViewHelper.rotate(driverFeaturesViewBinding.arrowImage, COLLAPSABLE_ARROW)
        driverFeaturesViewBinding.arrowImage.tag = TRIP_COLLAPSE
        driverFeaturesViewBinding.fixtureGroup.isVisible = false
    }

    /**
     * Builds one row from the repository. A variation with no description shows its name, and it
     * is marked selected when its name equals the stored variation; null variations give an empty
     * list. Example: an enabled fixture with variations a and b and stored variation b yields a
     * unselected, b selected, and a last argument of true; with no variations that argument is
     * false.
     */
    private fun toViewState(fixture: ApiFixture): ApiFixtureViewState {
        val enabled = repository.isEnabled(fixture)
        val selectedVariation = repository.getVariation(fixture)
        val variations = fixture.variations?.map { variation ->
            ApiFixtureVariationViewState(
                variation.name,
                variation.description ?: variation.name,
                variation.name == selectedVariation
            )
        } ?: emptyList()

        return ApiFixtureViewState(
            fixture,
            repository.isEnabled(fixture),
            variations,
            enabled && !variations.isEmpty()
        )

    }

    /**
     * Creates a new adapter and layout manager on every call, then ends in the collapsed state
     * with the arrow at COLLAPSABLE_ARROW and the tag at TRIP_COLLAPSE.
     */
    fun updateDriverFixtures() {
        driverFeaturesViewBinding.lineItems.removeAllViews()
        dynamicFixturesAdapter = ApiFixturesAdapter(
                ::onDriverFixtureToggled,
                ::onDriverVariationSelected
        )
        driverFeaturesViewBinding.lineItems.adapter = dynamicFixturesAdapter
        driverFeaturesViewBinding.lineItems.layoutManager = LinearLayoutManager(context)
        dynamicFixturesAdapter.submitList(repository.driverFixture.map(::toViewState))
        setTripFixtureCollapsable()
    }

    /**
     * Writes first so the refresh that follows reads the new value back through toViewState.
     */
    private fun onDriverFixtureToggled(fixture: ApiFixture, enabled: Boolean) {
        repository.setEnabled(fixture, enabled)
        driverRefreshViewState()
    }

    private fun onDriverVariationSelected(fixture: ApiFixture, selectedVariationName: String) {
        repository.setVariation(fixture, selectedVariationName)
        driverRefreshViewState()
    }

    private fun driverRefreshViewState() {
        dynamicFixturesAdapter.submitList(repository.driverFixture.map(::toViewState))
    }
}
