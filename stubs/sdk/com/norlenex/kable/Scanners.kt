// Stand-in for the renamed Kable Bluetooth library (com.norlenex.kable): scan filters, the scanner
// over Android's BluetoothLeScanner and its advertisements. With no matching device in range the
// scanner simply emits nothing; with Bluetooth off or missing it fails with an exception.
@file:OptIn(ExperimentalUuidApi::class)

package com.norlenex.kable

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.norlenex.kable.bluetooth.bluetoothAdapterOrNull
import com.norlenex.kable.bluetooth.checkBluetoothIsSupported
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toKotlinUuid
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter

/** One condition an advertisement must meet. */
sealed class Filter {
    data class Service(val uuid: Uuid) : Filter()

    sealed class Name : Filter() {
        data class Exact(val exact: String) : Name()
        data class Prefix(val prefix: String) : Name()
    }

    /** Matches when the advertised data of company [id] starts with [data] (under [dataMask]). */
    class ManufacturerData(
        val id: Int,
        val data: ByteArray,
        val dataMask: ByteArray? = null,
    ) : Filter()
}

/** All filters of one predicate must match. */
class FilterPredicate internal constructor(val filters: List<Filter>) {
    internal fun matches(advertisement: Advertisement): Boolean = filters.all { filter ->
        when (filter) {
            is Filter.Service -> filter.uuid in advertisement.uuids
            is Filter.Name.Exact -> advertisement.name == filter.exact
            is Filter.Name.Prefix -> advertisement.name?.startsWith(filter.prefix) == true
            is Filter.ManufacturerData -> {
                val bytes = advertisement.manufacturerData(filter.id)
                bytes != null && bytes.size >= filter.data.size && filter.data.indices.all { i ->
                    val mask = filter.dataMask?.getOrNull(i)?.toInt() ?: 0xFF
                    (bytes[i].toInt() and mask) == (filter.data[i].toInt() and mask)
                }
            }
        }
    }
}

class FilterPredicateBuilder internal constructor() {
    var name: Filter.Name? = null
    var services: List<Uuid> = emptyList()
    var manufacturerData: List<Filter.ManufacturerData> = emptyList()

    internal fun build(): FilterPredicate =
        FilterPredicate(listOfNotNull(name) + services.map { Filter.Service(it) } + manufacturerData)
}

class FiltersBuilder internal constructor() {
    internal val predicates = mutableListOf<FilterPredicate>()

    /** Adds one predicate; an advertisement passes when any predicate matches. */
    fun match(builderAction: FilterPredicateBuilder.() -> Unit) {
        predicates += FilterPredicateBuilder().apply(builderAction).build()
    }
}

class ScannerBuilder internal constructor() {
    internal var predicates: List<FilterPredicate> = emptyList()

    fun filters(builderAction: FiltersBuilder.() -> Unit) {
        predicates = FiltersBuilder().apply(builderAction).predicates.toList()
    }
}

interface Scanner {
    /** Scans while collected; the scan stops when the collector stops. */
    val advertisements: Flow<Advertisement>
}

fun Scanner(builderAction: ScannerBuilder.() -> Unit = {}): Scanner =
    AndroidScanner(ScannerBuilder().apply(builderAction).predicates)

/** Manufacturer specific data of one company. */
class ManufacturerData(val code: Int, val data: ByteArray)

interface Advertisement {
    val name: String?
    val identifier: String
    val rssi: Int
    val uuids: List<Uuid>
    val manufacturerData: ManufacturerData?
    fun manufacturerData(companyIdentifierCode: Int): ByteArray?
}

class AndroidAdvertisement internal constructor(private val scanResult: ScanResult) : Advertisement {
    val bluetoothDevice: BluetoothDevice
        get() = scanResult.device

    override val name: String?
        get() = scanResult.scanRecord?.deviceName

    override val identifier: String
        get() = bluetoothDevice.address

    override val rssi: Int
        get() = scanResult.rssi

    override val uuids: List<Uuid>
        get() = scanResult.scanRecord?.serviceUuids?.map { it.uuid.toKotlinUuid() }.orEmpty()

    override val manufacturerData: ManufacturerData?
        get() = scanResult.scanRecord?.manufacturerSpecificData?.takeIf { it.size() > 0 }?.let {
            ManufacturerData(it.keyAt(0), it.valueAt(0))
        }

    override fun manufacturerData(companyIdentifierCode: Int): ByteArray? =
        scanResult.scanRecord?.getManufacturerSpecificData(companyIdentifierCode)

    override fun toString() = "Advertisement(identifier=$identifier, name=$name, rssi=$rssi)"
}

internal class AndroidScanner(private val predicates: List<FilterPredicate>) : Scanner {

    @SuppressLint("MissingPermission")
    override val advertisements: Flow<Advertisement> = callbackFlow {
        checkBluetoothIsSupported()
        val adapter = bluetoothAdapterOrNull() ?: throw IllegalStateException("Bluetooth not supported")
        if (!adapter.isEnabled) {
            throw UnmetRequirementException(UnmetRequirementReason.BluetoothDisabled, "Bluetooth is off")
        }
        val leScanner = adapter.bluetoothLeScanner
            ?: throw UnmetRequirementException(UnmetRequirementReason.BluetoothDisabled, "No BLE scanner")
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                trySend(AndroidAdvertisement(result))
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach { trySend(AndroidAdvertisement(it)) }
            }

            override fun onScanFailed(errorCode: Int) {
                close(IllegalStateException("Bluetooth scan failed with error $errorCode"))
            }
        }
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        leScanner.startScan(null, settings, callback)
        awaitClose {
            runCatching { leScanner.stopScan(callback) }
        }
    }.filter { advertisement ->
        predicates.isEmpty() || predicates.any { it.matches(advertisement) }
    }
}
