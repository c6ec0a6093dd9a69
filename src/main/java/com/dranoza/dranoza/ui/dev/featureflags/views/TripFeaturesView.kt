/*
 * Expandable panel listing the fixtures from repository.tripFixtures, with a title that opens and
 * shuts the list. update builds a fresh ApiFixturesAdapter, fills it from the repository and
 * collapses the panel. Toggling a fixture or picking a variation writes to the repository and then
 * rebuilds the whole list from it, so the repository holds each row's state. The arrow's rotation
 * and tag change together with the fixture group's visibility, and the tag alone decides what the
 * next title click does.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StyleRes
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

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class TripFeaturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : Hilt_TripFeaturesView(context, attrs, defStyleAttrs) {
    private val tripFeaturesViewBinding =
        FeaturesViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned only in update, so refreshViewState and the row callbacks need update to have run
     * first.
     */
    lateinit var dynamicFixturesAdapter: ApiFixturesAdapter
    var onClickListener: ((flag: FeatureFlag, state: Boolean) -> Unit)? = null

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var repository: ApiFixturesRepository

    /**
     * Title text and arrow visibility come from the EstimateDetailsView styleable attributes. A
     * missing title gives an empty label, and a missing show_more_icon hides the arrow. The arrow
     * starts tagged as expanded at 180 degrees, so before update the first title click collapses
     * the panel.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.EstimateDetailsView, 0, 0
        ).apply {
            tripFeaturesViewBinding.titleLabel.text = getString(
                R.styleable.EstimateDetailsView_title
            ).orEmpty()
            tripFeaturesViewBinding.arrowImage.apply {
                isVisible = getBoolean(R.styleable.EstimateDetailsView_show_more_icon, false)
            }
            tripFeaturesViewBinding.arrowImage.tag = TRIP_EXPANDABLE
            tripFeaturesViewBinding.arrowImage.rotation = EXPANDABLE_ARROW
            setListener()
            // Frees the TypedArray, so it must come after every read from it.
            recycle()
        }
    }

    /**
     * After the switch is written, re-reading all fixtures lets the row show or hide its
     * variations to match the new enabled value.
     */
    private fun onFixtureToggled(fixture: ApiFixture, enabled: Boolean) {
        repository.setEnabled(fixture, enabled)
        refreshViewState()
    }

    private fun onVariationSelected(fixture: ApiFixture, variation: String) {
        repository.setVariation(fixture, variation)
        refreshViewState()
    }

    private fun refreshViewState() {
        val viewState = repository.tripFixtures.map { it.toViewState() }
        dynamicFixturesAdapter.submitList(viewState)

    }
    fun setStyle(@StyleRes titleStyle: Int) {
        tripFeaturesViewBinding.titleLabel.setTextAppearance(titleStyle)
    }

    fun update() {
        // Clearing child views and replacing the adapter drops any rows from an earlier update
        // before the new list is submitted.
        tripFeaturesViewBinding.lineItems.removeAllViews()
        dynamicFixturesAdapter = ApiFixturesAdapter(::onFixtureToggled, ::onVariationSelected)
        tripFeaturesViewBinding.lineItems.adapter = dynamicFixturesAdapter
        tripFeaturesViewBinding.lineItems.layoutManager = LinearLayoutManager(context)
        val viewState = repository.tripFixtures.map { it.toViewState() }
        dynamicFixturesAdapter.submitList(viewState)
        // Every update ends collapsed, whatever state the panel was in before.
        setTripFixtureCollapsable()
    }

    private fun setTripFixtureCollapsable() {
        tripFeaturesViewBinding.arrowImage.rotation = COLLAPSABLE_ARROW
        tripFeaturesViewBinding.arrowImage.tag = TRIP_COLLAPSE
        tripFeaturesViewBinding.fixtureGroup.isVisible = false
    }

    private fun setTripFixtureExpandable() {
        tripFeaturesViewBinding.arrowImage.rotation = EXPANDABLE_ARROW
        tripFeaturesViewBinding.arrowImage.tag = TRIP_EXPANDABLE
        tripFeaturesViewBinding.fixtureGroup.isVisible = true
        // lineItems is made visible here, while collapsing hides only fixtureGroup.
        tripFeaturesViewBinding.lineItems.isVisible = true
    }

    private fun setListener() {
        tripFeaturesViewBinding.titleLabel.setOnClickListener {
            showCostBreakDown()
        }
    }

    // The arrow's tag records whether the fixture list is currently expanded
    private fun showCostBreakDown() {
        if (tripFeaturesViewBinding.arrowImage.tag == TRIP_EXPANDABLE)
            setTripFixtureCollapsable()
        else
            setTripFixtureExpandable()

    }

    /**
     * Null variations become an empty list, so showVariations is false for a fixture with no
     * variations. A variation with no description shows its name.
     */
    private fun ApiFixture.toViewState(): ApiFixtureViewState {
        // isEnabled gates showVariations. Take an enabled fixture with variations a and b whose
        // current variation is b: it gives two rows, b checked, with showVariations true. When
        // disabled, the same fixture gets showVariations false.
        val isEnabled = repository.isEnabled(this)
        val currentVariation = repository.getVariation(this)
        val variations =
            variations?.map {
                ApiFixtureVariationViewState(
                    variationName = it.name,
                    description = it.description ?: it.name,
                    checked = it.name == currentVariation
                )
            } ?: emptyList()
        return ApiFixtureViewState(
            fixture = this,
            enabled = repository.isEnabled(this),
            variations = variations,
            showVariations = isEnabled && variations.isNotEmpty()
        )
    }
}
