/*
 * Serializable holder for a payload whose brands field lists BrandDto entries.
 */
package zendesk.guidekit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BrandsDto(
    val brands: List<BrandDto>,
)
