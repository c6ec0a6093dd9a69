/*
 * Renders a full-screen grace period view from a GracePeriodViewState. The view stacks a 16:9
 * image loaded by URL with a drawable placeholder, the state's title, and a fixed localized
 * description in a padded column with centered children. A preview function feeds it a sample
 * state that has no image URL.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.CoilImage
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.dranoza.R

@Composable
fun GracePeriodView(state: GracePeriodViewState) {
	// Horizontal alignment only centers each child as a block, so the description also sets
	// TextAlign.Center to center its wrapped lines.
	Column(modifier = 
	    Modifier
	        .fillMaxSize()
	        .background(color = bgNeutral)
	        .padding(start = 16.dp, top = 32.dp, end = 16.dp),
	    horizontalAlignment = Alignment.CenterHorizontally,
	) {
	    // The aspect ratio sizes the image area from the width alone; for example, a 360 dp wide
	    // area gives a height of 202.5 dp.
	    CoilImage(
	        modifier = Modifier
	            .fillMaxWidth()
	            .aspectRatio(16f / 9f),
	        url = state.imageUrl,
	        placeholderId = R.drawable.vehicle_placeholder,
	    )
	    Text(
	        text = state.title, style = heading3
	    )

	    Text(
	        text = stringResource(R.string.grace_period_description),
	        modifier = Modifier.padding(top = 12.dp),
	        style = body2.copy(textAlign = TextAlign.Center)
	    )
	}
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun GracePeriodViewPreview() {
	// A null imageUrl is passed to show the image area without any URL.
	GracePeriodView(
	    state = GracePeriodViewState(
	        imageUrl = null,
	        title = "You have an upcoming trip with \u201cJordie\u201d at 11:00 AM"
	    )
	)
}
