/*
 * One Observer class serves many unrelated listeners. In onChanged, classId picks a branch, and
 * that branch casts target and the emitted value to the types it expects. The branches feed BLE
 * events to the drive view model, re-query camera presence, fan a result out to executor-bound
 * observers, and refresh Chucker transaction screens, menus and view-binding lifecycles. If target
 * or the value has the wrong type for its classId, a ClassCastException is thrown when a value
 * arrives, not at construction.
 */
package com.dranoza.dranoza.ui.drive

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraState
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraPresenceProvider
import androidx.camera.core.impl.LiveDataObservable
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda0`
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.room.`RoomDatabase$performClear$1`
import atd.d.`BuildConfig$$ExternalSyntheticLambda1`
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionOverviewFragment
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import com.zc.android.R
import com.dranoza.libui.FragmentViewBindingDelegate
import com.dranoza.libui.ViewLifecycleOwnerLiveDataObserver
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostEstimateResult
import com.dranoza.dranoza.ui.book.review.tripcostestimate.TripCostEstimateFragment
import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import java.util.Objects
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

/** Observer whose behaviour is chosen by [classId]; [target] is the object the chosen body works on. */
class DriveViewModelObserver(
    val target: Any,
    val classId: Int,
) : Observer<Any?> {

    /**
     * Builds the camera-presence observer: the string argument is ignored and classId is fixed at
     * 1.
     */
    constructor(provider: CameraPresenceProvider, s: String?) : this(provider, 1)

    /**
     * Any classId below 0 or above 9 reaches the final branch, which treats target as a
     * TripCostEstimateFragment and the value as a CostEstimateResult.
     */
    public override fun onChanged(o: Any?) {
        when (classId) {
            0 -> (target as DriveViewModel).onBleInteraction(o as BleInteraction)
            // While monitoring is off, the state is only logged. While it is on, an error or a
            // CLOSED state triggers a new fetch from the presence source, and any other state is
            // ignored. A null state with monitoring on also does nothing, because both checks then
            // compare null and fail.
            1 -> {
                val provider = target as CameraPresenceProvider
                val state = o as CameraState?
                if (!provider.isMonitoring.get()) {
                    Logger.d("CameraPresencePrvdr")
                } else if (state?.error != null || state?.type == CameraState.Type.CLOSED) {
                    Objects.toString(state?.type)
                    Logger.w("CameraPresencePrvdr")
                    // The safe call skips the refresh when no presence source is set.
                    provider.sourcePresenceObservable?.fetchData()
                }
            }
            2 -> {
                val observable = target as LiveDataObservable<*>
                val result = o as LiveDataObservable.Result<*>
                // Copy the observers under the lock, then notify each on its executor
                val map = synchronized(observable.mObservers) {
                    HashMap(observable.mObservers)
                }
                // Each map value is cast to Executor, and each entry gets its own task built from
                // that entry and the new result. Because HashMap iteration order is unspecified,
                // the notifications have no fixed order.
                for (entry in map.entries) {
                    (entry.value as Executor).execute(`BuildConfig$$ExternalSyntheticLambda1`(3, entry, result))
                }
            }
            3 -> (target as `Recomposer$$ExternalSyntheticLambda0`).invoke(o)
            // A null string leaves the detail view with empty text.
            4 -> {
                val activity = target as TransactionActivity
                val text = o as String?
                (activity.transactionBinding.detailView as TextView).text = text
            }
            5 -> {
                val item = target as MenuItem
                val encoded = o as Boolean
                // True selects the encoded-URL icon, and false selects the decoded one.
                item.setIcon(
                    if (encoded) R.drawable.chucker_ic_encoded_url_white
                    else R.drawable.chucker_ic_decoded_url_white
                )
            }
            6 -> {
                val menu = target as Menu
                val visible = o as Boolean
                menu.findItem(R.id.encode_url).isVisible = visible
            }
            7 -> {
                val fragment = target as TransactionOverviewFragment
                // The value pairs a nullable transaction with the URL-encoding flag used when
                // formatting its URL.
                val pair = o as Pair<*, *>
                val transaction = pair.first as HttpTransaction?
                val encodeUrl = pair.second as Boolean
                val overviewBinding = fragment.overviewBinding
                val sslValue = overviewBinding.sslValue
                val sslGroup = overviewBinding.sslGroup
                overviewBinding.url.text = transaction?.getFormattedUrl(encodeUrl)
                overviewBinding.method.text = transaction?.method
                overviewBinding.protocol.text = transaction?.protocol
                // If the transaction or its status is null, this shows the literal text null,
                // because Kotlin's toString on a null receiver returns that string.
                overviewBinding.status.text = transaction?.status.toString()
                overviewBinding.response.text = transaction?.responseSummaryText
                // An unknown SSL state hides the SSL row; true shows yes and false shows no.
                when (transaction?.isSsl) {
                    null -> sslGroup.visibility = View.GONE
                    true -> {
                        sslGroup.visibility = View.VISIBLE
                        sslValue.setText(R.string.chucker_yes)
                    }
                    else -> {
                        sslGroup.visibility = View.VISIBLE
                        sslValue.setText(R.string.chucker_no)
                    }
                }
                // The TLS and cipher rows are only ever made visible here. A later transaction
                // without these values therefore keeps the earlier text and visibility.
                if (transaction?.responseTlsVersion != null) {
                    overviewBinding.tlsVersionValue.text = transaction.responseTlsVersion
                    overviewBinding.tlsGroup.visibility = View.VISIBLE
                }
                if (transaction?.responseCipherSuite != null) {
                    overviewBinding.cipherSuiteValue.text = transaction.responseCipherSuite
                    overviewBinding.cipherSuiteGroup.visibility = View.VISIBLE
                }
                overviewBinding.requestTime.text = transaction?.requestDateString
                overviewBinding.responseTime.text = transaction?.responseDateString
                overviewBinding.duration.text = transaction?.durationString
                overviewBinding.requestSize.text = transaction?.requestSizeString
                overviewBinding.responseSize.text = transaction?.responseSizeString
                overviewBinding.totalSize.text = transaction?.totalSizeString
            }
            8 -> {
                val fragment = target as TransactionPayloadFragment
                val pair = o as Pair<*, *>
                val transaction = pair.first as HttpTransaction?
                val encodeUrl = pair.second as Boolean
                // Nothing is launched for a null transaction. Otherwise the work runs in the
                // fragment's lifecycleScope and is cancelled when that lifecycle is destroyed.
                if (transaction != null) {
                    fragment.lifecycleScope.launch(
                        block = `RoomDatabase$performClear$1`(fragment, transaction, encodeUrl, null)
                    )
                }
            }
            9 -> {
                val delegate = target as FragmentViewBindingDelegate<*>
                // Null owners are skipped. Each non-null owner gets a fresh
                // ViewLifecycleOwnerLiveDataObserver bound to the delegate.
                val owner = o as LifecycleOwner?
                if (owner != null) {
                    owner.lifecycle.addObserver(ViewLifecycleOwnerLiveDataObserver(delegate))
                }
            }
            else -> (target as TripCostEstimateFragment).onCostEstimateResult(o as CostEstimateResult)
        }
    }
}
