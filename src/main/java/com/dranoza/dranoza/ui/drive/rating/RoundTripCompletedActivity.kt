/*
 * Screen shown after a round trip ends, where the user gives a star rating and picks tags.
 * onCreate sets the layout, subscribes to the view model's LiveData, wires listeners and builds
 * the tag adapter, then tells the view model it was created. View-state updates fill the header
 * and tag list, and a separate signal slides the content up through MotionLayout.
 */
package com.dranoza.dranoza.ui.drive.rating

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.RatingBar
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dranoza.dranoza.R
import kotlinx.android.synthetic.main.activity_round_trip_completed.*
import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

private const val ANIMATION_DURATION = 500

@AndroidEntryPoint
class RoundTripCompletedActivity : Hilt_RoundTripCompletedActivity<RoundTripCompletedViewModel>() {

    @Inject
    override lateinit var viewModelProvider: Provider<RoundTripCompletedViewModel>

    private lateinit var ratingFlexBoxViewAdapter: RatingFlexBoxViewAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_round_trip_completed)
        // Observers are registered before the adapter exists, but LiveData delivers only once the
        // activity is started, so updateView runs after the adapter is built.
        observePresenter()
        setListeners()
        initRatingFlexBoxAdapter()
        viewModel.onActivityCreated()
    }

    /**
     * super is not called, so the default finish does not happen; the view model decides what back
     * does.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // back press disable
        viewModel.onBackPressedCalled()
    }

    private fun initRatingFlexBoxAdapter() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // Row direction with centred content wraps the tags into centred lines.
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER

        rating_flex_box_recycler_view.layoutManager = flexboxLayoutManager
        ratingFlexBoxViewAdapter = RatingFlexBoxViewAdapter()
        rating_flex_box_recycler_view.adapter = ratingFlexBoxViewAdapter
    }

    private fun observePresenter() {
        viewModel.viewState.observe(this, Observer(::updateView))

        viewModel.startAnimationAfterDelay.observe(this, ::slideUpViewToTop)
    }

    /**
     * Uses a MotionLayout to move the view up.
     */
    private fun slideUpViewToTop() {
        motion_layout.setTransition(R.id.center, R.id.top)
        motion_layout.setTransitionDuration(ANIMATION_DURATION)
        motion_layout.transitionToEnd()
    }

    private fun updateView(viewState: RatingViewState) {
        rating_header_text.text = viewState.ratingHeader
        ratingFlexBoxViewAdapter.ratingTagList = viewState.tagViewState
    }

    private fun setListeners() {
        rt_rating_bar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                viewModel.ratingChanged(rating)
            }

        view_trip_details_button.setOnClickListener {
            // Sends the adapter's current list, which holds the selections toggled in place.
            viewModel.viewTripDetailsButtonClicked(ratingFlexBoxViewAdapter.ratingTagList)
        }
    }
}
