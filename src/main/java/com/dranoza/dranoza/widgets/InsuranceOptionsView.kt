/*
 * Renders a set of protection options in one of two layouts, chosen by the
 * InsuranceOptionViewState passed to updateView. In the bundle layout, radio buttons in one group
 * pick a single option and the chosen row gets a green border. In the other layout, the ALI and
 * damage rows each have a checkbox. After either layout, updateHeader sets the info text, using a
 * fixed style and brand link colour in more-info mode and restoring the stored ones otherwise.
 * Every click is reported to the ClickListeners given to setCheckboxListener, so that must be
 * called before the user can tap anything.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.InsuranceOptionsViewBinding

class InsuranceOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setCheckboxListener; a click handler running before that throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var listener: ClickListeners

    /**
     * attachToRoot is true, so the inflated layout becomes this view's children.
     */
    private val binding = InsuranceOptionsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read during construction, before any setLinkTextColor call, so updateHeader can put the
     * original link colours back after leaving more-info mode.
     */
    private val defaultLinkTextColors = binding.protectionOptionInfo.linkTextColors

    /**
     * Null until setStyle runs; updateHeader reapplies the subtitle style only when one has been
     * stored.
     */
    private var subTitleAppearance: Int? = null

    init {
        // Reads the InsuranceOptionsView attributes with no default style attribute or resource.
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.InsuranceOptionsView, 0, 0)

        binding.apply {
            protectionOptionTitle.text = attributes.getString(R.styleable.InsuranceOptionsView_option_title).orEmpty()
            // The title stays hidden unless show_title is true; in bundle mode its text is later
            // replaced by the bundle_options_title string.
            protectionOptionTitle.isVisible =
                attributes.getBoolean(R.styleable.InsuranceOptionsView_show_title, false)
        }

        // The TypedArray must be recycled once its values are read.
        attributes.recycle()
    }

    private fun setActiveOptionBackground(isChecked: Boolean, view: ConstraintLayout) {
        if (isChecked) {
            view.setBackgroundResource(R.drawable.green_bundle_options_border)
        } else {
            view.setBackgroundResource(R.drawable.grey_border_color_surface)
        }
    }

    /**
     * In more-info mode the borders are left as they were.
     */
    private fun setOptionBackground(moreInfoView: Boolean) {
        if (!moreInfoView) {
            binding.apply {
                setActiveOptionBackground(bundleOptionRadioButton.isChecked, completeBundleOption)
                setActiveOptionBackground(aliProtectionRadioButton.isChecked, aliProtectionOption)
                setActiveOptionBackground(damageProtectionRadioButton.isChecked, damageProtectionOption)
            }
        }
    }

    /**
     * True when no button in the group is checked (-1) or decline is not checked. For example,
     * with decline selected it returns false, so the decline text row hides and its radio button
     * shows.
     */
    private fun showDeclineRadioButtonVisible(): Boolean {
        return binding.bundleOptionsRadioGroup.checkedRadioButtonId == -1 || !binding.declineProtectionRadioButton.isChecked
    }

    /**
     * Checkbox layout for the ALI row; the price, info text, tick and clickability all come
     * straight from the state.
     */
    private fun updateALIView(viewState: InsuranceOptionViewState) {
        binding.apply {
            aliProtectionOption.isVisible = viewState.aliOptionIsVisible

            aliProtectionRate.text = viewState.aliOptionPrice
            aliProtectionInfo.clickableText = viewState.aliOptionInfo
            aliProtectionCheckbox.isChecked = viewState.aliOptionEnabled

            aliProtectionOption.isEnabled = viewState.aliOptionIsClickable
            aliProtectionOption.isClickable = viewState.aliOptionIsClickable

            // Sends the requested new state, the inverse of the current tick; the checkbox itself
            // only changes when a later updateView sets aliOptionEnabled.
            aliProtectionOption.setSingleOnClickListener {
                listener.aliProtectionOptionClicked(!aliProtectionCheckbox.isChecked)
            }

            aliProtectionCheckbox.isEnabled = viewState.aliOptionIsClickable
        }
    }

    private fun updateCompleteBundleView(viewState: InsuranceOptionViewState) {
        binding.apply {
            // Example: hasBundleOption true and moreInfoView true hides the bundle row, info icon
            // and radio buttons, and shows the more-info block and the Got it button.
            bundleInfoIcon.isVisible = viewState.hasBundleOption && !viewState.moreInfoView
            completeBundleOption.isVisible = viewState.hasBundleOption && !viewState.moreInfoView
            completeBundleMoreInfo.isVisible = viewState.moreInfoView
            aliProtectionRadioButton.isVisible = viewState.hasBundleOption && !viewState.moreInfoView
            damageProtectionRadioButton.isVisible = viewState.hasBundleOption && !viewState.moreInfoView
            // Checkboxes are always hidden in bundle mode; the radio buttons take their place.
            aliProtectionCheckbox.isVisible = false
            damageProtectionCheckbox.isVisible = false
            aliProtectionOption.isVisible = viewState.aliOptionIsVisible
            damageProtectionOption.isVisible = viewState.ptdpOptionIsVisible
            gotItButton.isVisible = viewState.moreInfoView

            protectionOptionTitle.text = resources.getString(R.string.bundle_options_title)
            protectionOptionInfo.text = resources.getString(R.string.bundle_options_info)

            // BUNDLE VIEW
            bundleOptionTitle.text = viewState.completeBundleOptionHeader
            bundleOptionRate.text = viewState.completeBundleOptionPrice
            bundleOptionInfo.clickableText = viewState.completeBundleOptionSubHeader
            damageProtectionTitle.text = viewState.ptdpOptionHeader
            damageProtectionRate.text = viewState.ptdpOptionPrice
            damageProtectionInfo.clickableText = viewState.ptdpOptionSubHeader
            aliProtectionTitle.text = viewState.aliOptionHeader
            aliProtectionRate.text = viewState.aliOptionPrice
            aliProtectionInfo.clickableText = viewState.aliOptionSubHeader
            // MORE INFO VIEW
            bundleOptionTitleMoreInfo.text = viewState.completeBundleOptionHeader
            bundleOptionRateMoreInfo.text = viewState.completeBundleOptionPrice
            bundleOptionInfoMoreInfo.clickableText = viewState.completeBundleOptionSubHeader

            aliProtectionIcon.setImageResource(R.drawable.ic_img_badge_rule_clean)

            // These checks must come before the decline visibility below, because
            // showDeclineRadioButtonVisible reads the group state they produce.
            bundleOptionRadioButton.isChecked = viewState.completeProtectionSelected
            aliProtectionRadioButton.isChecked = viewState.bundleALISelected
            damageProtectionRadioButton.isChecked = viewState.bundlePTDPSelected
            declineProtectionRadioButton.isChecked = viewState.declineSelected
            declineProtectionTextview.isVisible = showDeclineRadioButtonVisible() && !viewState.moreInfoView
            declineProtectionRadioButton.isVisible = !showDeclineRadioButtonVisible() && !viewState.moreInfoView

            setOptionBackground(viewState.moreInfoView)

            // The handlers are set again on every update and keep the moreInfoView value of this
            // state. Each one checks its radio button, redraws the borders, then notifies the
            // listener.
            completeBundleOption.setSingleOnClickListener {
                bundleOptionsRadioGroup.check(bundleOptionRadioButton.id)
                setOptionBackground(viewState.moreInfoView)
                listener.completeProtectionOptionClicked()
            }

            aliProtectionOption.setSingleOnClickListener {
                bundleOptionsRadioGroup.check(aliProtectionRadioButton.id)
                setOptionBackground(viewState.moreInfoView)
                // Read after the group check, so it reports the button's state after this click.
                listener.aliProtectionOptionClicked(aliProtectionRadioButton.isChecked)
            }

            damageProtectionOption.setSingleOnClickListener {
                bundleOptionsRadioGroup.clearCheck()
                bundleOptionsRadioGroup.check(damageProtectionRadioButton.id)
                setOptionBackground(viewState.moreInfoView)
                listener.damageProtectionOptionClicked(damageProtectionRadioButton.isChecked)
            }

            // Decline is picked through its text row; its radio button appears only once decline
            // is selected.
            declineProtectionTextview.setSingleOnClickListener {
                bundleOptionsRadioGroup.check(declineProtectionRadioButton.id)
                setOptionBackground(viewState.moreInfoView)
                listener.declineProtectionOptionClicked()
            }

            // The info icon and the Got it button only notify the listener; they do not switch the
            // view into or out of more-info mode themselves.
            bundleInfoIcon.setSingleOnClickListener {
                listener.moreInfoIconClicked()
            }

            gotItButton.setSingleOnClickListener {
                listener.gotItButtonClicked()
            }
        }
    }

    private fun updateHeader(viewState: InsuranceOptionViewState) {
        // The branch runs before the text is assigned. In more-info mode the style and link colour are
        // set before the text that uses them.
        binding.protectionOptionInfo.clickableText =
            if (viewState.moreInfoView) {
                binding.protectionOptionInfo.setTextAppearance(com.zc.android.R.style.Body_2)
                binding.protectionOptionInfo.setLinkTextColor(context.getColor(com.zc.android.R.color.color_bg_brand))
                viewState.moreInfoHeaderText
            } else {
                binding.protectionOptionInfo.setLinkTextColor(defaultLinkTextColors)
                // Without an earlier setStyle call, the current text appearance is left unchanged.
                subTitleAppearance?.let { binding.protectionOptionInfo.setTextAppearance(it) }
                viewState.headerInfoText
            }
    }

    /**
     * Checkbox layout for the damage row, mirroring updateALIView with the ptdp fields.
     */
    private fun updatePTDPView(viewState: InsuranceOptionViewState) {
        binding.apply {
            damageProtectionOption.isVisible = viewState.ptdpOptionIsVisible

            damageProtectionRate.text = viewState.ptdpOptionPrice
            damageProtectionInfo.clickableText = viewState.ptdpOptionInfo
            damageProtectionCheckbox.isChecked = viewState.ptdpOptionEnabled

            damageProtectionOption.isEnabled = viewState.ptdpOptionIsClickable
            damageProtectionOption.isClickable = viewState.ptdpOptionIsClickable

            // Like the ALI row, this passes the inverse of the current tick and does not toggle
            // the checkbox.
            damageProtectionOption.setSingleOnClickListener {
                listener.damageProtectionOptionClicked(!damageProtectionCheckbox.isChecked)
            }

            damageProtectionCheckbox.isEnabled = viewState.ptdpOptionIsClickable
        }
    }

    /**
     * Must run before the first possible click, since every handler calls the listener.
     */
    fun setCheckboxListener(listener: ClickListeners) {
        this.listener = listener
    }

    fun setStyle(titleStyle: Int, subTitleStyle: Int) {
        binding.protectionOptionTitle.setTextAppearance(titleStyle)
        binding.protectionOptionInfo.setTextAppearance(subTitleStyle)
        // Kept so updateHeader can restore the subtitle style after more-info mode has replaced it
        // with Body_2.
        subTitleAppearance = subTitleStyle
    }

    /**
     * hasBundleOption selects the radio layout; otherwise both checkbox rows are updated. The
     * header is always updated last, after the layout-specific text has been set.
     */
    fun updateView(viewState: InsuranceOptionViewState) {
        when {
            viewState.hasBundleOption -> updateCompleteBundleView(viewState)
            else -> {
                updateALIView(viewState)
                updatePTDPView(viewState)
            }
        }
        updateHeader(viewState)
    }

    /**
     * Implementers must handle the two checkbox callbacks; the bundle, decline, info and Got it
     * callbacks default to doing nothing.
     */
    interface ClickListeners {
        fun damageProtectionOptionClicked(isSelected: Boolean)
        fun aliProtectionOptionClicked(isSelected: Boolean)
        fun completeProtectionOptionClicked() {}
        fun declineProtectionOptionClicked() {}
        fun moreInfoIconClicked() {}
        fun gotItButtonClicked() {}
    }
}
