/*
 * Renders search features as toggle rows, each showing a title, an optional description and a
 * switch. FeaturesItemList reads the feature list from the view state and lays out one
 * FeatureToggleItem per entry, with dividers between them. Taps only report a feature key upward,
 * so the switch moves only when the caller updates the state. ShowUnavailableCarSeatView builds a
 * single feature from string resources for a standalone row and its preview.
 */
package com.dranoza.dranoza.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.bgNeutralWeak
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.iconDisabled
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.SearchFeature

/**
 * Draws one feature row: the text column sits at the start and the switch at the end. The switch
 * shows feature.isSelected as given and never changes it itself.
 */
@Composable
fun FeatureToggleItem(
    modifier: Modifier = Modifier,
    feature: SearchFeature,
    onFeatureToggle: (SearchFeature) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = bgNeutral, RectangleShape),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = modifier
                .wrapContentSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = feature.title,
                color = bgInverse,
                style = body2
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A null description renders as empty text, but the 4dp spacer above still keeps its
            // space.
            Text(
                text = feature.description ?: "",
                color = iconNeutralMedium,
                style = body2
            )
        }
        // The weighted spacer takes all leftover row width, pushing the switch to the end edge
        // even when the text is short.
        Spacer(modifier.weight(1F, true))
        Switch(
            checked = feature.isSelected,
            onCheckedChange = { onFeatureToggle(feature) },
            modifier = modifier.padding(end = 16.dp),
            enabled = true,
            colors = SwitchDefaults.colors(
                checkedTrackColor = bgBrand,
                uncheckedThumbColor = bgNeutral,
                uncheckedTrackColor = iconDisabled,
                uncheckedBorderColor = iconDisabled
            )
        )
    }
}

/**
 * Turns each tap into onFeatureClick with the tapped feature's key; a null key goes through
 * orEmpty.
 */
@Composable
fun FeaturesItemList(
    modifier: Modifier = Modifier,
    state: State<FeatureViewState>,
    onFeatureClick: (String) -> Unit,
) {
    // Reading state.value here subscribes this composable to the state, so any new
    // FeatureViewState recomposes the list.
    val featureScreenItems = state.value.featureScreenItems
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        featureScreenItems.forEachIndexed { index, feature ->
            FeatureToggleItem(
                modifier = modifier,
                feature = feature,
                onFeatureToggle = { onFeatureClick(it.key.orEmpty()) }
            )
            // Dividers go only between rows: three features give two dividers, one gives none, and
            // an empty list draws nothing.
            if (index < featureScreenItems.size - 1) {
                HorizontalDivider(
                    modifier = modifier.padding(start = 16.dp),
                    thickness = 1.dp,
                    color = bgNeutralWeak
                )
            }
        }
    }
}

@Preview
@Composable
fun ShowUnavailableCarSeatPreview() {
    ShowUnavailableCarSeatView {}
}

/**
 * Builds its feature from string resources on each composition, with isSelected taken from the
 * selected parameter.
 */
@Composable
fun ShowUnavailableCarSeatView(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onToggle: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        val searchFeature = SearchFeature(
            title = stringResource(id = R.string.feature_title),
            description = stringResource(
                id = R.string.feature_description
            ),
            isSelected = selected
        )
        // onToggle receives the feature's current isSelected, which is the value of selected
        // before the tap.
        FeatureToggleItem(
            feature = searchFeature,
            onFeatureToggle = { onToggle(it.isSelected) }
        )
        // Unlike the list, this view always draws a divider below its single row.
        HorizontalDivider(
            modifier = modifier.padding(start = 16.dp),
            thickness = 1.dp,
            color = bgNeutralWeak
        )
    }
}
