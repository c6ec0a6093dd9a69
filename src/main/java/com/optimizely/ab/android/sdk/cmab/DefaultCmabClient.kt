/*
 * Fetches a variation id for a rule over HTTP. The helper builds a JSON body from the user id,
 * rule id, attributes and UUID, and the shared client opens the connection. The helper then checks
 * the reply and extracts the variation id. A bad status, an invalid body or an I/O error each end
 * as UnknownEventTypeException. Null comes back when no connection could be opened.
 */
package com.optimizely.ab.android.sdk.cmab

import android.app.Application
import com.google.android.gms.internal.gtm.zzji
import com.optimizely.ab.UnknownEventTypeException
import com.optimizely.ab.android.shared.Client
import org.slf4j.LoggerFactory
import java.net.HttpURLConnection
import java.net.URL

class DefaultCmabClient(application: Application) {

    val logger = LoggerFactory.getLogger(DefaultCmabClient::class.java)
    val client = Client(zzji(application, 1), LoggerFactory.getLogger(zzji::class.java))
    val cmabClientHelper = CmabClientHelperAndroid()

    fun fetchDecision(
        ruleId: String,
        userId: String,
        attributes: HashMap<String, Attribute<*>?>,
        cmabUuid: String
    ): String? {
        // Declared outside try so that finally can disconnect it on every path.
        var connection: HttpURLConnection? = null
        try {
            val cmabUrl = String.format("https://prediction.cmab.optimizely.com/predict/%s", ruleId)
            val cmabRequestBody = cmabClientHelper.buildRequestJson(userId, ruleId, attributes, cmabUuid)
            logger.info("Fetching CMAB decision: {} with body: {}", cmabUrl, cmabRequestBody)

            // If this yields null, let is skipped and the run branch only logs, so the method
            // falls through to return null.
            connection = client.openConnection(URL(cmabUrl))
            connection?.let {
                it.connectTimeout = CONNECTION_TIMEOUT
                it.readTimeout = READ_TIMEOUT
                it.requestMethod = "POST"
                it.setRequestProperty("content-type", "application/json")
                it.doOutput = true

                val dataOutputStream = it.outputStream
                // The body is sent as UTF-8 bytes, and the stream is closed before the status is
                // read.
                dataOutputStream.write(cmabRequestBody.toByteArray(Charsets.UTF_8))
                dataOutputStream.flush()
                dataOutputStream.close()

                val response = it.responseCode
                // Every status from 200 to 399 counts as success, so a 204 or 302 also goes on to
                // read and validate the body.
                if (response in (HttpURLConnection.HTTP_OK..399)) {
                    val bodyString = client.readStream(it)
                    logger.debug("Successfully fetched CMAB decision: {}", bodyString)

                    if (cmabClientHelper.validateResponse(bodyString)) {
                        return cmabClientHelper.parseVariationId(bodyString)
                    } else {
                        logger.error("Invalid CMAB fetch response")
                        throw UnknownEventTypeException("Invalid CMAB fetch response")
                    }
                } else {
                    logger.debug(
                        "Failed to fetch CMAB decision for ruleId={} and userId={}: status={}",
                        ruleId, userId, response
                    )
                    val errorMessage = "CMAB decision fetch failed with status: ${it.responseMessage}"
                    logger.error(errorMessage)
                    throw UnknownEventTypeException(errorMessage)
                }
            } ?: run {
                logger.error("Error opening connection to $cmabUrl")
            }
        } catch (ex: Exception) {
            logger.debug(
                "Failed to fetch CMAB decision for ruleId={} and userId={}",
                ruleId, userId
            )
            // Exceptions thrown in try, including the ones above, are rewrapped here. For example,
            // an invalid body reaches the caller as "CMAB decision fetch failed with status:
            // Invalid CMAB fetch response".
            val errorMessage = "CMAB decision fetch failed with status: ${ex.message}"
            logger.error(errorMessage)
            throw UnknownEventTypeException(errorMessage)
        } finally {
            // A failure to disconnect is only logged, so it does not replace the result or the
            // exception from try.
            try {
                connection?.disconnect()
            } catch (ex: Exception) {
                logger.error("Error closing connection", ex)
            }
        }

        return null
    }

    companion object {
        /**
         * In milliseconds, as HttpURLConnection takes them: 10 s to connect and 60 s to read.
         */
        const val CONNECTION_TIMEOUT = 10000
        const val READ_TIMEOUT = 60000
    }
}
