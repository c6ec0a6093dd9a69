/*
 * Renders a trip cost breakdown with Compose from an EstimateViewState, stacking a title, cost
 * rows, information rows, an optional current/change or delta section, the total and an optional
 * reward banner. EstimateDetailView reads the state and hands each row to a small row composable.
 * Rows that carry sub-items become collapsible discount panels in DiscountDetailsView. Info-icon
 * taps on cost rows go up through onLineItemClick with the row's CostLineItemType, and banner taps
 * go through onRewardClick. The only state held here is the expanded flag of each discount panel;
 * the last four composables build sample states and feed them to EstimateDetailView with no-op
 * callbacks.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.rewards.RewardBanner
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.review.InformationLineViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateDeltaState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewStateLineItem
import com.dranoza.dranoza.ui.book.review.reviewandreserve.TotalCostLineScreen
import com.dranoza.dranoza.ui.shared.StyledText

/**
 * Keeps no state of its own, so every change on screen comes from a new EstimateViewState passed
 * in by the caller.
 */
@Composable
fun EstimateDetailView(
    state: EstimateViewState,
    onLineItemClick: (CostLineItemType) -> Unit,
    onRewardClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.edit_trip_cost_title),
            style = heading4,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))

        val showItems = state.showItems
        // A non-empty showItems wins, and lineItems is then not drawn at all; an empty showItems
        // falls back to the flat lineItems list.
        if (showItems.isNotEmpty()) {
            showItems.forEach {
                // A row without children shows its cost through StyledText. A row with children
                // becomes an expandable panel whose header shows the row's own cost.
                if (it.estimateViewStateLineItems.isEmpty()) {
                    CostLineItem(
                        it,
                        onLineItemClick,
                        isStyled = true
                    )
                }
                else {
                    DiscountDetailsView(
                        it,
                        onLineItemClick
                    )
                }
            }
        } else {
            // Both the list and its entries are nullable, so a null list draws nothing and null
            // entries are skipped.
            state.lineItems?.forEach {
                it?.let {
                    // The undiscounted layout takes no click callback, so these rows never show an
                    // info icon even when showInfo is set.
                    if (it.showUndiscounted) {
                        EstimateLineItemWithDiscount(it.description, it.cost, it.undiscountedCost)
                    } else {
                        CostLineItem(
                            it,
                            onLineItemClick,
                            isStyled = true
                        )
                    }
                }
            }
        }
        // Each information row runs its own listener, not onLineItemClick.
        state.informationLines?.forEach {
            InformationLineItem(it)
        }
        val isChangeCostsAvailable = state.isChangeCostsAvailable
        val hasDelta = state.hasDelta
        // The separator block appears when either flag is set. hasDelta takes priority, so the
        // plain change row shows only when hasDelta is false.
        if (isChangeCostsAvailable || hasDelta) {
            Spacer(modifier = Modifier.height(8.dp))
            Divider()
            Spacer(modifier = Modifier.height(16.dp))
            if (hasDelta) {
                // With hasDelta true but deltaDetailsState null, the spacer and divider above are
                // still drawn but neither row appears.
                val deltaDetailsState = state.deltaDetailsState
                deltaDetailsState?.let {
                    // In the delta sample this gives a "£20.00" current row, then the state's
                    // change label and price text tinted by deltaTextColor.
                    DeltaLineItem(
                        label = stringResource(id = R.string.edit_trip_current),
                        value = state.currentCost.toString()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    DeltaLineItem(
                        label = it.changeText,
                        value = it.priceText,
                        color = deltaDetailsState.deltaTextColor()
                    )
                }
            } else {
                DeltaLineItem(
                    label = stringResource(id = R.string.edit_trip_changes),
                    value = state.change.toString()
                )
            }
        }
        // The divider depends on lineItems only, so a state that fills only showItems, as the
        // discount samples do, gets no divider before the total.
        if (!state.lineItems.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
        }
        // An empty total string hides the whole total row, including its label, which is read from
        // the string resource id in totalLabelId.
        if (state.total.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            TotalCostLineScreen(
                description = stringResource(id = state.totalLabelId),
                originalPrice = state.undiscountedEstimateCost,
                discountedPrice = state.total
            )
        }
        if (state.showRewardsBanner) {
            Spacer(modifier = Modifier.height(16.dp))
            // The banner is shown only when showRewardsBanner is true, and its tap goes straight
            // to onRewardClick.
            RewardBanner(
                state.rewardBannerMessage,
                onRewardClick,
                0
            )
        }
    }
}

/**
 * Draws one 48dp information row: the title and an info icon fill the weighted left side, and the
 * description sits at the right edge in the brand colour. The icon is always shown, and tapping it
 * invokes the row state's own listener.
 */
@Composable
fun InformationLineItem(state: InformationLineViewState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = state.title,
                color = textNeutral,
                style = body2
            )
            IconButton(
                onClick = { state.listener() },
                modifier = Modifier.size(24.dp)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_info_updated), contentDescription = null, tint = iconNeutralMedium)
            }
        }
        Text(
            text = state.description.toString(),
            color = textBrand,
            style = body2
        )
    }
}

/**
 * Draws one 48dp cost row with the description on the left and the cost on the right. The info
 * icon appears only when showInfo is set and reports item.type to onLineItemClick. isStyled
 * defaults to false, which draws the cost as plain text in the weaker neutral colour. Discount
 * sub-items use that default, while top-level rows pass true and go through StyledText.
 */
@Composable
fun CostLineItem(
    item: EstimateViewStateLineItem,
    onLineItemClick: (CostLineItemType) -> Unit,
    isStyled: Boolean = false
) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight(1f) on this inner row takes all the free width, which pushes the cost
            // text to the far right.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.description,
                    color = textNeutral,
                    style = body2
                )
                if (item.showInfo) {
                    IconButton(
                        onClick = { onLineItemClick(item.type) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(painter = painterResource(id = R.drawable.ic_info_updated), contentDescription = null, tint = iconNeutralMedium)
                    }

                }
            }
            if (isStyled) {
                StyledText(
                    item.cost,
                    textNeutral,
                    style = body2
                )
            } else {
                Text(
                    text = item.cost.toString(),
                    color = textNeutralWeak,
                    style = body2
                )
            }
        }
}

/**
 * Draws a row whose cost may have a struck-through original price beneath it. The 16dp horizontal
 * padding comes on top of the parent column's 16dp, so these rows sit further in than the other
 * rows. The minimum height of 72dp leaves room for both lines.
 */
@Composable
fun EstimateLineItemWithDiscount(description: String,
                                 cost: CharSequence,
                                 undiscountedCost: CharSequence?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .heightIn(min = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // maxLines = 1 keeps a long description from pushing the second line down, and the
            // weight keeps the cost at the right edge.
            Text(
                text = description,
                style = body2,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp, top = 14.dp)
            )
            Text(
                text = cost.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = body2
            )
        }
        // When undiscountedCost is null, only the first line is drawn and the row is still at
        // least 72dp tall.
        if (undiscountedCost != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(R.string.membership_discount),
                    color = textDisabled,
                    style = body4,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp, top = 4.dp)
                )
                // The original price is appended inside a LineThrough span, so only that text is
                // struck through.
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)
                        ) { append(undiscountedCost) }
                    },
                    color = textDisabled,
                    style = body4
                )
            }
        }
    }
}

/**
 * Draws a 24dp label/value pair with the same colour on both sides. The default is textNeutral;
 * the delta row passes its own tint.
 */
@Composable
fun DeltaLineItem(label: String, value: String, color: Color = textNeutral) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = color,
            style = body2
        )
        Text(
            text = value,
            color = color,
            style = body2
        )
    }
}

/**
 * Draws a discount header that expands to list the item's sub-items as plain CostLineItem rows.
 * Sub-item info taps still reach onLineItemClick, whose default does nothing.
 */
@Composable
fun DiscountDetailsView(item: EstimateViewStateLineItem?,
                        onLineItemClick: (CostLineItemType) -> Unit = {}) {
    // The flag is remembered at this point in the composition. It starts collapsed each time the
    // panel enters the composition, and it is reset when the panel leaves.
    val discountPanelExpanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row toggles the list of individual discounts
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable { discountPanelExpanded.value = !discountPanelExpanded.value },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(text = stringResource(id = R.string.discounts_title), style = body2)
            // The arrow turns 180 degrees while the panel is open. It has its own clickable, so
            // tapping the arrow also flips the flag, as tapping anywhere else on the row does.
            Icon(
                painter = painterResource(id = R.drawable.ic_icon_system_expand_more),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .rotate(if (discountPanelExpanded.value) 180f else 0f)
                    .clickable { discountPanelExpanded.value = !discountPanelExpanded.value },
                tint = iconNeutralMedium
            )
            // This weighted spacer pushes the cost to the right edge, since the title and arrow
            // take only their own width.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = item?.cost.toString(), color = textBrand, style = body2)
        }

        val subItems = item?.estimateViewStateLineItems
        // Sub-items are composed only while the panel is open, so a collapsed panel is only the
        // 48dp header.
        if (discountPanelExpanded.value) {
            subItems?.forEach {
                CostLineItem(it, onLineItemClick)
            }
        }
    }
}

/**
 * Sample with two rate rows passed as the first constructor argument, one information row and a
 * total. No delta, change or banner values are set here.
 */
@Composable
fun EstimateDetailScreenWithDifferentStates() {
    val itemList = listOf(
        EstimateViewStateLineItem(
            "Hourly Rate",
            "£3.72",
        ),
        EstimateViewStateLineItem(
            "Daily Rate",
            "£3.72",
        )
    )
    val informationLines = listOf(
        InformationLineViewState(
            "180 miles",
            "FREE"
        ) {}
    )
    val state = EstimateViewState(
        itemList,
        total = " Total £3.72",
        informationLines = informationLines
    )
    EstimateDetailView(state, {}, {})
}

/**
 * Sample that sets hasDelta, currentCost and deltaDetailsState, so the current and delta rows
 * appear between the information rows and the total.
 */
@Composable
fun EstimateDetailScreenWithDifferentStatesAndDelta() {
    val itemList = listOf(
        EstimateViewStateLineItem(
            "Hourly Rate",
            "£3.72",
        ),
        EstimateViewStateLineItem(
            "Daily Rate",
            "£3.72",
        )
    )
    val informationLines = listOf(
        InformationLineViewState(
            "180 miles",
            "FREE"
        ) {}
    )

    // The three arguments are the numeric amount, then two strings that the screen shows in the
    // delta row's two texts.
    val deltaState = EstimateDeltaState(
        13.05f,
        "+ $13.05",
        "Charge"
    )
    val state = EstimateViewState(
        itemList,
        total = "£33.05",
        informationLines = informationLines,
        hasDelta = true,
        currentCost = "£20.00",
        deltaDetailsState= deltaState
    )
    EstimateDetailView(state, {}, {})
}

/**
 * Sample using showItems, where the third row has two COUPON children and is drawn as a
 * collapsible discount panel costing "£3.72".
 */
@Composable
fun EstimateDetailScreenWithDiscountStates() {
    val discountItemList = listOf(
        EstimateViewStateLineItem(
            "Promotion",
            "£3.72",
            type = CostLineItemType.COUPON
        ),
        EstimateViewStateLineItem(
            "Reward",
            "£3.72",
            type = CostLineItemType.COUPON
        )
    )
    val itemList = listOf(
        EstimateViewStateLineItem(
            "Hourly Rate",
            "£3.72",
        ),
        EstimateViewStateLineItem(
            "Daily Rate",
            "£3.72",
        ),
        EstimateViewStateLineItem(
            "Discount",
            "£3.72",
            estimateViewStateLineItems = discountItemList
        )
    )
    val informationLines = listOf(
        InformationLineViewState(
            "180 miles included",
            "FREE"
        ) {}
    )
    val state = EstimateViewState(
        showItems = itemList,
        total = " Total £3.72",
        informationLines = informationLines
    )
    EstimateDetailView(state, {}, {})
}

/**
 * Same layout as the previous sample, but the discount panel holds a single COUPON child, so it
 * shows how a panel with one entry looks.
 */
@Composable
fun EstimateDetailScreenWithSingleDiscountStates() {
    val discountItemList = listOf(
        EstimateViewStateLineItem(
            "Reward",
            "£3.72",
            type = CostLineItemType.COUPON
        )
    )
    val itemList = listOf(
        EstimateViewStateLineItem(
            "Hourly Rate",
            "£3.72",
        ),
        EstimateViewStateLineItem(
            "Daily Rate",
            "£3.72",
        ),
        EstimateViewStateLineItem(
            "Discount",
            "£3.72",
            estimateViewStateLineItems = discountItemList
        )
    )
    val informationLines = listOf(
        InformationLineViewState(
            "180 miles included",
            "FREE"
        ) {}
    )
    val state = EstimateViewState(
        showItems = itemList,
        total = " Total £3.72",
        informationLines = informationLines
    )
    EstimateDetailView(state, {}, {})
}
