/*
 * A LinearLayout that inflates a row of flag icon, dial-code prefix, anchor and edit text, and
 * marks the inflated root selected as focus moves among those parts. By default tapping the edit
 * text, prefix or anchor only requests focus on the root; setSelectorClickListeners replaces those
 * handlers, and adds one on the icon, with a SelectorLambdaClickListener that runs a callback
 * before refocusing. setCountry writes the dial code into the prefix and picks a flag drawable by
 * resource name.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.dranoza.sharedui.databinding.CountrySelectorBinding
import com.google.android.material.textfield.TextInputEditText
import com.zc.android.R
import com.dranoza.sharedui.components.domain.Country

/**
 * A view showing the flag and dial code of the selected country
 */
class CountrySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Internal so SelectorLambdaClickListener can reach the root and refocus it.
     */
    internal val binding: CountrySelectorBinding

    /**
     * Edit text associated with the country selector
     */
    val edittext: TextInputEditText
        get() = binding.countrySelectorEdittext


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.country_selector, this, false)
        addView(view)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val countrySelectorAnchor = ViewBindings.findChildViewById<ImageView>(view, R.id.country_selector_anchor)
            ?: missingView(R.id.country_selector_anchor)
        val countrySelectorEdittext =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.country_selector_edittext)
                ?: missingView(R.id.country_selector_edittext)
        val countrySelectorIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.country_selector_icon)
            ?: missingView(R.id.country_selector_icon)
        val countrySelectorPrefix = ViewBindings.findChildViewById<TextView>(view, R.id.country_selector_prefix)
            ?: missingView(R.id.country_selector_prefix)
        val root = view as LinearLayout
        binding = CountrySelectorBinding.bind(view)

        // Shared by the root and every part, so the selected state mirrors the hasFocus of
        // whichever one reported last.
        val focusListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.root.setSelected(hasFocus)
        }
        root.onFocusChangeListener = focusListener
        countrySelectorIcon.onFocusChangeListener = focusListener
        countrySelectorPrefix.onFocusChangeListener = focusListener
        countrySelectorAnchor.onFocusChangeListener = focusListener
        countrySelectorEdittext.onFocusChangeListener = focusListener
        // Clicks here send focus to the root; the icon has no click handler until
        // setSelectorClickListeners runs.
        countrySelectorEdittext.setOnClickListener {
            binding.root.requestFocus()
        }
        countrySelectorPrefix.setOnClickListener {
            binding.root.requestFocus()
        }
        countrySelectorAnchor.setOnClickListener {
            binding.root.requestFocus()
        }
    }


    /**
     * Every part of the selector runs the lambda when tapped, then moves focus to the root.
     */
    fun setSelectorClickListeners(lambda: () -> Unit) {
        val listener = SelectorLambdaClickListener(lambda, this)
        with(binding) {
            countrySelectorEdittext.setOnClickListener(listener)
            countrySelectorPrefix.setOnClickListener(listener)
            countrySelectorAnchor.setOnClickListener(listener)
            countrySelectorIcon.setOnClickListener(listener)
        }
    }

    /**
     * Sets the country in the country selector
     */
    fun setCountry(country: Country) {
        // Looks up a drawable named after the lowercased country code, e.g. code "US" tries "us";
        // getIdentifier returns 0 when nothing matches, which takeUnless turns into null so the
        // lowercased territory is tried next.
        val flagId = resources.getIdentifier(
            country.code.lowercase(),
            "drawable",
            context.packageName,
        ).takeUnless { it == 0 }
            ?: resources.getIdentifier(
                country.territory.lowercase(),
                "drawable",
                context.packageName,
            )
        // If both lookups returned 0, R.drawable.focusable_background is used so the icon still
        // receives a drawable.
        val drawable = ResourcesCompat.getDrawable(
            resources,
            flagId.takeIf { it != 0 } ?: R.drawable.focusable_background,
            null
        )

        with(binding) {
            // The dial code is formatted through the update_license_phone_pattern string resource.
            countrySelectorPrefix.text =
                context.getString(R.string.update_license_phone_pattern, country.dialCode)
            countrySelectorIcon.setImageDrawable(drawable)
        }
    }
}
