/*
 * Runs many unrelated behaviours from one class, picked by the integer classId that each
 * constructor sets. The two fields, weakMemoryCache and cache, hold that behaviour's
 * collaborators, and each method casts them to the types it needs. With classId 0 it is a bitmap
 * memory cache: set measures a bitmap's bytes and either stores it in the LRU or passes an
 * oversized one to the weak cache, get wraps a stored entry, and trimMemory shrinks the LRU. Other
 * methods delegate to word-boundary search, camera surface callbacks, paging events, JSON
 * conversion, lazily filled atomic slots and map info windows. A method called on an instance
 * built for another role fails its casts with ClassCastException.
 */
package coil.memory

import android.Manifest
import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.CaptureSessionInterface
import androidx.camera.core.AutoValue_SurfaceRequest_Result
import androidx.camera.core.Logger
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.`SurfaceRequest$RequestCancelledException`
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.TargetUtils
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.collection.LruCache
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.android.selection.SegmentFinder
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.datastore.core.`DataStoreImpl$writeActor$1`
import androidx.paging.ConflatedEventBus
import androidx.paging.PageFetcher
import androidx.paging.UiReceiver
import androidx.viewpager.widget.`ViewPager$4`
import bleshadow.javax.inject.Provider
import coil.util._Bitmaps
import com.adyen.checkout.core.DispatcherProvider
import com.adyen.checkout.core.internal.data.api.OkHttpClient
import com.bumptech.glide.manager.`RequestManagerRetriever$1`
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.measurement.zzbe
import com.google.android.gms.internal.measurement.zzcy
import com.google.android.gms.internal.measurement.zzob
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzof
import com.google.android.gms.maps.`GoogleMap$InfoWindowAdapter`
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzjp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.integrity.internal.ae
import com.google.common.base.`Splitter$1`
import com.google.firebase.crashlytics.internal.metadata.`QueueFile$ElementInputStream`
import com.google.firebase.crashlytics.internal.metadata.`QueueFile$ElementReader`
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.renderComposeViewOnce
import com.optimizely.ab.android.shared.DatafileConfig
import com.optimizely.ab.odp.ODPConfig
import com.polidea.rxandroidble2.internal.logger.LoggerUtil
import com.polidea.rxandroidble2.internal.util.CheckerConnectPermission
import com.polidea.rxandroidble2.internal.util.CheckerPermission
import com.zc.android.R
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.io.IOException
import java.text.BreakIterator
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceArray
import java8.util.function.Consumer
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import rx.`Single$15`

/** A [StrongMemoryCache] backed by an [LruCache]. */
@Suppress("UNCHECKED_CAST")
class RealStrongMemoryCache : FutureCallback<Any?>, Saver<Any?, Any>, SegmentFinder, UiReceiver, StrongMemoryCache,
    zzbe, zzjp, OnCompleteListener<Any?>, `QueueFile$ElementReader`, `GoogleMap$InfoWindowAdapter`, Provider<Any>,
    CompletableObserver, Consumer<Any?>, Converter<Any?, Any?> {
    // Selects which of the merged behaviours this instance carries out.
    @JvmField
    val classId: Int
    /**
     * Both fields are untyped, so what they hold depends only on the constructor used. Every
     * method reads them through an unchecked cast, and the compiler cannot catch a mismatch.
     */
    @JvmField
    val weakMemoryCache: Any?
    @JvmField
    val cache: Any?

    constructor(context: Context) {
        // Builds the resource-lookup role that getString uses.
        classId = 11
        // Throws before any resource is read if context is null, so a half-built instance never
        // escapes.
        Preconditions.checkNotNull(context)
        val resources = context.resources
        weakMemoryCache = resources
        // Keeps the package that owns a known string resource, so that getString resolves names in
        // that package rather than guessing one.
        cache = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    // The second value is stored first here; the flag is not used.
    constructor(classId: Int, cache: Any?, weakMemoryCache: Any?, flag: Boolean) {
        this.classId = classId
        this.cache = cache
        this.weakMemoryCache = weakMemoryCache
    }

    /**
     * Roles that no dedicated constructor fixes, such as the 2, 3, 18 and 19 branches checked
     * below, can only be built through this constructor or the one above.
     */
    constructor(classId: Int, weakMemoryCache: Any?, cache: Any?) {
        this.classId = classId
        this.weakMemoryCache = weakMemoryCache
        this.cache = cache
    }

    /**
     * Builds the slot-array role. Every slot starts null and is filled at most once by zza, zzb or
     * zzd, using the splitter held in cache as the factory.
     */
    constructor(splitter: `Splitter$1`, length: Int) {
        classId = 13
        cache = splitter
        // The array length sets the valid index range. An index outside 0 until length throws in
        // the slot methods.
        weakMemoryCache = AtomicReferenceArray<zzof?>(length)
    }

    constructor(weakMemoryCache: OkHttpClient) {
        classId = 8
        // Stores the IO dispatcher in cache next to the client.
        val io: CoroutineDispatcher = DispatcherProvider.IO
        this.weakMemoryCache = weakMemoryCache
        cache = io
    }

    constructor(retriever: `RequestManagerRetriever$1`) {
        classId = 10
        // Starts with an empty map, so any lookup begins with no entries.
        weakMemoryCache = HashMap<Any?, Any?>()
        cache = retriever
    }

    /**
     * Builds the info-window role. cache maps a Marker to its MarkerNode, and weakMemoryCache
     * supplies the context for new views.
     */
    constructor(weakMemoryCache: MapView, markerLookup: `DataStoreImpl$writeActor$1`) {
        classId = 17
        this.weakMemoryCache = weakMemoryCache
        cache = markerLookup
    }

    /**
     * Builds the memory-cache role that the get, set and trimMemory overrides use.
     */
    constructor(
        maxSize: Int,
        weakMemoryCache: WeakMemoryCache
    ) {
        classId = 0
        // weakMemoryCache is assigned before the LRU is built, so it is already set when this
        // instance is handed to that LRU.
        this.weakMemoryCache = weakMemoryCache
        cache = `RealStrongMemoryCache$cache$1`(maxSize, this)
    }

    constructor(
        weakMemoryCache: AbstractBinaryClassAnnotationAndConstantLoader,
        cache: HashMap<*, *>,
        map: HashMap<*, *>
    ) {
        // Builds the role tagged 23. It keeps the loader and the first map.
        classId = 23
        this.weakMemoryCache = weakMemoryCache
        this.cache = cache
    }

    constructor(cache: PageFetcher<*, *>, weakMemoryCache: ConflatedEventBus<*>) {
        // Builds the paging role that refresh and retry use. cache holds the fetcher and
        // weakMemoryCache the retry bus.
        classId = 7
        this.cache = cache
        this.weakMemoryCache = weakMemoryCache
    }

    private fun onReleaseFailure(e: Throwable) {}

    /**
     * Returns null on a miss. On a hit it wraps only the bitmap and extras, so the stored byte
     * size is not exposed.
     */
    override fun get(key: `MemoryCache$Key`): `MemoryCache$Value`? =
        ((cache as `RealStrongMemoryCache$cache$1`).get(key) as `RealStrongMemoryCache$InternalValue`?)
            ?.let { `MemoryCache$Value`(it.bitmap, it.extras) }

    override fun set(key: `MemoryCache$Key`, bitmap: Bitmap, extras: Map<String, Any>) {
        // Measures the bytes the bitmap really occupies, which is what gets compared with the LRU
        // limit.
        val size = _Bitmaps.getAllocationByteCountCompat(bitmap)
        val lruCache = cache as `RealStrongMemoryCache$cache$1`
        val maxSize = lruCache.maxSize()

        // If the bitmap is too big for the cache, don't store it.
        if (size > maxSize) {
            // Remove any existing value.
            lruCache.remove(key)

            // Add the bitmap to the weak memory cache.
            (weakMemoryCache as WeakMemoryCache).set(key, bitmap, extras, size)
            // Returning here keeps the oversized bitmap out of the LRU, so a single entry can
            // never exceed maxSize.
            return
        }

        // For example, with a 10 MB limit a 4 MB bitmap is stored here, while a 12 MB one takes
        // the weak path above. A put on an existing key replaces the earlier entry.
        lruCache.put(key, `RealStrongMemoryCache$InternalValue`(bitmap, extras, size))
    }

    /**
     * Levels of TRIM_MEMORY_BACKGROUND and above empty the cache. Levels from RUNNING_LOW up to,
     * but not including, UI_HIDDEN halve it. Any other level leaves it untouched.
     */
    override fun trimMemory(level: Int) {
        val lruCache = cache as `RealStrongMemoryCache$cache$1`
        if (level >= TRIM_MEMORY_BACKGROUND) {
            // No size is below -1, so trimming to -1 evicts every entry.
            lruCache.trimToSize(-1)
        } else if (level in TRIM_MEMORY_RUNNING_LOW until TRIM_MEMORY_UI_HIDDEN) {
            // For example, 8 MB held at TRIM_MEMORY_RUNNING_CRITICAL is trimmed down to 4 MB.
            lruCache.trimToSize(lruCache.size() / 2)
        }
    }

    /**
     * Passes the same value to both consumers. The one in weakMemoryCache always sees it before
     * the one in cache.
     */
    override fun accept(telemetryData: Any?) {
        val publisher = weakMemoryCache as Consumer<Any?>
        val observers = cache as `Single$15`
        publisher.accept(telemetryData)
        observers.accept(telemetryData)
    }

    override fun refresh() {
        (cache as PageFetcher<*, *>).refreshEvents.send(true)
    }

    /**
     * Steps forward through word boundaries and skips any boundary that directly follows
     * whitespace, so the result is the end of a word. If the boundaries after 0 in "ab  cd" are 2,
     * 4 and 6, a search from 2 skips 4, because text[3] is a space, and returns 6.
     */
    override fun nextEndBoundary(offset: Int): Int {
        val wordIterator = cache as WordIterator
        val text = weakMemoryCache as CharSequence
        var currOffset = offset
        while (true) {
            currOffset = wordIterator.nextBoundary(currOffset)
            if (currOffset == BreakIterator.DONE) return BreakIterator.DONE
            // A boundary returned here is at least 1, so currOffset - 1 is a valid index.
            if (!Character.isWhitespace(text[currOffset - 1])) return currOffset
        }
    }

    /**
     * Returns the next boundary followed by a non-whitespace character, which is the start of the
     * next word.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val wordIterator = cache as WordIterator
        val text = weakMemoryCache as CharSequence
        var currOffset = offset
        while (true) {
            currOffset = wordIterator.nextBoundary(currOffset)
            // A boundary at text.length has no following character. Treating it as DONE also keeps
            // text[currOffset] within range.
            if (currOffset == BreakIterator.DONE || currOffset == text.length) return BreakIterator.DONE
            if (!Character.isWhitespace(text[currOffset])) return currOffset
        }
    }

    /**
     * With classId 18 it returns the permission groups to check. Any other classId builds a
     * connect checker from a permission checker and from cache, which must be another instance
     * whose get returns those groups, such as the 18 branch.
     */
    override fun get(): Any {
        return when (classId) {
            18 -> {
                val apiLevel = (weakMemoryCache as Provider<Int>).get()
                val targetSdkVersion = (cache as Provider<Int>).get()
                // For example, API level 33 with target 30 gives min 30, which is below S (31), so
                // no connect permission is required.
                if (min(apiLevel, targetSdkVersion) < Build.VERSION_CODES.S) {
                    emptyArray<Array<String>>()
                } else {
                    arrayOf(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
                }
            }
            else -> {
                CheckerConnectPermission(
                    (weakMemoryCache as Provider<CheckerPermission>).get(),
                    (cache as RealStrongMemoryCache).get() as Array<Array<String>>
                )
            }
        }
    }

    /**
     * Ignores the task's outcome. In every case it drops this completion source from f while
     * holding g's monitor, so the removal is serialized with other users of that lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val integrityClient = weakMemoryCache as ae
        val completionSource = cache as TaskCompletionSource<*>
        synchronized(integrityClient.g) {
            integrityClient.f.remove(completionSource)
        }
    }

    override fun onError(e: Throwable) {
        (cache as CompletableObserver).onError(e)
    }

    /**
     * classId 2 ignores failures. classId 3 accepts only cancellation and reports it to the
     * consumer. Any other classId treats the failure as a downstream surface error and only logs
     * it.
     */
    override fun onFailure(t: Throwable) {
        when (classId) {
            2 -> {}
            3 -> {
                val requestCancelled = t is `SurfaceRequest$RequestCancelledException`
                // Throws IllegalStateException for any failure other than cancellation, so the
                // consumer is only told about cancellations.
                androidx.core.util.Preconditions.checkState(
                    "Camera surface session should only fail with request cancellation. Instead"
                            + " failed due to:\n" + t,
                    requestCancelled
                )
                // Result code 1: the request was cancelled.
                (weakMemoryCache as androidx.core.util.Consumer<Any?>).accept(
                    AutoValue_SurfaceRequest_Result(1, cache as Surface)
                )
            }
            else -> {
                // mTargets decides the log level, because a cancelled target 2 is expected rather
                // than a fault.
                val target = (weakMemoryCache as SurfaceEdge).mTargets
                // A cancelled video target is only logged at debug level.
                if (target == 2 && t is CancellationException) {
                    Logger.d("DualSurfaceProcessorNode")
                } else {
                    "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(target)
                    Logger.`w$1`("DualSurfaceProcessorNode")
                }
            }
        }
    }

    /**
     * DisposableHelper.replace stores the new disposable without disposing the previous one. If
     * the field is already disposed, the new one is disposed at once.
     */
    override fun onSubscribe(disposable: Disposable) {
        DisposableHelper.replace(weakMemoryCache as ConsumerSingleObserver<*>, disposable)
    }

    /**
     * With classId 2 it releases a finished capture session and may close the camera. classId 3
     * reports success for the surface. Any other classId hands the produced SurfaceOutput to the
     * processor.
     */
    override fun onSuccess(result: Any?) {
        when (classId) {
            2 -> {
                val captureSessionInternal = weakMemoryCache as CaptureSessionInterface
                val cameraInternal = cache as Camera2CameraImpl
                // The session is removed first so that the emptiness checks below can see it is
                // gone.
                cameraInternal.mReleasedCaptureSessions.remove(captureSessionInternal)
                val ordinal = cameraInternal.mState.ordinal
                when (ordinal) {
                    1, 5 -> {
                        // The device is closed only after the last released session finishes.
                        // Setting it to null afterwards keeps a later callback from closing it
                        // twice.
                        if (cameraInternal.mReleasedCaptureSessions.isEmpty()) {
                            if (cameraInternal.mCameraDevice != null) {
                                cameraInternal.debugLog("closing camera")
                                cameraInternal.mCameraDevice.close()
                                cameraInternal.mCameraDevice = null
                            }
                        }
                    }
                    6, 7 -> {
                        // In state ordinal 7 with no recorded device error, nothing more is done
                        // and the device stays open.
                        if (ordinal == 7 && cameraInternal.mCameraDeviceError == 0) {
                            return
                        }
                        cameraInternal.debugLog(
                            "Camera reopen required. Checking if the current camera can be " + "closed safely."
                        )
                        if (cameraInternal.mReleasedCaptureSessions.isEmpty()) {
                            if (cameraInternal.mCameraDevice != null) {
                                cameraInternal.debugLog("closing camera")
                                cameraInternal.mCameraDevice.close()
                                cameraInternal.mCameraDevice = null
                            }
                        }
                    }
                }
            }
            3 -> {
                // Result code 0: the surface was used successfully.
                (weakMemoryCache as androidx.core.util.Consumer<Any?>).accept(
                    AutoValue_SurfaceRequest_Result(0, cache as Surface)
                )
            }
            else -> {
                val surfaceOutput = result as SurfaceOutput
                // A ProcessingException is logged and not rethrown, so the future's callback chain
                // is not broken.
                try {
                    (cache as DualSurfaceProcessorNode).mSurfaceProcessor.onOutputSurface(
                        surfaceOutput
                    )
                } catch (e: ProcessingException) {
                    Logger.`e$1`("DualSurfaceProcessorNode")
                }
            }
        }
    }

    /**
     * Walks backward and returns the nearest earlier boundary preceded by non-whitespace, which is
     * a word end. Offset 0 has no preceding character, so it ends the search with DONE.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val wordIterator = cache as WordIterator
        val text = weakMemoryCache as CharSequence
        var currOffset = offset
        while (true) {
            currOffset = wordIterator.prevBoundary(currOffset)
            if (currOffset == BreakIterator.DONE || currOffset == 0) return BreakIterator.DONE
            if (!Character.isWhitespace(text[currOffset - 1])) return currOffset
        }
    }

    /**
     * Walks backward to the nearest earlier boundary followed by non-whitespace, which is a word
     * start.
     */
    override fun previousStartBoundary(offset: Int): Int {
        val wordIterator = cache as WordIterator
        val text = weakMemoryCache as CharSequence
        var currOffset = offset
        while (true) {
            currOffset = wordIterator.prevBoundary(currOffset)
            if (currOffset == BreakIterator.DONE) return BreakIterator.DONE
            if (!Character.isWhitespace(text[currOffset])) return currOffset
        }
    }

    /**
     * cache is a one-element cursor that successive reads share, so each element is written into
     * weakMemoryCache right after the previous one.
     */
    @Throws(IOException::class)
    override fun read(elementStream: `QueueFile$ElementInputStream`, total: Int) {
        val position = cache as IntArray
        try {
            elementStream.read(weakMemoryCache as ByteArray, position[0], total)
            // The cursor only advances after a read succeeds. If read throws, the position stays
            // where it was.
            position[0] += total
        } finally {
            // The element stream is closed whether or not the read succeeds.
            elementStream.close()
        }
    }

    override fun retry() {
        (weakMemoryCache as ConflatedEventBus<Unit>).send(Unit)
    }

    /**
     * weakMemoryCache holds the save function and cache holds the restore function, so the two
     * directions stay independent.
     */
    override fun save(holder: SaveableHolder, value: Any?): Any? {
        return (weakMemoryCache as Function2<SaveableHolder, Any?, Any?>).invoke(holder, value)
    }

    override fun restore(savedValue: Any): Any? {
        return (cache as Function1<Any?, Any?>).invoke(savedValue)
    }

    fun setIsWatching(config: DatafileConfig, isWatching: Boolean) {
        val janusHelper = weakMemoryCache as `ViewPager$4`
        val logger = cache as org.slf4j.Logger
        // An empty key is rejected and logged before any file is touched.
        if (config.key.isEmpty()) {
            logger.error("Passed in an empty string for projectId")
            return
        }
        try {
            var json = janusHelper.load("optly-background-watchers.json")
            val watchersObj: JSONObject
            // A missing file is treated as an empty JSON object, so the first call creates it.
            if (json == null) {
                watchersObj = JSONObject()
                json = watchersObj.toString()
                logger.info("Creating background watchers file {}.", "optly-background-watchers.json")
            }
            val watchersObject = JSONObject(json)
            // Putting an existing key overwrites that project's previous flag, and other keys are
            // kept.
            watchersObject.put(config.key, isWatching)
            val watchersString = watchersObject.toString()
            logger.info("Saving background watchers file {}.", "optly-background-watchers.json")
            // The outcome of the save is only logged. Callers get no result.
            if (janusHelper.save("optly-background-watchers.json", watchersString)) {
                logger.info("Saved background watchers file {}.", "optly-background-watchers.json")
            } else {
                logger.warn("Unable to save background watchers file {}.", "optly-background-watchers.json")
            }
        } catch (e: JSONException) {
            // If the stored JSON is malformed, the error is logged and the file is left unchanged.
            logger.error("Unable to update watching state for project id", e)
        }
    }

    /**
     * Changes the config obtained from weakMemoryCache for the name held in cache, records that
     * name as true in its lock map, and returns the same config.
     */
    override fun zza(value: zzao): ODPConfig {
        val config = (weakMemoryCache as ODPConfig).zzc()
        val name = cache as String
        config.zzf(name, value)
        (config.lock as HashMap<String, Boolean>)[name] = true
        return config
    }

    override fun interceptEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (weakMemoryCache as zzcy).zze(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            // A RemoteException is swallowed. It is logged only when the service's zza is present,
            // and otherwise it is dropped silently.
            val measurement = (cache as AppMeasurementDynamiteService).zza
            if (measurement != null) {
                val log = measurement.zzi
                zzic.zzP(log)
                log.zzg.zzb(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Returns null when the marker has no node or the node has no infoWindow, so the map falls
     * back to its default window and then asks getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val mapView = weakMemoryCache as MapView
        val node = (cache as `DataStoreImpl$writeActor$1`).invoke(marker) as MarkerNode? ?: return null
        val infoWindow = node.infoWindow ?: return null
        return ComposeView(mapView.context)
            .apply {
                setContent {
                    infoWindow(marker)
                }
                // Renders the composable once inside the map view with the node's composition
                // context.
                mapView.renderComposeViewOnce(this, node.compositionContext)
            }
    }

    /**
     * Same lookup as getInfoWindow, but for the contents only. null keeps the default contents.
     */
    override fun getInfoContents(marker: Marker): View? {
        val mapView = weakMemoryCache as MapView
        val node = (cache as `DataStoreImpl$writeActor$1`).invoke(marker) as MarkerNode? ?: return null
        val infoContent = node.infoContent ?: return null
        return ComposeView(mapView.context)
            .apply {
                setContent {
                    infoContent(marker)
                }
                mapView.renderComposeViewOnce(this, node.compositionContext)
            }
    }

    fun getString(strArrResourceName: String): String? {
        val packageName = cache as String
        val resources = weakMemoryCache as Resources
        // getIdentifier returns 0 for an unknown name.
        val strArrIndex: Int = resources.getIdentifier(strArrResourceName, "string", packageName)
        // For example, a name with no matching string resource gives id 0, so the method returns
        // null instead of letting getString throw.
        return if (strArrIndex == 0) {
            null
        } else {
            resources.getString(strArrIndex)
        }
    }

    /**
     * Fills a slot lazily. The first value stored wins, and every caller for that index gets the
     * same instance.
     */
    fun zza(index: Int, name: String?, flag: Boolean): zzof {
        val slots = weakMemoryCache as AtomicReferenceArray<zzof?>
        val segment = slots.get(index)
        if (segment == null) {
            // The candidate is built before publication. If another thread stores first, this
            // candidate is discarded.
            val newSegment = (cache as `Splitter$1`).zza(name, flag)
            // The loop retries only while the slot is still empty. Once another thread has filled
            // it, that thread's value is returned.
            do {
                if (slots.compareAndSet(index, null, newSegment)) {
                    return newSegment
                }
            } while (slots.get(index) == null)
            return slots.get(index)!!
        }
        return segment
    }

    fun zzb(name: String?, value: Long, index: Int): zzof {
        val slots = weakMemoryCache as AtomicReferenceArray<zzof?>
        val timedValue = slots.get(index)
        if (timedValue == null) {
            // Same lazy publication as zza, but the value is built from the name, the splitter's
            // matcher and the long value.
            val matcher = (cache as `Splitter$1`).`val$separatorMatcher` as `GlideSuppliers$1`
            val newTimedValue = zzob(name, matcher, value)
            do {
                if (slots.compareAndSet(index, null, newTimedValue)) {
                    return newTimedValue
                }
            } while (slots.get(index) == null)
            return slots.get(index)!!
        }
        return timedValue
    }

    fun zzd(index: Int, name: String?, value: String?): zzof {
        val slots = weakMemoryCache as AtomicReferenceArray<zzof?>
        val namedValue = slots.get(index)
        if (namedValue == null) {
            // Same lazy publication as zza, with a String value.
            val matcher = (cache as `Splitter$1`).`val$separatorMatcher` as `GlideSuppliers$1`
            val newNamedValue = zzod(name, matcher, value)
            do {
                if (slots.compareAndSet(index, null, newNamedValue)) {
                    return newNamedValue
                }
            } while (slots.get(index) == null)
            return slots.get(index)!!
        }
        return namedValue
    }

    override fun onComplete() {
        (cache as CompletableObserver).onComplete()
    }

    @Throws(IOException::class)
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val jsonReader = (weakMemoryCache as Gson).newJsonReader(body.charStream())
        // LEGACY_STRICT keeps Gson's traditional parsing rules for the response body.
        jsonReader.strictness = Strictness.LEGACY_STRICT
        try {
            val result = (cache as TypeAdapter<Any?>).read(jsonReader)
            // A body such as "{} {}" leaves a second value unread, so conversion fails instead of
            // silently dropping that value.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // The body is closed on success and on every exception.
            body.close()
        }
    }

    override fun toString(): String = when (classId) {
        // With classId 19 this produces [uuid='…', hexValue=…], or [uuid='…'] when cache holds no
        // bytes. Any other classId uses the default Object form.
        19 -> StringBuilder()
            .append("[uuid='")
            .append(LoggerUtil.getUuidToLog(weakMemoryCache as UUID))
            .apply {
                val byteArray = cache as ByteArray?
                if(byteArray != null) append("', hexValue=${LoggerUtil.bytesToHex(byteArray)}") else append("'")
            }
            .append(']')
            .toString()
        else -> super.toString()
    }
}
