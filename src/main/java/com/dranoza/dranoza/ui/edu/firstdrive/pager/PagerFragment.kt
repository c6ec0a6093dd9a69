/*
 * Shows one education page. newInstance stores the title, description, image and color resource
 * ids in the arguments bundle, and onViewCreated reads them back through lazy properties to fill
 * the inflated binding. Keeping them in the arguments rather than in fields lets the values
 * survive the system recreating the fragment.
 */
package com.dranoza.dranoza.ui.edu.firstdrive.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fullstory.FS
import com.zc.android.R
import com.dranoza.dranoza.databinding.FragmentFirstDriveBinding

class PagerFragment : Fragment() {

    companion object {

        fun newInstance(
            titleId: Int,
            descriptionId: Int,
            drawableId: Int,
            descriptionColor: Int = 0
        ): PagerFragment {
            val bundle = Bundle()
            val templateFragment = PagerFragment()

            bundle.putInt(BUNDLE_KEY_TITLE, titleId)
            bundle.putInt(BUNDLE_KEY_DESCRIPTION, descriptionId)
            bundle.putInt(BUNDLE_KEY_DRAWABLE, drawableId)
            bundle.putInt(BUNDLE_KEY_COLOR, descriptionColor)

            templateFragment.arguments = bundle

            return templateFragment
        }
    }

    private var _binding: FragmentFirstDriveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the cast of null
     * throws.
     */
    private val binding get() = _binding as FragmentFirstDriveBinding
    /**
     * requireArguments throws if the fragment was created without a bundle; newInstance always
     * sets one, and a missing key reads as 0.
     */
    private val titleId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_TITLE) }
    private val descriptionId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_DESCRIPTION) }
    private val drawableId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_DRAWABLE) }
    private val descriptionColor: Int by lazy { requireArguments().getInt(BUNDLE_KEY_COLOR) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFirstDriveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding when the view is destroyed, while the fragment itself may stay
        // alive in the pager.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getString(titleId)
        binding.description.text = getString(descriptionId)
        binding.description.setTextColor(
            requireContext().getColor(
                if (descriptionColor == 0) descriptionDefaultColor else descriptionColor
            )
        )
        binding.image.setImageDrawable(
            FS.Resources_getDrawable(
                requireContext(),
                drawableId
            )
        )
    }
}

// Bundle keys
private const val BUNDLE_KEY_TITLE = "title"
private const val BUNDLE_KEY_DESCRIPTION = "description"
private const val BUNDLE_KEY_DRAWABLE = "drawable"
private const val BUNDLE_KEY_COLOR = "color"
/**
 * Fallback used when a page was built without a description color.
 */
val descriptionDefaultColor = R.color.color_text_neutral
