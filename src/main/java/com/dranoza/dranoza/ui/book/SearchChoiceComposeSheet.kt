/*
 * Builds a search-choice bottom sheet on a Material ModalBottomSheetLayout whose own sheet
 * gestures are turned off, so the sheet's height comes from local state instead.
 * SearchChoiceBottomSheet keeps that height in dp and lets a drag handle change it as the finger
 * moves. When the drag stops, or when the view state's fraction changes, it animates the height
 * through an Animatable toward screen height times a fraction. BottomSheetContent shows a promo
 * area, then list rows picked by the view state's visibility flags, and numbers some rows for
 * their click callbacks. PromoBannerWithLoader crossfades between a skeleton and the banner
 * carousel, and the preview functions feed fixed view states into these composables.
 */
package com.dranoza.dranoza.ui.book

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.android.uicomponents.BannersCarouselView
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.bgAccentTeal
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.ui.shared.PromoBannerSkeletonLoader
import kotlinx.coroutines.launch

@SuppressLint("UnrememberedMutableState")
@Composable
fun PreviewBottomSheetWrapper() {
    // The state is built directly rather than inside remember, which the lint suppression above
    // allows, so each recomposition of this wrapper creates a fresh default view state.
    val state = mutableStateOf(SearchChoiceViewState())
    SearchChoiceBottomSheet(
        state = state,
        onNearbyClick = {},
        onRecentClick = {},
        onPreferredClick = {},
        onLocationTimeClick = {},
        onFavouriteDescriptionClick = {},
        onFavouriteClick = {},
    )
}

// Converts a pixel value to dp using the system display density.
fun Float.toDp(): Dp {
    // Uses the system-wide density rather than the composition's LocalDensity. For example, a 300
    // px drag on a density of 2.0 gives 150 dp.
    val density: Float = Resources.getSystem().displayMetrics.density
    return (this / density).dp
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchChoiceBottomSheet(
    state: State<SearchChoiceViewState>,
    onNearbyClick: (Int) -> Unit,
    onPreferredClick: (Int) -> Unit,
    onRecentClick: (Int) -> Unit,
    onLocationTimeClick: (Int) -> Unit,
    onFavouriteDescriptionClick: (String) -> Unit,
    onFavouriteClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Read once per composition; it seeds the remembered sheet state and the one-time show call
    // further down.
    val bottomSheetFraction = state.value.bottomSheetFractionValue
    val modalBottomSheetState =
        rememberCustomModalBottomSheetState(
            initialValue = bottomSheetFraction,
            density = LocalDensity.current,
        )
    // The height in dp of the screen. Every target height multiplies it by a fraction, so a
    // fraction of 0.5 on an 800 dp screen targets 400 dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Remembered without keys, so the starting height uses the screen height and sheet value from
    // the first composition only. Later sizes come from the effect and drag handlers below.
    val sheetHeight = remember {
        mutableStateOf(
            (screenHeight * modalBottomSheetState.currentValue.fraction).dp
        )
    }
    // Holds the height as a plain float in dp units, not pixels, so its value can be turned
    // straight back into dp with .dp.
    val animatedSheetHeight = remember { Animatable(sheetHeight.value.value) }
    val isDragging = remember { mutableStateOf(false) }
    val isScrollable = remember { mutableStateOf(false) }
    // A default tween shared by the effect and the drag-release animation, so both settle at the
    // same speed.
    val sheetAnimationSpec = tween<Float>()

    val draggableState = rememberDraggableState { delta: Float ->
        isDragging.value = true
        // Vertical drag deltas are negative when moving up, so subtracting makes an upward drag
        // grow the sheet. For example, -30 px at density 3 adds 10 dp. No clamping happens here;
        // the heightIn cap on the sheet box limits what is drawn.
        sheetHeight.value -= delta.toDp()
    }
    val radius = 16.dp
    val shape = RoundedCornerShape(topStart = radius, topEnd = radius)


    // Keyed on the state's fraction, so it restarts whenever that fraction changes. The target
    // height is derived from that same fraction.
    LaunchedEffect(state.value.bottomSheetFractionValue) {
        coroutineScope.launch {
            // Animates from whatever value the Animatable last held, not from the dragged height.
            animatedSheetHeight.animateTo(screenHeight * state.value.bottomSheetFractionValue.fraction, animationSpec = sheetAnimationSpec)
            // The shown height is copied over only once the animation has finished, so the sheet
            // jumps to the target rather than following each frame as the drag-release path does.
            sheetHeight.value = animatedSheetHeight.value.dp
            // Scrolling of the content is turned on only after the first settle, and only when the
            // reported screen height is positive.
            isScrollable.value = screenHeight > 0
        }
    }

    // Sheet gestures are disabled and the scrim is unspecified, so the custom draggable header is
    // the only way to resize the sheet. The empty content slot means nothing is drawn behind it.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .fsUnmask()
                    .heightIn(min = 0.dp, max = sheetHeight.value)
                    .fillMaxHeight()
                    .fsUnmask()
            ) {
                // The outer column stacks the draggable header above the content, so drags are
                // picked up only on the handle and title area and not on the list rows.
                Column {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .draggable(
                                state = draggableState,
                                orientation = Orientation.Vertical,
                                startDragImmediately = true,
                                onDragStarted = {
                                    isDragging.value = true
                                },
                                onDragStopped = {
                                    coroutineScope.launch {
                                        // Settles on the stop nearest the dragged height.
                                        val stop = state.value.choiceSizeStateController.fromFraction(sheetHeight.value.value / screenHeight)
                                        // Drag updates change sheetHeight but not the Animatable,
                                        // which may still hold an older value. Snapping first
                                        // makes the settle animation start from where the finger
                                        // left the sheet instead of jumping.
                                        animatedSheetHeight.snapTo(sheetHeight.value.value)
                                        // The update block copies each frame's value into
                                        // sheetHeight, so the sheet follows the animation. On an
                                        // 800 dp screen with a dragged height of 420 dp, the
                                        // fraction passed is 0.525, and the chosen stop's fraction
                                        // sets the target.
                                        animatedSheetHeight.animateTo(screenHeight * stop.fraction, animationSpec = sheetAnimationSpec) {
                                            sheetHeight.value = value.dp
                                        }
                                    }
                                }
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        val padding = 8.dp
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                            // Draws a 32 by 6 dp rounded bar as the visible drag handle, padded 8
                            // dp above and below.
                            Box(
                                Modifier
                                    .padding(bottom = padding, top = padding)
                                    .size(32.dp, 6.dp)
                                    .background(
                                        color = colorBgDisabled,
                                        shape = RoundedCornerShape(2.dp)
                                    )
                            )
                        }
                        // The title resource depends only on the view state's search-walk flag.
                        val title = if (state.value.isFromSearchWalk) R.string.find_a_car else R.string.find_a_dranoza
                        Text(text = stringResource(id = title),
                            modifier = Modifier
                                .padding(start = 16.dp, bottom = 16.dp),
                            color = textNeutral,
                            style = heading4
                        )
                        Spacer(modifier = Modifier.height(height = padding))
                    }
                    BottomSheetContent(
                        isScrollable = isScrollable.value,
                        state = state,
                        onPreferredClick = onPreferredClick,
                        onRecentClick = onRecentClick,
                        onLocationTimeClick = onLocationTimeClick,
                        onNearbyClick = onNearbyClick,
                        onFavouriteDescriptionClick = onFavouriteDescriptionClick,
                        onFavouriteClick = onFavouriteClick
                    )
                }
            }
        }, content = {

    }, sheetState = modalBottomSheetState.bottomSheetState, sheetGesturesEnabled = false, sheetShape = shape, sheetElevation = 0.dp, sheetBackgroundColor = Color.White, scrimColor = Color.Unspecified)

    LaunchedEffect(Unit) {
        modalBottomSheetState.show(bottomSheetFraction)
    }

    LaunchedEffect(Unit) {
        modalBottomSheetState.bottomSheetState.show()
    }
}

@Composable
fun BottomSheetContent(
    isScrollable: Boolean,
    state: State<SearchChoiceViewState>,
    onPreferredClick: (Int) -> Unit,
    onRecentClick: (Int) -> Unit,
    onLocationTimeClick: (Int) -> Unit,
    onNearbyClick: (Int) -> Unit,
    onFavouriteDescriptionClick: (String) -> Unit,
    onFavouriteClick: () -> Unit,
) {
    // Starts at 2 and is bumped once for the recent row and once for the preferred row. Each row's
    // click lambda reports the value reached at that row: 2, 3 or 4.
    var index = 2
    // Holds the same view state value that the rows below also read through state.value.
    val bannerState = state.value
    val screenHeight = LocalConfiguration.current.screenHeightDp
    Column(
        modifier = Modifier
            .background(Color.White, shape = RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both branches cap the content at the full screen height. Only the scrollable branch adds
        // vertical scrolling, which the sheet turns on after its first settle.
        val contentModifier = if (isScrollable) {
            Modifier
                .fillMaxWidth()
                .heightIn(max = screenHeight.dp)
                .verticalScroll(rememberScrollState())
        } else {
            Modifier
                .heightIn(max = screenHeight.dp)
                .fillMaxWidth()
        }

        Column(
            modifier = contentModifier
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Gets a snapshot of the view state, so the crossfade recomposes whenever this content
            // does.
            PromoBannerWithLoader(state.value, onFavouriteDescriptionClick)
            Spacer(modifier = Modifier.height(8.dp))

            // Copied into a val so the click reports 2, the starting value, no matter what later
            // rows do to index.
            val nearbyIndex = index
            SearchChoiceListItem(
                painter = painterResource(id = R.drawable.ic_nearby),
                title = stringResource(id = R.string.now_and_nearby),
                onClick = {
                    onNearbyClick(nearbyIndex)
                }
            )

            // The favourite row takes no index and does not change the counter, so it does not
            // shift the numbers of the rows after it.
            if (state.value.isFavouriteVisible) {
                SearchChoiceListItem(
                    painter = painterResource(id = R.drawable.ic_favourite),
                    title = stringResource(id = R.string.favourite),
                    subtitle = bannerState.favouriteDescription,
                    onClick = {
                        onFavouriteClick()
                    }
                )
            }

            val recentLocationDisplayText = bannerState.recentLocationDisplayText
            // The recent row shows, and bumps the counter, only when its display text is neither
            // null nor blank.
            if (bannerState.recentLocationDisplayText.isNotNullOrBlank()) {
                // Becomes 3 here. The copy keeps that number even if the preferred row later
                // raises index to 4.
                index++
                val recentIndex = index
                SearchChoiceListItem(
                    painter = painterResource(id = R.drawable.ic_recent),
                    title = stringResource(id = R.string.recent),
                    subtitle = recentLocationDisplayText,
                    showChevron = true,
                    onClick = {
                        onRecentClick(recentIndex)
                    }
                )
            }

            if (state.value.isPreferredAddressVisible) {
                // Becomes 4 when the recent row is also shown, or 3 when it is not.
                index++
                val preferredIndex = index
                SearchChoiceListItem(
                    painter = painterResource(id = R.drawable.ic_favourite),
                    title = state.value.preferredAddressName,
                    subtitle = state.value.preferredAddressDescription,
                    showChevron = true,
                    onClick = {
                        onPreferredClick(preferredIndex)
                    },
                    showDivider = true
                )
            }

            // Passes false as the sixth positional argument (showDivider) of SearchChoiceListItem, so
            // reordering that function's parameters changes what this value means.
            if (state.value.locationAndTimeVisible) {
                // Unlike the other rows, this click lambda captures index itself instead of a
                // copy. It therefore reports the counter as left after the recent and preferred
                // rows: 2, 3 or 4.
                SearchChoiceListItem(
                    painter = painterResource(id = R.drawable.ic_search_green),
                    title = stringResource(id = R.string.location_and_time),
                    subtitle = null,
                    showChevron = true,
                    onClick = {
                        onLocationTimeClick(index)
                    },
                    false
                )
            }
        }
    }
}
@Composable
fun PromoBannerWithLoader(
    state: SearchChoiceViewState,
    onBannerClick: (String) -> Unit
) {
    // Decide what to show
    val showSkeleton = state.isLoading

    // A skeleton-to-content switch fades over one second. When loading is done and the promo flag
    // is off, the crossfade shows nothing, so the area takes no space.
    Crossfade(
        targetState = showSkeleton,
        animationSpec = tween(durationMillis = 1000),
        label = "PromoLoader"
    ) { isLoading ->
        if (isLoading) {
            PromoBannerSkeletonLoader()
        } else if (state.isPromoVisible) {
            // Banner clicks go through as-is, and SearchChoiceBottomSheet wires them to its
            // favourite-description callback.
            BannersCarouselView(bannerViewStates = state.bannersListViewStates, onBannerClick = onBannerClick)
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
fun PreviewBottomSheetContent() {
    // Previews the loading path, so only the skeleton shows in the promo area, above the nearby
    // row.
    val state = mutableStateOf(SearchChoiceViewState(isLoading = true))
    BottomSheetContent(false, state, {}, {}, {},{}, {}, {})
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
fun PreviewBottomSheetWithPromoContent() {
    // Builds one sample banner and repeats it to fill the carousel preview, with the promo flag on
    // and loading left at its default.
    val banner = BannerCardViewState("", "Title", "Some description", "See details", R.drawable.ic_promo_banner_four, backgroundColor = bgAccentTeal)
    val listOfBanners = listOf(banner, banner)
    val state = mutableStateOf(SearchChoiceViewState(isPromoVisible = true, bannersListViewStates = listOfBanners))
    BottomSheetContent(false, state, {}, {}, {},{}, {}, {})
}

/**
 * Wraps creation in remember with no keys, so one CustomModalBottomSheetState, tied to this
 * composition's coroutine scope, lasts as long as the caller stays in composition. Later changes
 * to initialValue or density are not applied to it.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun rememberCustomModalBottomSheetState(
    initialValue: CustomSheetValue,
    density: Density,
): CustomModalBottomSheetState {
    val coroutineScope = rememberCoroutineScope()
    return remember {
        CustomModalBottomSheetState(initialValue, density, coroutineScope)
    }
}
