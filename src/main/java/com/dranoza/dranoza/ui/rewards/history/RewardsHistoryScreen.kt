/*
 * Renders a paginated rewards-history screen in Jetpack Compose from a RewardsHistoryViewState
 * held in a State. RewardsHistoryScreen chooses between an error placeholder and pull-to-refresh
 * content, and RewardsHistoryContent cross-fades between a skeleton loader, the history list and
 * an empty message based on isLoading, loyalties and showEmpty. The list draws LoyaltyHeader and
 * LoyaltyEventViewState rows, puts dividers only between consecutive events, and calls onLoadMore
 * once the last visible row comes within LAST_ITEMS_COUNT_BEFORE_NEXT_REQUEST rows of the end. The
 * composables never change the view state themselves; they report item clicks, paging, refresh,
 * retry and back through callbacks and keep only their own scroll and pull-refresh state. The
 * functions near the end build fixed view states and render the whole screen with no-op callbacks.
 */
package com.dranoza.dranoza.ui.rewards.history

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.DranozaPlaceHolder
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgInfo
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.heading1
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.utils.ShimmerEffect
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import com.dranoza.dranoza.model.LoyaltyStatus
import com.dranoza.dranoza.model.LoyaltyType
import com.dranoza.dranoza.ui.rewards.ErrorState
import kotlinx.coroutines.flow.collectLatest

/**
 * The lint suppression covers the Scaffold content lambda, whose paddingValues parameter is not
 * used in the body.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RewardsHistoryScreen(
    state: State<RewardsHistoryViewState>,
    onItemClick: (LoyaltyEventViewState) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
) {
    // Reading state.value here subscribes this composable to the State, so every new
    // RewardsHistoryViewState the caller sets recomposes the whole screen.
    val viewState = state.value
    // The pull-refresh state is remembered across recompositions, and refreshing mirrors
    // viewState.isRefreshing. The spinner therefore stays up after onRefresh until the caller
    // clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isRefreshing,
        onRefresh = onRefresh
    )

    DranozaTheme {
        // The fsUnmask modifier from the FullStory Compose library is applied both to this outer
        // Box and to the Surface below.
        Box(modifier = Modifier.fsUnmask()) {
            Scaffold(
                topBar = { SecondaryAppBar(onClick = onBackClick) },
            ) { paddingValues ->
                Surface(
                    modifier = Modifier.fsUnmask(),
                    color = MaterialTheme.colors.background
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(bgNeutralMedium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title sits outside both branches below, so it stays fixed while the
                        // list scrolls and also shows above the error placeholder.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = bgNeutral
                                ),
                        ) {
                            Text(
                                text = stringResource(id = R.string.rewards_history_title),
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                                    .background(color = bgNeutral),
                                style = heading1
                            )
                        }
                        // A non-null errorState replaces the whole list area. Pull-to-refresh is
                        // attached only in this non-error branch, so from the error view the only
                        // way forward is the retry button, which calls onRetry.
                        if (viewState.errorState == null) {
                            Box(
                                modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
                                contentAlignment = Alignment.TopStart
                            ) {
                                RewardsHistoryContent(viewState, onLoadMore, onItemClick)
                                // This Box is declared after the content in the same parent Box,
                                // so the indicator draws on top of the list, centred at its top
                                // edge.
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.TopCenter
                                ) {
                                    PullRefreshIndicator(
                                        refreshing = viewState.isRefreshing,
                                        state = pullRefreshState,
                                        contentColor = bgBrand)
                                }
                            }
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize().background(color = bgNeutral),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The title and description come from errorState, while the button
                                // text and technical-error drawable are always the same.
                                DranozaPlaceHolder(
                                    title = viewState.errorState.title,
                                    description = viewState.errorState.message,
                                    buttonText = stringResource(id = R.string.try_again),
                                    drawableId = R.drawable.ic_technical_error,
                                    onClick = onRetry
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The 72 dp start inset equals 16 dp row padding plus the 40 dp icon plus 16 dp text padding, so
 * the line starts under the text column. The bgNeutral background makes the inset gap match the
 * rows instead of the darker column behind them.
 */
@Composable
fun RewardsHistoryDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = bgNeutral
            ),
        contentAlignment = Alignment.TopStart
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(start = 72.dp),
            thickness = 1.dp,
            color = colorBgDisabled
        )
    }
}

@Composable
fun RewardsHistoryContent(
    state: RewardsHistoryViewState,
    onLoadMore: () -> Unit,
    onItemClick: (LoyaltyEventViewState) -> Unit,
) {
    // The animation is keyed only on isLoading, with a 500 ms fade each way between the loader and
    // the rest. A non-empty loyalties list takes precedence over showEmpty. If loading is off, the
    // list is empty and showEmpty is false, the area stays blank.
    AnimatedContent(
        targetState = state.isLoading,
        transitionSpec = {
            fadeIn(animationSpec = tween(500)) togetherWith
                    fadeOut(animationSpec = tween(500))
        }
    ) { targetState ->
        if (targetState) {
            RewardsHistoryLoader()
        } else if (state.loyalties.isNotEmpty()) {
            RewardsHistoryLazyColumn(state, onLoadMore, onItemClick)
        } else if (state.showEmpty) {
            Text(
                text = stringResource(id = R.string.rewards_history_empty_holder),
                modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 36.dp),
                style = body2.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
fun RewardsHistoryLazyColumn(
    state: RewardsHistoryViewState,
    onLoadMore: () -> Unit,
    onItemClick: (LoyaltyEventViewState) -> Unit,
) {
    // The list state is remembered, and the LaunchedEffect is keyed on it, so the paging collector
    // starts once for each list instance rather than on every recomposition.
    val listState = rememberLazyListState()

    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes; the total is read inside
        // the collector. For example, with 20 rows plus 3 skeleton rows the total is 23, so
        // indices 18 and above call onLoadMore. Indices are emitted again as scrolling continues,
        // so the caller has to tolerate repeated calls. With 5 or fewer rows the threshold is at
        // or below zero, and the first layout triggers a request at once.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collectLatest { lastVisibleItemIndex ->
            if (lastVisibleItemIndex == null) return@collectLatest

            if (lastVisibleItemIndex >= listState.layoutInfo.totalItemsCount -
                LAST_ITEMS_COUNT_BEFORE_NEXT_REQUEST
            ) {
                onLoadMore()
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        state = listState
    ) {
        // Rows are addressed by position with no keys, and the bounds check guards the read from
        // loyalties before an item is drawn.
        items(state.loyalties.size) { index ->
            if (index < state.loyalties.size) {
                // Only the last row never gets a divider from this flag, and header rows clear it
                // below.
                val shouldAddFinalDivider = index != state.loyalties.lastIndex
                var displayDivider = shouldAddFinalDivider
                // Example with the sample list Header, Event, Header, Event, Event, Event, Header,
                // Event, Event (indices 0 to 8). Dividers appear after indices 3, 4 and 7. No
                // divider follows 1 or 5 because a header comes next, and none follows 8 because
                // it is the last row.
                when (val item = state.loyalties[index]) {
                    is LoyaltyHeader -> {
                        RewardsHistoryHeader(text = item.name)
                        displayDivider = false
                    }

                    is LoyaltyEventViewState -> {
                        RewardsHistoryItem(state = item, onItemClick = onItemClick)
                        // Prevent displaying divider on item before header
                        if (shouldAddFinalDivider || index + 1 < state.loyalties.lastIndex) {
                            displayDivider = state.loyalties[index + 1] is LoyaltyEventViewState
                        }
                    }
                }
                if (displayDivider) {
                    RewardsHistoryDivider()
                }
            }
        }
        // While isUpdating is set, three skeleton rows are appended after the real rows. They
        // count toward totalItemsCount in the paging check above.
        if (state.isUpdating) {
            items(3) {
                RewardsHistorySkeletonItem()
            }
        }
    }
}

@Composable
fun RewardsHistoryLoader() {
    // The initial loader shows seven identical skeleton rows (one single item plus six). It has
    // its own unhoisted scroll state and no paging.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        item {
            RewardsHistorySkeletonItem()
        }
        items(6) {
            RewardsHistorySkeletonItem()
        }
    }
}

@Composable
fun RewardsHistorySkeletonItem() {
    // The skeleton copies the real row's geometry: 16 dp padding, a 40 dp circle, a weighted text
    // column with 16 dp start padding, and a right-hand block. Swapping in real rows after loading
    // therefore keeps row positions close.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = bgNeutral),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.Center) {
                // A 20 dp corner radius on a 40 dp card makes it a circle. The card is left empty
                // so it shows only its default surface as the icon placeholder.
                Card(
                    modifier = Modifier.size(40.dp),
                    shape = RoundedCornerShape(20.dp)
                ) {

                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Two text-line placeholders, 93 dp and 77 dp wide and 18 dp tall, are separated
                // by 4 dp to stand in for the type and date lines.
                Box(
                    modifier = Modifier
                        .width(93.dp)
                        .height(18.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }

                Spacer(modifier = Modifier.height(4.dp))

                Box(
                    modifier = Modifier
                        .width(77.dp)
                        .height(18.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }
            }

            // This 80 by 24 dp shimmer stands in for the value column and chevron on the right.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
    }
}

@Composable
fun RewardsHistoryHeader(text: String) {
    // The header is a fixed 36 dp tall with a transparent background, so the column's
    // bgNeutralMedium shows through. That sets headers apart from the bgNeutral event rows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(color = transparent),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = label3
        )
    }
}

@Composable
fun RewardsHistoryItem(
    state: LoyaltyEventViewState,
    onItemClick: (LoyaltyEventViewState) -> Unit,
) {
    // The whole row is the click target and passes this row's own LoyaltyEventViewState to
    // onItemClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = bgNeutral)
            .clickableWithoutRipple { onItemClick(state) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier =
            Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RewardRoundedIcon(state)
            // weight(1f) lets the type and date column take all remaining width, so the value
            // column and chevron keep their natural size at the end of the row.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 6.dp),
                    text = state.loyaltyType.type,
                    style = label2
                )
                Text(
                    text = state.shortDate,
                    color = textNeutralMedium,
                    style = body3
                )
            }
            Column(
                modifier = Modifier
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The value string is drawn as given, including any sign prefix such as "+$25" or
                // "-$25".
                Text(
                    text = state.loyaltyValue,
                    style = label2
                )
                Text(
                    text = state.loyaltyType.displayValue,
                    color = textNeutralMedium,
                    style = body3
                )
            }
            Image(
                painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
            )
        }
    }
}

@Composable
fun RewardRoundedIcon(state: LoyaltyEventViewState) {
    // Three types (REDEMPTION, EXPIRED_SPEND, EXPIRED_REWARD) share the inverse background,
    // CHALLENGE uses the info colour, and every other type, for example TRIP or WELCOME_BONUS,
    // falls to the brand colour.
    val backgroundColor = when (state.loyaltyType) {
        LoyaltyType.REDEMPTION -> bgInverse
        LoyaltyType.EXPIRED_SPEND -> bgInverse
        LoyaltyType.EXPIRED_REWARD -> bgInverse
        LoyaltyType.CHALLENGE -> bgInfo
        else -> bgBrand
    }
    Box(contentAlignment = Alignment.Center) {
        // A 40 dp card with a 20 dp corner radius is a circle, and the 8 dp inner padding leaves
        // 24 dp for the icon.
        Card(
            modifier = Modifier.size(40.dp),
            shape = RoundedCornerShape(20.dp),
            backgroundColor = backgroundColor,
        ) {
            Box(
                modifier = Modifier.padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The icon resource comes from getRewardIconId on the view state, and every icon
                // is tinted with iconInverse regardless of type.
                Icon(
                    painterResource(id = state.getRewardIconId()),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    tint = iconInverse
                )
            }
        }
    }
}

/**
 * The builder functions below create their State with mutableStateOf outside remember, hence the
 * suppression. Each recomposition builds a fresh but identical fixed state.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsHistoryUpdatingState() {
    // In Kotlin a dollar sign followed by a digit is not a string template, so "+$25" stays
    // literal text. This builder does not set isUpdating, so that flag keeps the view state's
    // default.
    val state = mutableStateOf(
        RewardsHistoryViewState(
            isLoading = false,
            loyalties = listOf(
                LoyaltyHeader("Pending"),
                LoyaltyEventViewState(
                    loyaltyValue = "+$25",
                    status = LoyaltyStatus.PENDING,
                    loyaltyType = LoyaltyType.TRIP,
                    date = "6/11/2024",
                    shortDate = "Nov 5, 2024"
                ),
                LoyaltyHeader("November"),
                LoyaltyEventViewState(
                    loyaltyValue = "-$25",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.REDEMPTION,
                    date = "28/11/2024",
                    shortDate = "Nov 11, 2024"
                ),
                LoyaltyEventViewState(
                    loyaltyValue = "+$125",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.CHALLENGE,
                    date = "18/11/2024",
                    shortDate = "Nov , 2024"
                ),
                LoyaltyEventViewState(
                    loyaltyValue = "+$10",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.TRIP,
                    date = "8/11/2024",
                    shortDate = "Nov 8, 2024"
                ),
                LoyaltyHeader("October"),
                LoyaltyEventViewState(
                    loyaltyValue = "+$25",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.CHALLENGE,
                    date = "28/10/2024",
                    shortDate = "Oct 28, 2024"
                ),
                LoyaltyEventViewState(
                    loyaltyValue = "+$50",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.WELCOME_BONUS,
                    date = "8/10/2024",
                    shortDate = "Oct 8, 2024"
                ),
            )
        )
    )
    RewardsHistoryScreen(
        state = state,
        onItemClick = { },
        onBackClick = {},
        onRefresh = {},
        onLoadMore = {},
        onRetry = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsHistoryWithResultsState() {
    // This state is the same list with isUpdating set explicitly to false, so no skeleton rows are
    // appended after the last row.
    val state = mutableStateOf(
        RewardsHistoryViewState(
            isLoading = false,
            isUpdating = false,
            loyalties = listOf(
                LoyaltyHeader("Pending"),
                LoyaltyEventViewState(
                    loyaltyValue = "+$25",
                    status = LoyaltyStatus.PENDING,
                    loyaltyType = LoyaltyType.TRIP,
                    date = "6/11/2024",
                    shortDate = "Nov 5, 2024"
                ),
                LoyaltyHeader("November"),
                LoyaltyEventViewState(
                    loyaltyValue = "-$25",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.REDEMPTION,
                    date = "28/11/2024",
                    shortDate = "Nov 11, 2024"
                ),
                LoyaltyEventViewState(
                    loyaltyValue = "+$125",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.CHALLENGE,
                    date = "18/11/2024",
                    shortDate = "Nov , 2024"
                ),
                LoyaltyEventViewState(
                    loyaltyValue = "+$10",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.TRIP,
                    date = "8/11/2024",
                    shortDate = "Nov 8, 2024"
                ),
                LoyaltyHeader("October"),
                LoyaltyEventViewState(
                    loyaltyValue = "+$25",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.CHALLENGE,
                    date = "28/10/2024",
                    shortDate = "Oct 28, 2024"
                ),
                LoyaltyEventViewState(
                    loyaltyValue = "+$50",
                    status = LoyaltyStatus.COMPLETE,
                    loyaltyType = LoyaltyType.WELCOME_BONUS,
                    date = "8/10/2024",
                    shortDate = "Oct 8, 2024"
                ),
            )
        )
    )
    RewardsHistoryScreen(
        state = state,
        onItemClick = { },
        onBackClick = {},
        onRefresh = {},
        onLoadMore = {},
        onRetry = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsHistoryLoadingState() {
    // With isLoading true, RewardsHistoryContent shows only the skeleton loader, whatever the
    // other fields hold.
    val state = mutableStateOf(
        RewardsHistoryViewState(
            isLoading = true
        )
    )
    RewardsHistoryScreen(
        state = state,
        onItemClick = { },
        onBackClick = {},
        onRefresh = {},
        onLoadMore = {},
        onRetry = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsHistoryEmptyState() {
    // The empty message appears only when loyalties is empty, since a non-empty list wins over
    // showEmpty in RewardsHistoryContent. Here loyalties keeps the view state's default.
    val state = mutableStateOf(
        RewardsHistoryViewState(
            isLoading = false,
            showEmpty = true
        )
    )
    RewardsHistoryScreen(
        state = state,
        onItemClick = { },
        onBackClick = {},
        onRefresh = {},
        onLoadMore = {},
        onRetry = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsHistoryErrorState() {
    // The error title and message are read with stringResource during composition. Because
    // errorState is non-null, the screen takes the placeholder branch, and pull-to-refresh is not
    // attached.
    val state = mutableStateOf(
        RewardsHistoryViewState(
            isLoading = false,
            loyalties = emptyList(),
            errorState = ErrorState(
                title = stringResource(id = R.string.technical_issue_title),
                message = stringResource(id = R.string.technical_issue_message)
            )
        )
    )
    RewardsHistoryScreen(
        state = state,
        onItemClick = { },
        onBackClick = {},
        onRefresh = {},
        onLoadMore = {},
        onRetry = {}
    )
}

/**
 * This is the number of rows from the end of the list at which the next page is requested. For
 * example, 30 total rows trigger onLoadMore once the last visible index reaches 25.
 */
private const val LAST_ITEMS_COUNT_BEFORE_NEXT_REQUEST = 5
