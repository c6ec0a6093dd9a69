/*
 * Renders a trip cost estimate breakdown in Compose from an EstimateViewState.
 * EstimateDetailScreen chooses between two row sources: with rewards enabled it draws showItems,
 * where items with nested children become a collapsible DiscountDetailsView; otherwise it draws
 * the nullable lineItems, optionally with a struck-through pre-discount price. Information lines,
 * the total and the reward banner then follow in that order. CostLineItem turns a line's type into
 * a CostLineItemModifierValue and passes it to the info callback, so the caller knows which kind
 * of line was tapped. Two previews build sample states for each path.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.rewards.RewardBanner
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.sharedui.components.CostLineItemModifierValue
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.review.InformationLineViewState

@Composable
fun EstimateDetailScreen(
    estimateViewState: EstimateViewState,
    onInfoButtonClicked: (CostLineItemModifierValue) -> Unit,
    onRewardsBannerClicked: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.edit_trip_cost_title),
            modifier = Modifier.fillMaxWidth(),
            style = heading4,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // rewardsEnabled decides which list drives the rows: showItems when true, lineItems when
        // false; the other list is ignored for row rendering.
        if (estimateViewState.rewardsEnabled) {
            // A showItems entry with an empty child list is drawn as one plain row; any children
            // turn it into a collapsible group whose header shows the entry's own cost.
            estimateViewState.showItems.forEach { estimateViewStateLineItem ->
                if (estimateViewStateLineItem.estimateViewStateLineItems.isEmpty()) {
                    CostLineItem(estimateViewStateLineItem, onInfoButtonClicked)
                } else {
                    DiscountDetailsView(estimateViewStateLineItem, onInfoButtonClicked)
                }
            }
        } else {
            // Both the list and its entries are nullable; a null list or a null entry draws
            // nothing.
            estimateViewState.lineItems?.forEach { estimateViewStateLineItem ->
                estimateViewStateLineItem?.let {
                    // A line flagged showUndiscounted gets the two-row layout with the original
                    // price struck through, and it has no info button; all other lines go through
                    // CostLineItem.
                    if (it.showUndiscounted) {
                        EstimateLineItemWithDiscount(
                            description = it.description,
                            cost = it.cost,
                            costBeforeDiscount = it.undiscountedCost,
                        )
                    } else {
                        CostLineItem(it, onInfoButtonClicked)
                    }
                }
            }
        }

        // A null or empty list adds no rows.
        estimateViewState.informationLines?.let { lines ->
            if (lines.isNotEmpty()) {
                lines.forEach { informationLine ->
                    InformationLineItem(informationLine)
                }
            }
        }

        // The divider and total depend on lineItems being non-empty, even when the rewards path
        // drew its rows from showItems.
        if (estimateViewState.lineItems?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
            Spacer(modifier = Modifier.height(16.dp))
            TotalCostLineScreen(
                stringResource(R.string.total),
                estimateViewState.undiscountedEstimateCost,
                estimateViewState.total,
            )
        }

        // The spacer is added whenever rewards are enabled, but the banner appears only when
        // rewardPoints is non-null. The banner shows rewardBannerMessage, not the points value.
        if (estimateViewState.rewardsEnabled) {
            Spacer(modifier = Modifier.height(16.dp))
            estimateViewState.rewardPoints?.let {
                RewardBanner(message = estimateViewState.rewardBannerMessage, onRewardsBannerClicked)
            }
        }
    }
}

@Composable
fun CostLineItem(
    estimateViewStateLineItem: EstimateViewStateLineItem,
    onInfoClicked: (CostLineItemModifierValue) -> Unit,
) {
    // The first flag is true only for TOTAL_PRICE and the second only for COUPON. For example, a
    // COUPON line yields (false, true), and any other type yields (false, false).
    val costLineItemModifierValue = CostLineItemModifierValue(
        estimateViewStateLineItem.type == CostLineItemType.TOTAL_PRICE,
        estimateViewStateLineItem.type == CostLineItemType.COUPON,
    )
    // Price modifiers and coupon promotions always offer the info button
    val tripCostItem = if (costLineItemModifierValue.isFromTotalPriceModifier.or(costLineItemModifierValue.isFromCoupon)) {
        // The copy changes only showInfo; the caller's item is left as it was, and other line
        // types keep whatever showInfo they arrived with.
        estimateViewStateLineItem.copy(
            showInfo = true,
        )
    } else {
        estimateViewStateLineItem
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Giving this inner row weight 1 lets it take the leftover width, which pushes the cost
        // text to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = tripCostItem.description,
                color = textNeutral,
                style = body2,
            )

            if (tripCostItem.showInfo) {
                // The handler receives the derived modifier flags rather than the item itself.
                // That lets it tell a price-modifier tap from a coupon tap; for other types both
                // flags are false.
                IconButton(onClick = {
                    onInfoClicked(costLineItemModifierValue)
                }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_action_bookmark_info_enabled),
                        contentDescription = null,
                        tint = iconNeutralMedium,
                    )
                }
            }
        }
        Text(
            text = tripCostItem.cost.toString(),
            color = textNeutral,
            style = body2,
        )
    }
}

@Composable
fun DiscountDetailsView(item: EstimateViewStateLineItem?, onInfoClicked: (CostLineItemModifierValue) -> Unit = {}) {
    // The expanded flag is held with remember, so each group starts collapsed and goes back to
    // collapsed if it leaves composition.
    val isExpanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable {
                    // Tapping the header row flips the flag, and the icon below has its own click
                    // handler that does the same.
                    isExpanded.value =
                        !isExpanded.value
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.discounts_title),
                style = body2,
            )
            Icon(
                painter = painterResource(R.drawable.ic_icon_system_expand_more),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .rotate(if (isExpanded.value) 180f else 0f)
                    .clickable(onClick = { isExpanded.value = !isExpanded.value }),
                tint = iconNeutralMedium,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The group's own cost is shown in the brand colour, unlike the neutral text of
            // ordinary rows.
            Text(
                text = item?.cost.toString(),
                color = textBrand,
                style = body2,
            )
        }
        if (isExpanded.value) {
            // Children are drawn only while expanded, each as a plain CostLineItem whose own type
            // decides its info button. Any grandchildren a child carries are not drawn.
            item?.estimateViewStateLineItems?.forEach {
                CostLineItem(estimateViewStateLineItem = it, onInfoClicked = onInfoClicked)
            }
        }
    }
}

@Composable
fun EstimateLineItemWithDiscount(
    description: String,
    cost: CharSequence,
    costBeforeDiscount: CharSequence?,
) {
    // The 72dp minimum height leaves room for the optional second row. The 16dp horizontal padding
    // adds to the parent column's padding, so these rows sit further in than CostLineItem rows.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .heightIn(min = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = description,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 14.dp, end = 8.dp),
                style = body2,
                maxLines = 1,
            )
            Text(
                text = cost.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = body2,
            )
        }
        // The discount row exists only when a pre-discount cost is supplied; the membership
        // discount label sits beside it.
        costBeforeDiscount?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.membership_discount),
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 4.dp, end = 8.dp),
                    color = textDisabled,
                    style = body4,
                )
                Text(
                    text = buildAnnotatedString {
                        // The line-through style covers only the appended pre-discount amount.
                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            append(costBeforeDiscount)
                        }
                    },
                    color = textDisabled,
                    style = body4,
                )
            }
        }
    }
}

@Composable
fun InformationLineItem(informationLineViewState: InformationLineViewState) {
    // The layout matches CostLineItem, but the info button is always shown and calls the line's
    // own listener instead of a shared callback. The description is drawn in the brand colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = informationLineViewState.title,
                color = textNeutral,
                style = body2,
            )

            IconButton(onClick = {
                informationLineViewState.listener.invoke()
            }) {
                Icon(
                    painter = painterResource(R.drawable.ic_action_bookmark_info_enabled),
                    contentDescription = null,
                    tint = iconNeutralMedium,
                )
            }
        }
        Text(
            text = informationLineViewState.description.toString(),
            color = textBrand,
            style = body2,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun EstimateDetailScreenWithDifferentStates() {
    // Leaving rewardsEnabled unset exercises the lineItems path: two plain rows, one information
    // line, then the total, because lineItems is non-empty.
    val estimateViewState = EstimateViewState(
        lineItems = listOf(
            EstimateViewStateLineItem("Hourly Rate", "£3.72"),
            EstimateViewStateLineItem("Daily Rate", "£3.72"),
        ),
        total = " Total £3.72",
        informationLines = listOf(
            InformationLineViewState("180 miles", "FREE") {},
        ),
    )
    EstimateDetailScreen(estimateViewState, {}, {})
}

@Preview(showBackground = true)
@Composable
fun EstimateDetailScreenWithDiscountStates() {
    val discountItem1 = EstimateViewStateLineItem("Hourly Rate", "£3.72")
    val discountItem2 = EstimateViewStateLineItem("Daily Rate", "£3.72")
    // Its non-empty child list makes this entry render as a collapsible discount group, so
    // Promotion and Reward stay hidden until the header is tapped.
    val discountItem3 = EstimateViewStateLineItem(
        "Discount",
        "£3.72",
        estimateViewStateLineItems = listOf(
            EstimateViewStateLineItem("Promotion", "£3.72"),
            EstimateViewStateLineItem("Reward", "£3.72"),
        ),
    )
    // With rewardsEnabled true, the rows come from showItems; no lineItems are passed here, so
    // whether a total appears depends on that parameter's default.
    val estimateViewState = EstimateViewState(
        total = " Total £3.72",
        rewardsEnabled = true,
        showItems = listOf(
            discountItem1,
            discountItem2,
            discountItem3,
        ),
        informationLines = listOf(
            InformationLineViewState("180 miles included", "FREE") {},
        ),
    )
    EstimateDetailScreen(estimateViewState, {}, {})
}
