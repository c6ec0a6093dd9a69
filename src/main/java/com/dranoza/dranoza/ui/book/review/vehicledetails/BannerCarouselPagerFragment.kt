/*
 * One page of the banner carousel, created through newInstance, which stores every display setting
 * in the arguments Bundle. On each view creation the ViewModel is initialised from those
 * arguments, and its view state sets the texts, colours, image and animation. Tapping the label
 * forwards the stored banner kind to a BannerCarouselHost. The animation plays once per instance,
 * and only while the page is both resumed and marked visible by the pager.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentVehicleDetailPagerBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

const val BUNDLE_KEY_TITLE = "title"
const val BUNDLE_KEY_DESCRIPTION = "description"
const val BUNDLE_KEY_DRAWABLE = "drawable"
const val BUNDLE_KEY_ANIMATION = "animation"
const val BUNDLE_KEY_COLOR = "color"
const val BUNDLE_KEY_LABEL = "label"
const val BUNDLE_KEY_FROM = "from"
const val BUNDLE_KEY_BACKGROUND_COLOR = "background_color"

val descriptionDefaultColor = R.drawable.carousel_tpm_selected_bg
val textDefaultColor = com.dranoza.sharedui.R.color.color_text_neutral
@AndroidEntryPoint
class BannerCarouselPagerFragment : Hilt_BannerCarouselPagerFragment() {

    @Inject lateinit var resourceHelper: ResourceHelper
    private var _binding: FragmentVehicleDetailPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: BannerCarouselPagerViewModel
    /**
     * Never reset, not even in onDestroyView, so a recreated view of this same instance does not
     * replay the animation.
     */
    private var isAnimationPlayed = false
    private var isVisibleToUser = false
    /**
     * Resolved on first access, which is the first label tap. API 33 and later use the typed
     * getSerializable overload, while older versions cast and get null on a type mismatch. In
     * either case requireNotNull throws when the value is missing.
     */
    private val screenViewFrom by lazy {
        val arguments = requireArguments()
        requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(BUNDLE_KEY_FROM, BannerCarouselViewPagerStateFrom::class.java)
            } else {
                arguments.getSerializable(BUNDLE_KEY_FROM) as? BannerCarouselViewPagerStateFrom
            }
        )
    }

    companion object {
        /**
         * The description is stored with putSerializable, so ViewPagerDescriptionData has to be
         * Serializable. Every setting travels in the arguments because the framework recreates
         * fragments from them.
         */
        fun newInstance(
            @StringRes titleId: Int,
            description: ViewPagerDescriptionData,
            drawableId: Int,
            animationId: Int,
            @ColorRes descriptionColor: Int = 0,
            @DrawableRes backgroundColor: Int = 0,
            @StringRes labelTextId: Int,
            from: BannerCarouselViewPagerStateFrom
        ): BannerCarouselPagerFragment {

            val fragment = BannerCarouselPagerFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_TITLE, titleId)
            bundle.putSerializable(BUNDLE_KEY_DESCRIPTION, description)
            bundle.putInt(BUNDLE_KEY_DRAWABLE, drawableId)
            bundle.putInt(BUNDLE_KEY_ANIMATION, animationId)
            bundle.putInt(BUNDLE_KEY_COLOR, descriptionColor)
            bundle.putInt(BUNDLE_KEY_BACKGROUND_COLOR, backgroundColor)
            bundle.putInt(BUNDLE_KEY_LABEL, labelTextId)
            bundle.putSerializable(BUNDLE_KEY_FROM, from)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each page keeps its own ViewModel across configuration
        // changes.
        viewModel =
            ViewModelProvider(this).get(BannerCarouselPagerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVehicleDetailPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeLiveData() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Any value that
        // is not a BannerCarouselPagerViewState throws at the cast.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState: Any? ->
            updateView(viewState as BannerCarouselPagerViewState)
        }
    }

    private fun updateView(viewState: BannerCarouselPagerViewState) {
        binding.container.setBackgroundResource(viewState.backGroundColor)
        binding.title.text = viewState.titleText
        binding.description.text = viewState.descriptionText
        binding.label.text = viewState.labelText
        binding.label.setTextColor(ContextCompat.getColor(requireContext(), viewState.labelTextColor))
        binding.image.visibility = if (viewState.isDrawableVisible) View.VISIBLE else View.GONE

        binding.animationView.visibility =
            if (viewState.isAnimationVisible) View.VISIBLE else View.GONE

        if (viewState.drawableId != 0)
            binding.image.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    viewState.drawableId
                )
            )

        if (viewState.animationId != 0)
            binding.animationView.setAnimation(viewState.animationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is initialised from the arguments on every view creation, before the
        // observer attaches.
        viewModel.initialize(requireArguments())
        observeLiveData()
        binding.label.setOnClickListener {
            // The parent fragment handles the click; without one, the activity does
            val host: BannerCarouselHost = (if(parentFragment == null) {
                if(activity == null || activity is BannerCarouselHost) {
                    (activity as? BannerCarouselHost)
                } else {
                    null
                }
            } else if(parentFragment is BannerCarouselHost) {
                (parentFragment as BannerCarouselHost)
            } else {
                null
            }) ?: return@setOnClickListener

            host.bannerClick(screenViewFrom)
        }
    }

    override fun onResume() {
        super.onResume()
        // A page made visible before it resumed starts its animation here, because startAnimation
        // also requires isResumed.
        startAnimation()
    }

    /**
     * The pager calls this as pages change, and the call can arrive before the view exists. That
     * is why startAnimation and stopAnimation go through _binding rather than binding.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    private fun startAnimation() {
        // Runs at most once per instance, and repeatCount 0 makes the animation play a single
        // pass.
        if (isVisibleToUser && isResumed && !isAnimationPlayed)
            _binding?.let { binding ->
                binding.animationView?.let {
                    it.playAnimation()
                    it.repeatCount = 0
                    isAnimationPlayed = true
                }
            }
    }

    private fun stopAnimation() {
        _binding?.let { binding ->
            binding.animationView?.let {
                // Pauses without resetting isAnimationPlayed, so scrolling back to this page
                // neither resumes nor restarts the animation.
                it.pauseAnimation()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
