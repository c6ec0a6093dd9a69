/*
 * Shows one pager page of three rules, each with a title, subtitle and icon whose resource ids
 * arrive in the arguments bundle written by newInstance. After the view is inflated, setData fills
 * the views from those ids and picks the header by the first-page flag, then setListener hooks up
 * the checkbox. Only a non-first page shows the checkbox, and toggling it stores its state through
 * the persistence helper under the do-not-show key.
 */
package com.dranoza.dranoza.ui.onboarding.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentRulesOfRoadBinding
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.show
import javax.inject.Inject

private const val BUNDLE_KEY_TITLE1 = "title1"

private const val BUNDLE_KEY_TITLE2 = "title2"

private const val BUNDLE_KEY_TITLE3 = "title3"

private const val BUNDLE_KEY_TITLE1_SUBTITLE = "subtitle1"

private const val BUNDLE_KEY_TITLE2_SUBTITLE = "subtitle2"

private const val BUNDLE_KEY_TITLE3_SUBTITLE = "subtitle3"

private const val BUNDLE_KEY_DRAWABLE1 = "drawable1"

private const val BUNDLE_KEY_DRAWABLE2 = "drawable2"

private const val BUNDLE_KEY_DRAWABLE3 = "drawable3"

private const val BUNDLE_KEY_IS_FIRST_PAGE = "isfirstpage"

/**
 * Key for the saved checkbox state; unlike the bundle keys, it is not private.
 */
const val RULES_OF_ROAD_DO_NOT_SHOW_KEY = "RULES_OF_ROAD_DO_NOT_SHOW_KEY"

class RulesOfRoadPagerFragment : Hilt_RulesOfRoadPagerFragment() {
    /**
     * Set only between onCreateView and onDestroyView, and null at other times.
     */
    private var _binding: FragmentRulesOfRoadBinding? = null
    @Inject lateinit var persistenceHelper: PersistenceHelper

    /**
     * Read once from the arguments; requireArguments throws if the fragment has no bundle, and a
     * missing key reads as false.
     */
    private val isFirstPage by lazy {
        requireArguments().getBoolean(BUNDLE_KEY_IS_FIRST_PAGE)
    }

    /**
     * Casts the backing field, so any access while it is null, before onCreateView or after
     * onDestroyView, throws.
     */
    private val binding get() = _binding as FragmentRulesOfRoadBinding

    private fun setData(){
        // Each id comes from the bundle; a missing key reads as 0, which getString cannot resolve
        // and rejects with an exception.
        binding.ruleOfRoad1Text.text = getString(requireArguments().getInt(BUNDLE_KEY_TITLE1))
        binding.ruleOfRoad2Text.text = getString(requireArguments().getInt(BUNDLE_KEY_TITLE2))
        binding.ruleOfRoad3Text.text = getString(requireArguments().getInt(BUNDLE_KEY_TITLE3))

        binding.ruleOfRoad1Subtitle.text = getString(requireArguments().getInt(BUNDLE_KEY_TITLE1_SUBTITLE))
        binding.ruleOfRoad2Subtitle.text = getString(requireArguments().getInt(BUNDLE_KEY_TITLE2_SUBTITLE))
        binding.ruleOfRoad3Subtitle.text = getString(requireArguments().getInt(BUNDLE_KEY_TITLE3_SUBTITLE))

        binding.ruleOfRoad1.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                requireArguments().getInt(BUNDLE_KEY_DRAWABLE1)
            )
        )
        binding.ruleOfRoad2.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                requireArguments().getInt(BUNDLE_KEY_DRAWABLE2)
            )
        )
        binding.ruleOfRoad3.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                requireArguments().getInt(BUNDLE_KEY_DRAWABLE3)
            )
        )
        // The first page shows the real-time header with its subtitle and hides the checkbox;
        // other pages show the simple-rules header with the checkbox and no subtitle.
        if (isFirstPage) {
            binding.title.text = getString(R.string.rules_of_road1_title_text)
            binding.subTitle.text = getString(R.string.rules_of_road_sub_title)
            binding.image.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_real_time_feedback)
            )
            binding.subTitle.show()
            binding.checkbox.gone()
        } else {
            binding.title.text = getString(R.string.rules_of_road2_title_text)
            binding.subTitle.gone()
            binding.image.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_simple_rules)
            )
            binding.checkbox.show()
        }
    }

    private fun setListener() =  with(binding) {
        // Saves on every toggle, passing false as well as true.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            persistenceHelper.saveEntry(RULES_OF_ROAD_DO_NOT_SHOW_KEY, isChecked)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRulesOfRoadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone, since the instance may outlive its view in
        // the pager.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views exist from here, so binding resolves; the data is filled first, then the checkbox
        // listener is added.
        setData()
        setListener()
    }

    companion object {
        /**
         * Arguments go into a bundle rather than fields because the framework restores a
         * fragment's arguments when it recreates it, and plain fields would not survive that.
         */
        fun newInstance(
            @StringRes rulesOfRoad1Title: Int,
            @StringRes rulesOfRoad1Subtitle: Int,
            @DrawableRes rulesOfRoad1Drawable: Int,
            @StringRes rulesOfRoad2Title: Int,
            @StringRes rulesOfRoad2Subtitle: Int,
            @DrawableRes rulesOfRoad2Drawable: Int,
            @StringRes rulesOfRoad3Title: Int,
            @StringRes rulesOfRoad3Subtitle: Int,
            @DrawableRes rulesOfRoad3Drawable: Int,
            isFirstPage: Boolean = false
        ) = RulesOfRoadPagerFragment().apply {

            // Keys pair each rule's title, subtitle and drawable by index 1 to 3; for example,
            // rulesOfRoad2Subtitle goes under subtitle2, which setData reads into
            // ruleOfRoad2Subtitle.
            val bundle = Bundle().apply {
                putInt(BUNDLE_KEY_TITLE1, rulesOfRoad1Title)
                putInt(BUNDLE_KEY_TITLE2, rulesOfRoad2Title)
                putInt(BUNDLE_KEY_TITLE3, rulesOfRoad3Title)
                putInt(BUNDLE_KEY_TITLE1_SUBTITLE, rulesOfRoad1Subtitle)
                putInt(BUNDLE_KEY_TITLE2_SUBTITLE, rulesOfRoad2Subtitle)
                putInt(BUNDLE_KEY_TITLE3_SUBTITLE, rulesOfRoad3Subtitle)
                putInt(BUNDLE_KEY_DRAWABLE1, rulesOfRoad1Drawable)
                putInt(BUNDLE_KEY_DRAWABLE2, rulesOfRoad2Drawable)
                putInt(BUNDLE_KEY_DRAWABLE3, rulesOfRoad3Drawable)
                putBoolean(BUNDLE_KEY_IS_FIRST_PAGE, isFirstPage)
            }
            arguments = bundle
        }
    }

}
