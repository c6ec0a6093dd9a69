/*
 * Runs a paged walkthrough whose pages depend on a variant passed in the launching intent. The
 * activity forwards button taps, page swipes and pause/resume to the view model, then redraws from
 * each emitted view state: current page, back-button visibility and next-button icon. The view
 * model receives the variant before the observers are attached.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityFirstDriveEducationBinding
import com.dranoza.dranoza.ui.edu.firstdrive.pager.PagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class FirstDriveEducationActivity : Hilt_FirstDriveEducationActivity<FirstDriveEducationViewModel>() {

    /**
     * Inflated on first access in onCreate; NONE skips locking because only main-thread lifecycle
     * and UI callbacks read it.
     */
    private val binding: ActivityFirstDriveEducationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFirstDriveEducationBinding.inflate(layoutInflater)
    }

    override val viewModel: FirstDriveEducationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Back leaves the screen outright rather than stepping to the previous page; stepping back
        // is done by the back button.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // The cast throws if the extra is absent or of another type, so callers must put a
        // FirstDriveEducationVariant under this key.
        val firstDriveVariant = intent.getSerializableExtra("FIRST_DRIVE_VARIANT_EXTRA") as FirstDriveEducationVariant
        binding.viewPager.adapter = PagerAdapter(supportFragmentManager, firstDriveVariant)
        binding.indicator.setupWithViewPager(binding.viewPager)

        // Gives the view model the same variant the adapter was built with.
        viewModel.setPageAdapterHelper(firstDriveVariant)

        addListeners()
        addObservers()
    }

    override fun onPause() {
        super.onPause()
        viewModel.activityPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.activityResume()
    }

    private fun addListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.nextButton.setOnClickListener {
            viewModel.onNextButtonClicked()
        }

        binding.backButton.setOnClickListener {
            viewModel.onBackButtonClicked()
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no need to implement
            }

            override fun onPageScrolled(

                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // no need to implement
            }

            // Swipes report the new index so the view model can update page-dependent state such
            // as the back and next buttons.
            override fun onPageSelected(position: Int) {
                viewModel.onSelectedPageChanged(position)
            }
        })
    }

    private fun addObservers() {
        viewModel.viewState.observe(this) { updateView(it) }
        viewModel.showLearnMoreLinkAction.observe(this) { showLearnMoreLink() }
    }

    private fun showLearnMoreLink() {
        webRedirectHelper.openUrl(getString(R.string.first_drive_learn_more_url))
    }

    private fun updateView(firstDriveEducationViewState: FirstDriveEducationViewState) {
        // A changed currentItem also fires onPageSelected, which passes the index back to the view
        // model.
        binding.viewPager.currentItem = firstDriveEducationViewState.currentPage
        // Animates the bounds change caused by the back button appearing or disappearing, so
        // surrounding views move smoothly.
        TransitionManager.beginDelayedTransition(binding.firstDriveEducationRoot, ChangeBounds())
        binding.backButton.isVisible = firstDriveEducationViewState.showBackButton
        binding.nextButton.setImageResource(firstDriveEducationViewState.nextButtonDrawable)
    }
}
