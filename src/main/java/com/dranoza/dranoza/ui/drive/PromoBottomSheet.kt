/*
 * Shows a coupon's details as a white card with rounded top corners, in one of two layouts: either
 * embedded at its content height or laid over the screen on a translucent backdrop. The card shows
 * a title row with a close icon, then optional expiration and description sections, a bullet list
 * of condition messages, a disclaimer with a learn-more link, and a "Got it" button. The close
 * icon, the button and the system back gesture all call the same onDismiss callback. Link taps are
 * handed back through onLinkClick. openUrl opens a URL through a view intent only when some
 * activity can resolve it.
 */
package com.dranoza.dranoza.ui.drive

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.colorBackgroundTransparent
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.CouponCondition
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem
import com.dranoza.dranoza.ui.book.review.promotion_rewards.toState
import com.dranoza.dranoza.ui.shared.DranozaLinkedText

/**
 * Bullet plus trailing space, drawn as its own Text before each condition message so that a
 * wrapped message stays in its own column beside the bullet.
 */
private const val DOT = "\u2022 "

/**
 * isSearch picks the layout: true wraps the content height with no backdrop, and false fills the
 * screen behind a backdrop at 60% alpha. vehicle only decides which learn-more URL resource is
 * used.
 */
@Composable
fun PromoBottomSheet(
    modifier: Modifier = Modifier,
    state: PromoScreenItem.CouponViewState,
    vehicle: String,
    onLinkClick: (String) -> Unit,
    onDismiss: () -> Unit,
    isSearch: Boolean = false
) {
    val modifiers = if (isSearch) {
        modifier.wrapContentHeight().fsUnmask()
    } else {
        modifier
            .background(
                color = colorBackgroundTransparent.copy(alpha = 0.60f)
            )
            .fillMaxSize().fsUnmask()
    }
    Box(modifier = modifiers.pointerInput(Unit) {}, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The Card gets the caller's modifier as passed, without the backdrop background or
            // fillMaxSize that were added to modifiers for the outer box.
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                colors = CardDefaults.cardColors(containerColor = white),
                elevation = CardDefaults.cardElevation(),
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f gives the title all width left over after the close icon, so a
                        // long coupon name wraps instead of pushing the icon off the row.
                        Text(
                            modifier = Modifier.weight(1f).padding(top = 16.dp, end = 16.dp),
                            text = state.name,
                            style = heading4
                        )
                        // The whole padded box is the tap target for dismissing; the icon has no
                        // content description.
                        Box(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp)
                                .clickable { onDismiss.invoke() },
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_directions_close),
                                contentDescription = null
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // An empty expiration text hides both the heading and the value, so the sheet
                    // goes straight from the title spacer to the next section.
                    if (state.expirationDateTimeBottomSheetText.isNotEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .wrapContentHeight(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(modifier = Modifier.wrapContentWidth()) {
                                Text(
                                    text = stringResource(R.string.expiration_title),
                                    style = label2
                                )
                                Text(
                                    modifier = Modifier.padding(top = 8.dp),
                                    text = state.expirationDateTimeBottomSheetText,
                                    color = colorTextGrey,
                                    style = body2
                                )
                            }
                        }
                    }
                    // The divider and details heading depend only on the description, so with an
                    // empty description the conditions list follows the expiration section with no
                    // divider between them.
                    if (state.description.isNotEmpty()) {
                        Divider(
                            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).height(1.dp),
                            color = colorBgDisabled
                        )
                        Text(
                            text = stringResource(R.string.detail_title),
                            style = label2
                        )
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = state.description,
                            color = colorTextGrey,
                            style = body2
                        )
                    }
                    LazyColumn(modifier = Modifier.padding(top = 8.dp)) {
                        // The item count is the full conditions size and indexes map one to one
                        // onto state.conditions; a condition whose message is null or empty still
                        // counts as an item but draws nothing.
                        items(count = state.conditions.size) {
                            state.conditions[it].message?.let { message ->
                                if (message.isNotEmpty()) {
                                    Row(
                                        modifier = Modifier.padding(vertical = 4.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Text(
                                            text = DOT,
                                            color = colorTextGrey,
                                            style = body2
                                        )
                                        Text(
                                            text = message,
                                            color = colorTextGrey,
                                            style = body2
                                        )
                                    }
                                }
                            }
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // isUkVehicle on the vehicle string chooses between the UK learn-more URL
                        // resource and the default one.
                        val promoLearnMoreUrl = if (vehicle.isUkVehicle()) {
                            stringResource(id = R.string.preomo_learn_more_url_uk)
                        } else {
                            stringResource(id = R.string.promo_learn_more_url)
                        }
                        // The disclaimer is appended in a fixed order: the search prefix and a
                        // space, the blackout sentence formatted with blackOutDateText, then the
                        // general disclaimer. With isSearch true and blackout text set, all three
                        // parts appear; with neither, only the general disclaimer does. No
                        // separator is added between the blackout sentence and the general
                        // disclaimer.
                        val disclamerString = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorTextGrey
                                )
                            ) {
                                if (isSearch) {
                                    append(stringResource(id = R.string.search_promo_disclaimer_prefix))
                                    append(' ')
                                }
                                if (state.blackOutDateText.isNotEmpty()) {
                                    append(
                                        stringResource(
                                            id = R.string.blackout_dates_disclaimer_text,
                                            state.blackOutDateText
                                        )
                                    )
                                }
                                append(stringResource(id = R.string.disclaimer_text))
                            }
                        }
                        // Only disclamerString.text, the plain string, is passed, so the grey
                        // SpanStyle built above is not carried over. The look comes from body4,
                        // and the link is defined by linkText and the chosen URL. Taps go to
                        // onLinkClick with no handling here.
                        DranozaLinkedText(
                            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                            text = disclamerString.text,
                            linkText = stringResource(id = R.string.ali_learn_more_link_text),
                            url = promoLearnMoreUrl,
                            style = body4,
                            onClick = onLinkClick
                        )
                    }
                    // Dismisses exactly as the close icon does; the label is a literal string
                    // rather than a string resource.
                    PrimaryButton(
                        text = "Got it",
                        modifier = Modifier.padding(top = 40.dp),
                        onClick = { onDismiss.invoke() }
                    )
                }
            }
        }
    }
    // Registered each time the sheet is composed, so while it is shown the system back action
    // calls onDismiss instead of going to the next back handler.
    BackHandler(onBack = {
        onDismiss.invoke()
    })
}


/**
 * Sample rendering in the default overlay mode: a coupon with a description and two conditions,
 * one long enough to wrap past the bullet. The Coupon is turned into the view state through
 * toState.
 */
@Composable
fun PromoBottomSheetViewPreview() {
    PromoBottomSheet(
        state = Coupon(
            name = "Promo Engine mvp- Easy",
            description = "Get a $20 driving coupon when you book 3 hours or more",
            couponCode = "ZIP2024",
            accountNumber = "",
            userId = "",
            conditions = listOf(
                CouponCondition(
                    "1",
                    "data"
                ),
                CouponCondition(
                    "2",
                    "data ssdsddddddddddd dssdddddddddd sdddddddddddds ssss"
                )
            )
        ).toState(),
        vehicle = "",
        onLinkClick = {},
        onDismiss = {}
    )
}

/**
 * The same sample with an empty description, which hides the divider and details heading and
 * leaves the conditions under the expiration section.
 */
@Composable
fun PromoBottomSheetWithoutDetailViewPreview() {
    PromoBottomSheet(
        state = Coupon(
            name = "Promo Engine mvp- Easy",
            description = "",
            couponCode = "ZIP2024",
            accountNumber = "",
            userId = "",
            conditions = listOf(
                CouponCondition(
                    "1",
                    "data"
                ),
                CouponCondition(
                    "2",
                    "data ssdsddddddddddd dssdddddddddd sdddddddddddds ssss"
                )
            )
        ).toState(),
        vehicle = "",
        onLinkClick = {},
        onDismiss = {}
    )
}

/**
 * Builds an ACTION_VIEW intent from the parsed URL. It starts the activity only when
 * resolveActivity returns a handler; with none, the call does nothing instead of letting
 * startActivity throw ActivityNotFoundException.
 */
fun openUrl(url: String, context: Context) {
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { startIntent ->
        startIntent.resolveActivity(context.packageManager)?.also {
            context.startActivity(startIntent)
        }
    }
}
