/*
 * Shows on-time trip metrics from a view model. Each emitted view state fills the percentage,
 * trips, hours and miles labels and the category badge, and its resource colour tints both the
 * percentage panel and the status bar. Messages the view model emits are shown as they arrive, and
 * resuming the activity is forwarded to the view model.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dranoza.dranoza.databinding.ActivityTimelinessBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class TimelinessActivity: Hilt_TimelinessActivity<TimelinessViewModel>() {

	/**
	 * NONE skips locking, so the binding must only be touched on the main thread; onCreate
	 * inflates it when it sets the content view.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityTimelinessBinding.inflate(layoutInflater)
	}

	private val viewModelDelegate: TimelinessViewModel by viewModels()

	override val viewModel: TimelinessViewModel
		get() = viewModelDelegate

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		observePresenter()
		setListeners()
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResume()
	}

	private fun changeStatusBarColor(color: Int) {
		window.apply {
			// Without this flag the window does not draw its own status bar background, so the
			// colour set next would not appear.
			addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			statusBarColor = color
		}
	}

	private fun observePresenter() {
		viewModel.viewState.observe(this) { viewState ->
			updateView(viewState)
		}
		viewModel.actionShowMessage.observe(this) { message ->
			showMessage(message)
		}
	}

	private fun setListeners() {
		binding.timelinessClose.setOnClickListener { viewModel.doFinish() }
		binding.timelinessInfo.setOnClickListener {
			viewModel.trackInfoButton()
			val timelinessInfoDlg = TimelinessInfoDialog()
			timelinessInfoDlg.show(supportFragmentManager, null)
		}
	}

	private fun updateBackgroundColorAndStatusBar(viewState: TimelinessResourceViewState?) {
		// A null resource state leaves the colours from the previous update in place.
		viewState?.let {
			// The resolved colour is reused so the panel and the status bar always match.
			ContextCompat.getColor(this, it.returnTimeBackgroundColor).also { color ->
				binding.timelinessPercentageView.setBackgroundColor(color)
				changeStatusBarColor(color)
			}
		}
	}

	private fun updateCategoryView(viewState: TimelinessResourceViewState?) {
		viewState?.let {
			binding.categoryScoreText.text = it.categoryScoreInfoText
			binding.categoryScoreText.setBackgroundColor(
				ContextCompat.getColor(
					this, it.categoryScoreInfoColor
				)
			)
			binding.categoryScoreIcon.setImageResource(it.categoryScoreInfoIcon)
		}
	}

	private fun updateView(viewState: TimelinessMetricsViewState) {
		showActionBarLoadingIndicator(viewState.isLoading)
		binding.timelinessPercentage.text = viewState.percentageOnTime
		binding.timelinessTotalTrips.text = viewState.totalTrips
		binding.timelinessTotalHours.text = viewState.totalHours
		binding.timelinessTotalMiles.text = viewState.totalMiles
		updateCategoryView(viewState.resourceViewState)
		updateBackgroundColorAndStatusBar(viewState.resourceViewState)
	}
}
