/*
 * Serializable request body holding one ClientDto, stored under the "client" key.
 */
package zendesk.conversationkit.android.internal.rest.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.internal.rest.model.ClientDto

/**
 * The SerialName fixes that key, so renaming the property won't change the serialized form.
 */
@Serializable
internal data class LogoutRequestBody(
    @SerialName("client")
    val client: ClientDto
)
