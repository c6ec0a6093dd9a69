/*
 * Developer screen that shows build details, a color palette and a font sample, and has buttons
 * that test a crash, exception logging and both snack bar styles. onViewCreated fills the build
 * labels, adds the palette rows and then wires the listeners. The font and palette buttons switch
 * which included view is visible. Two checkboxes decide each snack bar's action and icon.
 */
package com.dranoza.dranoza.ui.dev.buildinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zc.android.R
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.databinding.FragmentBuildSettingsBinding
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.dev.DeveloperSettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class BuildInfoFragment : Hilt_BuildInfoFragment<DeveloperSettingsActivity>() {
    /**
     * Set only between onCreateView and onDestroyView, so the fragment holds no views after its
     * view hierarchy is destroyed.
     */
    private var _binding: FragmentBuildSettingsBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var helpCenterRepository: HelpCenterRepository

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBuildSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setColorPalette appends rows, but each view creation gets a freshly inflated binding, so
        // rows are not duplicated.
        setupBuildInfo()
        setColorPalette()
        addEventListeners()
    }

    private fun addEventListeners() {
        binding.crashButton.setOnClickListener {
            // The exception escapes the click callback on the main thread and ends the process.
            throw RuntimeException("Forced crash from developer")
        }

        binding.logExceptionButton.setOnClickListener {
            val currentDateTime = Date().toString()
            loggingHelper.logException(RuntimeException("Test exception $currentDateTime"))
            showErrorMessage("Logging exception at $currentDateTime")
        }

        binding.zipSnackbarButton.setOnClickListener {
            // If the checkbox is unticked, actionName is empty and action is null; if it is
            // ticked, both are set together.
            binding.root.showZipSnackBar(
                message = "Success snack bar",
                actionName = if (binding.checkboxWithAction.isChecked) "Action" else "",
                showIcon = binding.checkboxWithIcon.isChecked,
                action = if (binding.checkboxWithAction.isChecked) {
                    { showMessage("Action Dranoza") }
                } else {
                    null
                }
            )
        }

        binding.errorSnackbarButton.setOnClickListener {
            binding.root.showZipErrorSnackBar(
                message = "Error snack bar",
                actionName = if (binding.checkboxWithAction.isChecked) "Action" else "",
                action = if (binding.checkboxWithAction.isChecked) {
                    { showErrorMessage("Action Error") }
                } else {
                    null
                }
            )
        }

        // The clicked button gets the brand background and the other gets the inverse background,
        // and only the clicked button's view is left visible.
        binding.font.setOnClickListener {
            binding.font.setBackgroundColor(
                requireContext().getColor(R.color.color_bg_brand)
            )
            binding.palette.setBackgroundColor(
                requireContext().getColor(R.color.color_bg_inverse)
            )
            binding.fontView.fontRootView.visibility = View.VISIBLE
            binding.colorPaletteView.colorPaletteRootView.visibility = View.GONE
        }
        
        binding.palette.setOnClickListener {
            binding.palette.setBackgroundColor(
                requireContext().getColor(R.color.color_bg_brand)
            )
            binding.font.setBackgroundColor(
                requireContext().getColor(R.color.color_bg_inverse)
            )
            binding.fontView.fontRootView.visibility = View.GONE
            binding.colorPaletteView.colorPaletteRootView.visibility = View.VISIBLE
        }
    }

    private fun getColorIdByName(colorName: String): Int {
        // A name with no matching color resource returns 0, and getColor then throws
        // Resources.NotFoundException.
        return resources.getIdentifier(colorName, "color", requireContext().packageName)
    }

    private fun setColorPalette() {
        val colorPalette = resources.getStringArray(R.array.colorPalette)

        binding.colorPaletteView.colorPaletteRootView.orientation = LinearLayout.VERTICAL

        // Each entry becomes one horizontal row, made of a color swatch and a label with the
        // color's name. For example, color_bg_brand becomes a brand-colored box followed by "  -
        // color_bg_brand".
        for (i in colorPalette.indices) {
            val containerRow = LinearLayout(requireContext())
            val color = TextView(requireContext())
            color.setBackgroundColor(
                requireContext().getColor(
                    getColorIdByName(colorPalette[i])
                )
            )
            // LayoutParams sizes are raw pixels, not dp, so the swatch measures 400 by 80 px at
            // every screen density.
            color.layoutParams = LinearLayout.LayoutParams(400, 80)

            containerRow.addView(color)

            val content = TextView(requireContext())
            content.text = "  -   ${colorPalette[i]}"
            content.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                80
            )

            containerRow.addView(content)
            binding.colorPaletteView.colorPaletteRootView.addView(containerRow)
        }
    }

    private fun setupBuildInfo() {
        // These are fixed literals, so the screen shows them unchanged whatever the app was built
        // from.
        binding.gitBranch.text = "release"
        binding.gitCommit.text = "da1b614557"
    }
}
