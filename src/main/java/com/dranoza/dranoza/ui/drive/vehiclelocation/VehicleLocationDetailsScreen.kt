/*
 * Renders the vehicle location details screen: an optional snapping photo carousel, a title, the
 * address as a link, a description and a support link, with a honk horn button and a directions
 * button pinned at the bottom. VehicleLocationDetailsScreen reads a
 * VehicleLocationDetailsViewState from the State it is given and sends each tap out through one of
 * its callback parameters. ImageCarousel keeps one loaded flag per image in a snapshot list. Each
 * ImageCarouselItem sets its own flag through a callback, and the page dots appear only once every
 * flag is true. A support options sheet is drawn over the screen while the view state holds
 * support state.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.CoilImage
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.android.uicomponents.theme.labelPrimary
import com.dranoza.android.uicomponents.utils.ShimmerEffect
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import com.dranoza.dranoza.ui.shared.DranozaLinkedText
import com.dranoza.dranoza.ui.shared.bottomsheet.SupportOptionsBottomSheet

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun VehicleLocationDetailsScreen(
    bottomSheetState: State<VehicleLocationDetailsViewState>,
    onClickAddress: () -> Unit,
    onClickHonkAlwaysButton: (Int) -> Unit,
    onClickSupport: () -> Unit,
    onSupportItemClick: (HelpAction) -> Unit,
    onClickHonkHorn: () -> Unit,
    onClickDirections: () -> Unit,
    onDismissSupportSheet: () -> Unit,
) {
    // This snapshot feeds the honk button, the texts and the support sheet. The image list is read
    // again from bottomSheetState further down.
    val viewState = bottomSheetState.value
    DranozaTheme {
        // Wrapping the Scaffold in a Box lets the support sheet, declared after it, draw on top of
        // the whole screen.
        Box(
            modifier = Modifier.fsUnmask(),
            contentAlignment = Alignment.TopStart,
        ) {
            Scaffold(
                topBar = { SecondaryAppBar(onClickAddress) },
                bottomBar = {
                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val honkHornState = viewState.honkButtonState
                        // Inside its own initializer this name still refers to the parameter, so
                        // the wrapper calls the caller's handler and does not call itself. Taps
                        // are dropped while isClickable is false, as in the after-honk preview.
                        // Keying on both the state and the handler rebuilds the lambda when either
                        // changes.
                        val onClickHonkHorn: () -> Unit =
                            remember(honkHornState, onClickHonkHorn) {
                                {
                                    if (honkHornState.isClickable) {
                                        onClickHonkHorn()
                                    }
                                }
                            }
                        // The button still accepts taps when the state is not clickable. The
                        // wrapper above turns those taps into no-ops. The spinner and icon come
                        // straight from the honk state.
                        SecondaryButton(
                            text = honkHornState.label,
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = borderNeutral,
                            loading = honkHornState.isLoading,
                            icon = honkHornState.iconId,
                            onClick = onClickHonkHorn
                        )
                        PrimaryButton(
                            text = stringResource(R.string.vehicle_location_details_support_directions),
                            onClick = onClickDirections,
                        )
                    }
                }
            ) {
                // Scaffold supplies insets for the app bar and the bottom buttons. Applying them
                // here stops the buttons from covering the content.
                val paddingValues = it
                Surface(
                    modifier = Modifier.fsUnmask()
                        .padding(paddingValues)
                        .then(Modifier.fillMaxSize()),
                    color = MaterialTheme.colors.surface,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // With no images the whole carousel is skipped, so neither an empty row
                        // nor its dots are shown.
                        if (bottomSheetState.value.images.isNotEmpty()) {
                            // Maps a tapped URL back to its position with indexOf, which returns
                            // the first match. If two entries share a URL, both report the earlier
                            // index. Keying on viewState keeps the lookup on the current list.
                            val onClickListener = remember(onClickHonkAlwaysButton, viewState) {
                                { url: String -> onClickHonkAlwaysButton(viewState.images.indexOf(url)) }
                            }
                            ImageCarousel(bottomSheetState.value.images, onClickListener)
                        }
                        Text(
                            text = stringResource(R.string.vehicle_location_details_title),
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                                .fillMaxWidth(),
                            style = heading2,
                        )
                        val textStyle = body2
                        // The address is shown as the link inside the subtitle string. Tapping it
                        // starts directions, and the clicked text is ignored.
                        DranozaLinkedText(
                            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
                            stringRes = R.string.vehicle_location_details_subtitle,
                            linkText = viewState.address,
                            style = textStyle,
                            onClick = remember(onClickDirections) { { _: String -> onClickDirections() } },
                        )
                        Text(
                            text = viewState.description,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                .fillMaxWidth(),
                            style = textStyle
                        )
                        // The support link opens support through onClickSupport, whatever text was
                        // clicked.
                        DranozaLinkedText(
                            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
                            stringRes = R.string.vehicle_location_details_support,
                            linkText = stringResource(R.string.vehicle_location_details_support_link_text),
                            style = textStyle,
                            onClick = remember(onClickSupport) { { _: String -> onClickSupport() } },
                        )
                    }
                }
            }
            // The sheet is composed only while locationSupportViewState is non-null. It disappears
            // only when the state passed in is cleared; reporting the dismissal through
            // onDismissSupportSheet does not clear it.
            viewState.locationSupportViewState?.let { state ->
                SupportOptionsBottomSheet(
                    state = state,
                    onSelect = onSupportItemClick,
                    onDismiss = onDismissSupportSheet,
                )
            }
        }
    }
}

/**
 * Pages through the images one at a time with snap flinging, shows a shimmer over each image until
 * it loads, and then overlays position dots.
 */
@Composable
fun ImageCarousel(images: List<String>, onImageClick: (String) -> Unit) {
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every scrolled pixel. After a snap, that first visible item is the one filling the view, so
    // its dot is the one highlighted.
    val currentIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val snapperLayoutInfo = rememberSnapFlingBehavior(lazyListState = listState)
    // Starts with one false flag per image. The list is remembered without a key, so it keeps the
    // length of the images list from the first composition.
    val imagesLoaded = remember { SnapshotStateList<Boolean>().also { list -> repeat(images.size) { list.add(false) } } }
    // all returns true on an empty list, but the screen only shows the carousel when there are
    // images.
    val allImagesLoaded = remember { derivedStateOf { imagesLoaded.all { it } } }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = snapperLayoutInfo
        ) {
            itemsIndexed(images) { index, image ->
                val itemWidth = maxWidth - 32.dp
                val isLoading = !imagesLoaded[index]
                // Writing true into the snapshot list recomposes this item without its shimmer. It
                // can also turn allImagesLoaded true, which shows the dots. The remember is keyed
                // on index so each item keeps one callback.
                val isLoadedCallback = remember(index) { { imagesLoaded[index] = true } }
                ImageCarouselItem(itemWidth, image, onImageClick, isLoading, isLoadedCallback)
            }
        }

        // The dots stay hidden until every image has loaded. They are then overlaid 10dp above the
        // bottom edge of the carousel.
        if (allImagesLoaded.value) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Draws one 8dp dot per image. The current page uses full labelPrimary and the
                // others use it at 30% alpha.
                images.forEachIndexed { index, _ ->
                    val selected = index == currentIndex.value
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(
                                color = if (selected) labelPrimary else labelPrimary.copy(alpha = 0.3f)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Draws a single 232dp tall card with rounded corners and a border. The image is cropped to fill
 * the card and tapping it reports the card's URL.
 */
@Composable
fun ImageCarouselItem(
    itemWidth: Dp,
    image: String,
    onImageClick: (String) -> Unit,
    isShimmerVisible: Boolean,
    onImageLoadedCallback: () -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // Binds this card's URL so the shared carousel handler learns which image was tapped.
    val onClick = remember(onImageClick, image) { { onImageClick(image) } }
    // The border and the clip use the same 12dp shape, so the cropped image follows the rounded
    // corners the border outlines.
    Box(
        modifier = Modifier
            .width(itemWidth)
            .height(232.dp)
            .border(1.dp, borderNeutral, shape)
            .clip(shape)
            .clickableWithoutRipple(onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        CoilImage(
            modifier = Modifier.fillMaxSize(),
            url = image,
            scale = ContentScale.Crop,
            // Runs once the image has loaded, which hides the shimmer.
            transformations = onImageLoadedCallback
        )
        // Drawn after the image and sized to the card, so the shimmer covers the image until the
        // load callback clears isShimmerVisible.
        if (isShimmerVisible) {
            ShimmerEffect(modifier = Modifier.matchParentSize())
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun VehicleLocationDetailsPreview() {
    // Shows the honk button in its plain state, labelled "Honk horn". A non-remembered state is
    // enough for a static preview.
    val bottomSheetState = mutableStateOf(VehicleLocationDetailsViewState("address", "description", honkButtonState = HonkButtonViewState("Honk horn")))
    VehicleLocationDetailsScreen(bottomSheetState, {}, {}, {}, {}, {}, {}, {})
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun VehicleLocationDetailsAfterHonkPreview() {
    // Shows the state after a honk: no label, a check icon and a button that ignores taps.
    val bottomSheetState = mutableStateOf(VehicleLocationDetailsViewState("address", "description", honkButtonState = HonkButtonViewState("", R.drawable.ic_check_brand, isClickable = false)))
    VehicleLocationDetailsScreen(bottomSheetState, {}, {}, {}, {}, {}, {}, {})
}
