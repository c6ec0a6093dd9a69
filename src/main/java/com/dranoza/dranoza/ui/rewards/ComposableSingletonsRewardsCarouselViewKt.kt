/*
 * Holds composable content lambdas as fields, so each is created once when the object initialises
 * and then reused on every recomposition. One lambda renders the reward button's label text.
 * Another draws a loading placeholder row: two shimmer bars beside a pill-shaped card. That card
 * gets its content from a third lambda, which fills it with shimmer.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.utils.ShimmerEffect
import com.dranoza.dranoza.R

// Shared composable content slots of the rewards carousel.
object ComposableSingletonsRewardsCarouselViewKt {

    /**
     * The RowScope receiver matches Material3 slots such as Button content.
     */
    internal val lambda347246121: @Composable RowScope.() -> Unit = { lambda347246121Content() }

    /**
     * The ColumnScope receiver matches Card's content parameter, which is how it is passed below.
     */
    internal val lambda126561153: @Composable ColumnScope.() -> Unit = { lambda126561153Content() }

    internal val lambda1415202327: @Composable ColumnScope.() -> Unit = { lambda1415202327Content() }

    @Composable
    private fun ColumnScope.lambda126561153Content() {
        // The shimmer fills the whole 72 by 36 dp card and is clipped by the card's shape into a
        // pill.
        ShimmerEffect(Modifier.fillMaxSize())
    }

    // Loading placeholder: two shimmer lines next to a shimmering pill.
    @Composable
    private fun ColumnScope.lambda1415202327Content() {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1, the text bars take whatever width the fixed 72 dp card leaves. The
            // end padding keeps a 16 dp gap before the card.
            Column(
                modifier = Modifier.weight(1f).padding(end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                ShimmerEffect(Modifier.width(133.dp).height(26.dp))
                ShimmerEffect(Modifier.width(220.dp).height(18.dp))
            }
            // The 100 dp radius exceeds half the 36 dp height, so Compose clamps it to 18 dp and
            // the ends become fully round.
            Card(
                modifier = Modifier.width(72.dp).height(36.dp),
                shape = RoundedCornerShape(100.dp),
                content = lambda126561153,
            )
        }
    }

    @Composable
    private fun RowScope.lambda347246121Content() {
        // The label is resolved from resources during composition, so it follows the current
        // locale.
        Text(
            text = stringResource(R.string.reward_item_button_title),
            style = label3,
        )
    }
}
