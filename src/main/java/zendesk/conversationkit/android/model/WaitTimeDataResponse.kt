/*
 * Deserializes a JSON response, reading its "data" field into a WaitTimeData value.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WaitTimeDataResponse(
    @SerialName("data") val waitTimeData: WaitTimeData
)
