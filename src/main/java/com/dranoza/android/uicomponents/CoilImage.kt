/*
 * Shows remote images through Coil's AsyncImage, using an optional drawable resource as both
 * placeholder and error image. CoilImage builds a request at original size and uses the
 * composition's image loader or, failing that, the app-wide Coil loader. It calls the
 * transformations lambda after each successful load, and with a null url paints the placeholder
 * directly. CoilSvgImage instead builds its own loader with an SVG decoder, and that loader holds
 * the placeholder defaults.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun CoilImage(
    modifier: Modifier,
    url: String?,

    @DrawableRes
    placeholderId: Int? = null,
    scale: ContentScale = ContentScale.Fit,

    memoryCacheKeys: List<Any?> = listOf(),
    transformations: () -> Unit = {},
) {
    val context = LocalContext.current

    url?.let {
        // The request is rebuilt only when url or memoryCacheKeys change, and memoryCacheKeys
        // serves only as such a key here; a new placeholderId alone keeps the earlier request.
        val imageRequest = remember(url, memoryCacheKeys) {
            ImageRequest.Builder(context)
                .data(url)
                .apply { placeholderId?.let { placeholder(it); error(it) } }
                .size(Size.ORIGINAL)
                .build()
        }

        // Adapts transformations to onSuccess's signature, ignoring the success state, and
        // remembers it so the same lambda instance is passed while transformations is unchanged.
        val imageTransformationState = remember(transformations) {
            { _: AsyncImagePainter.State.Success -> transformations() }
        }

        // If LocalImageLoader provides none, Coil's singleton loader for the context is used.
        AsyncImage(
            model = imageRequest,
            imageLoader = LocalImageLoader.current ?: coil.Coil.imageLoader(LocalContext.current),
            contentDescription = null,
            modifier = modifier,
            onSuccess = imageTransformationState,
            alignment = Alignment.Center,
            contentScale = scale,
        )
    }
        // Without a URL only the placeholder drawable is shown, if there is one.
        ?: placeholderId?.let { drawableRes ->
            Image(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = modifier,
            )
        }
}

@Composable
fun CoilSvgImage(
    modifier: Modifier,
    imageUrl: String,

    @DrawableRes
    placeholderId: Int?,
) {

    val context = LocalContext.current
    // Remembered with no keys, so the loader and its placeholder are built once and kept for as
    // long as this call stays in composition.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components { add(SvgDecoder.Factory()) }
            .apply { placeholderId?.let { placeholder(it); error(it) } }
            .build()
    }

    // The url string is the model directly, so placeholder and error images come from the loader's
    // defaults.
    AsyncImage(
        model = imageUrl,
        imageLoader = imageLoader,
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )
}
