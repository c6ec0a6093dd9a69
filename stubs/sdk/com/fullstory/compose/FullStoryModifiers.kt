// Stand-in for the Compose modifiers of the FullStory Android SDK (com.fullstory.compose), which is
// not served. They mark composables for session recording; without a recorder they change nothing.
package com.fullstory.compose

import androidx.compose.ui.Modifier

fun Modifier.fsUnmask(): Modifier = this

fun Modifier.fsMask(): Modifier = this

fun Modifier.fsExclude(): Modifier = this

fun Modifier.fsId(id: String): Modifier = this
