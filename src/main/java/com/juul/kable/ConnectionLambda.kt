/*
 * Bundles many unrelated one-argument operations behind a single function object, and the classId
 * fixed at construction picks the branch that invoke runs. The branches cover starting Bluetooth
 * GATT service discovery, clearing and reading an HTTP transactions table over an
 * SQLiteConnection, small string and regex-match helpers, and choosing between filtered and full
 * transaction lists. They also cover preference and settings defaults, a Compose draw step, and
 * forwarding API, settings and BLE values to mapping functions on repositories and BleDriver. Each
 * branch casts its argument to the type it expects, so a value of another type fails with a cast
 * exception. classId is the only state and cannot change, so an instance runs the same branch on
 * every call.
 */
package com.juul.kable

import android.bluetooth.BluetoothGatt
import android.os.Process
import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.sqlite.SQLiteConnection
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple
import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.dranoza.ble21.getTotalChangedRows
import com.dranoza.dranoza.api.bridge.ApiFloatingEstimate
import com.dranoza.dranoza.api.bridge.ApiHomeZone
import com.dranoza.dranoza.api.bridge.ApiParkingRules
import com.dranoza.dranoza.api.bridge.ApiRate
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.bridge.ApiVehicle
import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository
import com.dranoza.dranoza.api.repositories.FloatingEstimateRepository
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository
import com.dranoza.dranoza.api.repositories.ParkingRulesRepository
import com.dranoza.dranoza.api.repositories.PushSettingsRepository
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.ble2.BleDriver
import com.dranoza.dranoza.model.NotificationSettings
import com.dranoza.dranoza.model.ParkingRules
import com.dranoza.dranoza.model.PushSettings
import io.reactivex.Notification
import java.net.URLDecoder
import kotlin.random.getColumnIndexOrThrow

/** Single-argument function whose behaviour is selected by [classId]. */
class ConnectionLambda(val classId: Int) : (Any?) -> Any? {

    /**
     * Creating an instance from a JavaDataStorage always selects branch 9, the empty-preferences
     * fallback; the storage argument itself is not kept.
     */
    constructor(storage: JavaDataStorage) : this(9)

    /**
     * Dispatches on classId; any id not matched explicitly, including negatives and values above
     * 28, falls through to the timer-tick mapping.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                val gatt = value as BluetoothGatt
                // BluetoothGatt.discoverServices returns false when the request cannot be started,
                // and that refusal becomes a GattRequestRejectedException instead of a silent
                // no-op.
                if (!gatt.discoverServices()) {
                    throw GattRequestRejectedException(null)
                }
                Unit
            }
            1 -> {
                val connection = value as SQLiteConnection
                // Removes every row of the transactions table in one statement, with no WHERE
                // clause.
                val statement = connection.prepare("DELETE FROM transactions")
                try {
                    statement.step()
                    // The branch's result is whatever getTotalChangedRows reports for this same
                    // connection, read right after the delete and before the statement is closed.
                    getTotalChangedRows(connection)
                } finally {
                    // Closing in finally releases the prepared statement even when step or the row
                    // count throws.
                    statement.close()
                }
            }
            2 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM transactions")
                try {
                    // Column positions are looked up by name once, before the loop, so each row is
                    // read by index, and the read order does not depend on the table's column
                    // order.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val requestDateIndex = getColumnIndexOrThrow(statement, "requestDate")
                    val responseDateIndex = getColumnIndexOrThrow(statement, "responseDate")
                    val tookMsIndex = getColumnIndexOrThrow(statement, "tookMs")
                    val protocolIndex = getColumnIndexOrThrow(statement, "protocol")
                    val methodIndex = getColumnIndexOrThrow(statement, "method")
                    val urlIndex = getColumnIndexOrThrow(statement, "url")
                    val hostIndex = getColumnIndexOrThrow(statement, "host")
                    val pathIndex = getColumnIndexOrThrow(statement, "path")
                    val schemeIndex = getColumnIndexOrThrow(statement, "scheme")
                    val responseTlsVersionIndex = getColumnIndexOrThrow(statement, "responseTlsVersion")
                    val responseCipherSuiteIndex = getColumnIndexOrThrow(statement, "responseCipherSuite")
                    val requestPayloadSizeIndex = getColumnIndexOrThrow(statement, "requestPayloadSize")
                    val requestContentTypeIndex = getColumnIndexOrThrow(statement, "requestContentType")
                    val requestHeadersIndex = getColumnIndexOrThrow(statement, "requestHeaders")
                    val requestHeadersSizeIndex = getColumnIndexOrThrow(statement, "requestHeadersSize")
                    val requestBodyIndex = getColumnIndexOrThrow(statement, "requestBody")
                    val isRequestBodyEncodedIndex = getColumnIndexOrThrow(statement, "isRequestBodyEncoded")
                    val responseCodeIndex = getColumnIndexOrThrow(statement, "responseCode")
                    val responseMessageIndex = getColumnIndexOrThrow(statement, "responseMessage")
                    val errorIndex = getColumnIndexOrThrow(statement, "error")
                    val responsePayloadSizeIndex = getColumnIndexOrThrow(statement, "responsePayloadSize")
                    val responseContentTypeIndex = getColumnIndexOrThrow(statement, "responseContentType")
                    val responseHeadersIndex = getColumnIndexOrThrow(statement, "responseHeaders")
                    val responseHeadersSizeIndex = getColumnIndexOrThrow(statement, "responseHeadersSize")
                    val responseBodyIndex = getColumnIndexOrThrow(statement, "responseBody")
                    val isResponseBodyEncodedIndex = getColumnIndexOrThrow(statement, "isResponseBodyEncoded")
                    val responseImageDataIndex = getColumnIndexOrThrow(statement, "responseImageData")
                    val graphQlDetectedIndex = getColumnIndexOrThrow(statement, "graphQlDetected")
                    val graphQlOperationNameIndex = getColumnIndexOrThrow(statement, "graphQlOperationName")
                    // Collects every row into an in-memory list; an empty table yields an empty
                    // list rather than null.
                    val transactions = ArrayList<HttpTransaction>()
                    // step returns true while a row is available, so the loop ends after the last
                    // row or immediately when the table has no rows.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // Nullable columns are checked with isNull first, so a SQL NULL becomes a
                        // Kotlin null instead of a zero or empty value.
                        val requestDate = if (statement.isNull(requestDateIndex)) null else statement.getLong(requestDateIndex)
                        val responseDate = if (statement.isNull(responseDateIndex)) null else statement.getLong(responseDateIndex)
                        val tookMs = if (statement.isNull(tookMsIndex)) null else statement.getLong(tookMsIndex)
                        val protocol = if (statement.isNull(protocolIndex)) null else statement.getText(protocolIndex)
                        val method = if (statement.isNull(methodIndex)) null else statement.getText(methodIndex)
                        val url = if (statement.isNull(urlIndex)) null else statement.getText(urlIndex)
                        val host = if (statement.isNull(hostIndex)) null else statement.getText(hostIndex)
                        val path = if (statement.isNull(pathIndex)) null else statement.getText(pathIndex)
                        val scheme = if (statement.isNull(schemeIndex)) null else statement.getText(schemeIndex)
                        val responseTlsVersion = if (statement.isNull(responseTlsVersionIndex)) null else statement.getText(responseTlsVersionIndex)
                        val responseCipherSuite = if (statement.isNull(responseCipherSuiteIndex)) null else statement.getText(responseCipherSuiteIndex)
                        val requestPayloadSize = if (statement.isNull(requestPayloadSizeIndex)) null else statement.getLong(requestPayloadSizeIndex)
                        val requestContentType = if (statement.isNull(requestContentTypeIndex)) null else statement.getText(requestContentTypeIndex)
                        val requestHeaders = if (statement.isNull(requestHeadersIndex)) null else statement.getText(requestHeadersIndex)
                        val requestHeadersSize = if (statement.isNull(requestHeadersSizeIndex)) null else statement.getLong(requestHeadersSizeIndex)
                        val requestBody = if (statement.isNull(requestBodyIndex)) null else statement.getText(requestBodyIndex)
                        // The boolean columns are read without a null check, and any nonzero
                        // integer counts as true: 0 gives false, while 1 or 5 give true.
                        val isRequestBodyEncoded = statement.getLong(isRequestBodyEncodedIndex).toInt() != 0
                        val responseCode = if (statement.isNull(responseCodeIndex)) null else statement.getLong(responseCodeIndex).toInt()
                        val responseMessage = if (statement.isNull(responseMessageIndex)) null else statement.getText(responseMessageIndex)
                        val error = if (statement.isNull(errorIndex)) null else statement.getText(errorIndex)
                        val responsePayloadSize = if (statement.isNull(responsePayloadSizeIndex)) null else statement.getLong(responsePayloadSizeIndex)
                        val responseContentType = if (statement.isNull(responseContentTypeIndex)) null else statement.getText(responseContentTypeIndex)
                        val responseHeaders = if (statement.isNull(responseHeadersIndex)) null else statement.getText(responseHeadersIndex)
                        val responseHeadersSize = if (statement.isNull(responseHeadersSizeIndex)) null else statement.getLong(responseHeadersSizeIndex)
                        val responseBody = if (statement.isNull(responseBodyIndex)) null else statement.getText(responseBodyIndex)
                        val isResponseBodyEncoded = statement.getLong(isResponseBodyEncodedIndex).toInt() != 0
                        // Image data is the only column read as raw bytes through getBlob; all
                        // other text-like columns use getText.
                        val responseImageData = if (statement.isNull(responseImageDataIndex)) null else statement.getBlob(responseImageDataIndex)
                        val graphQlDetected = statement.getLong(graphQlDetectedIndex).toInt() != 0
                        val graphQlOperationName = if (statement.isNull(graphQlOperationNameIndex)) null else statement.getText(graphQlOperationNameIndex)
                        transactions.add(
                            HttpTransaction(
                                id, requestDate, responseDate, tookMs, protocol, method, url, host, path, scheme,
                                responseTlsVersion, responseCipherSuite, requestPayloadSize, requestContentType,
                                requestHeaders, requestHeadersSize, requestBody, isRequestBodyEncoded, responseCode,
                                responseMessage, error, responsePayloadSize, responseContentType, responseHeaders,
                                responseHeadersSize, responseBody, isResponseBodyEncoded, responseImageData,
                                graphQlDetected, graphQlOperationName
                            )
                        )
                    }
                    // The list is returned as the branch's value before finally closes the
                    // statement, so the result does not depend on the statement remaining open.
                    transactions
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val connection = value as SQLiteConnection
                // Selects only the summary columns, newest first by requestDate; in SQLite, NULL
                // sorts below any value, so rows without a requestDate come last in this DESC
                // order.
                val statement = connection.prepare("SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions ORDER BY requestDate DESC")
                try {
                    val tuples = ArrayList<HttpTransactionTuple>()
                    while (statement.step()) {
                        // Columns are read by position, so these indices must follow the SELECT
                        // list order exactly; reordering that list without updating the indices
                        // would put values in the wrong fields.
                        val id = statement.getLong(0)
                        val requestDate = if (statement.isNull(1)) null else statement.getLong(1)
                        val tookMs = if (statement.isNull(2)) null else statement.getLong(2)
                        val protocol = if (statement.isNull(3)) null else statement.getText(3)
                        val method = if (statement.isNull(4)) null else statement.getText(4)
                        val host = if (statement.isNull(5)) null else statement.getText(5)
                        val path = if (statement.isNull(6)) null else statement.getText(6)
                        val scheme = if (statement.isNull(7)) null else statement.getText(7)
                        // The response code is stored as a 64-bit integer and narrowed to Int; a
                        // NULL code stays null.
                        val responseCode = if (statement.isNull(8)) null else statement.getLong(8).toInt()
                        val requestPayloadSize = if (statement.isNull(9)) null else statement.getLong(9)
                        val responsePayloadSize = if (statement.isNull(10)) null else statement.getLong(10)
                        val error = if (statement.isNull(11)) null else statement.getText(11)
                        // Position 12 is read without a null check, and any nonzero value is taken
                        // as true.
                        val graphQlDetected = statement.getLong(12).toInt() != 0
                        val graphQlOperationName = if (statement.isNull(13)) null else statement.getText(13)
                        tuples.add(
                            HttpTransactionTuple(
                                id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode,
                                requestPayloadSize, responsePayloadSize, error, graphQlDetected, graphQlOperationName
                            )
                        )
                    }
                    // Yields the summary list, which is empty when the table has no rows, and is
                    // the query that branch 6 uses for its unfiltered live data.
                    tuples
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // Formats a "key=value" pair as "key: decoded value".
                val pair = value as String
                // Only the first two pieces are used. For example, "q=a%20b" gives "q: a b", and
                // "flag" with no '=' gives "flag: ".
                val parts = pair.split("=")
                "${parts[0]}: ${if (parts.size > 1) URLDecoder.decode(parts[1], "UTF-8") else ""}"
            }
            // Yields the start index of the match in its input; matching "b" in "abc" gives 1.
            5 -> (value as MatchResult).range.first
            6 -> {
                val filter = value as String?
                val repository = RepositoryProvider.transaction()
                // A null, empty or whitespace-only filter counts as no filter and takes the
                // unfiltered path below.
                if (filter != null && !filter.isBlank()) {
                    // The filter goes into the first argument when it is all digits and into the
                    // second otherwise; for example, "404" fills the first slot and "api" fills
                    // the second, with the other slot left as an empty string.
                    if (TextUtils.isDigitsOnly(filter)) {
                        repository.getFilteredTransactionTuples(filter, "")
                    } else {
                        // Without a usable filter, builds Room live data over the transactions
                        // table that reruns branch 3's ordered summary query whenever that table
                        // is invalidated.
                        repository.getFilteredTransactionTuples("", filter)
                    }
                } else {
                    (repository.delegate as ChuckerDatabase).transactionDao().__db.invalidationTracker
                        .createLiveData(arrayOf("transactions"), ConnectionLambda(3))
                }
            }
            // True only for a non-null transaction whose formatted path differs between the true
            // and false forms of getFormattedPath; a null transaction gives false.
            7 -> {
                val transaction = value as HttpTransaction?
                transaction != null && transaction.getFormattedPath(true) != transaction.getFormattedPath(false)
            }
            // The match ignores case, and a null transaction or a null content type gives false.
            8 -> {
                val transaction = value as HttpTransaction?
                transaction?.requestContentType?.contains("x-www-form-urlencoded", true) ?: false
            }
            9 -> {
                // Falls back to empty preferences when the stored data is corrupted.
                JavaDataStorage::class.simpleName
                Process.myPid()
                MutablePreferences(startFrozen = true)
            }
            // Ignores its argument and always returns the serializer's default value.
            10 -> SessionConfigsSerializer.defaultValue
            11 -> {
                val scope = value as DrawScope
                // Uses drawCircle's defaults, so the circle is centred in the draw area with a
                // radius of half its smaller dimension, filled black.
                scope.drawCircle(color = Color.Black)
                Unit
            }
            // Returns the same value typed as CharSequence, and fails for anything else, including
            // null.
            12 -> value as CharSequence
            // Branches 13 to 28, and the final else, each cast the argument to the type the named
            // mapper takes and return that mapper's result unchanged.
            13 -> ApiVehicle.mapRate(value as ApiRate)
            14 -> ApiVehicle.filterRate(value as ApiRate)
            15 -> CommunityHomeZoneRepository.mapHomeZone(value as ApiHomeZone)
            16 -> FloatingEstimateRepository.mapFloatingEstimate(value as ApiFloatingEstimate)
            17 -> NotificationSettingsRepository.mapNotificationSettings(value as NotificationSettings)
            18 -> NotificationSettingsRepository.mapNotificationSettingsResult(value as ApiResult)
            19 -> ParkingRulesRepository.mapParkingRules(value as ParkingRules)
            20 -> ParkingRulesRepository.mapApiParkingRules(value as ApiParkingRules)
            21 -> PushSettingsRepository.mapPushSettingsResult(value as ApiResult)
            22 -> PushSettingsRepository.mapPushSettings(value as PushSettings)
            // The BleDriver branches split the RxAndroidBle stream steps: client state,
            // notifications, connection mapping and flat-mapping, state responses, and the two
            // Long tick sources.
            23 -> BleDriver.mapClientState(value as RxBleClient.State)
            24 -> BleDriver.mapNotification(value as Notification)
            25 -> BleDriver.mapConnection(value as RxBleConnection)
            26 -> BleDriver.flatMapConnection(value as RxBleConnection)
            27 -> BleDriver.mapStateResponse(value as BleStateResponse)
            // Both the interval and the timer ticks take a Long, so passing a boxed Int here fails
            // the cast.
            28 -> BleDriver.mapIntervalTick(value as Long)
            else -> BleDriver.mapTimerTick(value as Long)
        }
    }
}
