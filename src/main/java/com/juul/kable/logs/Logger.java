/*
 * One class that implements many unrelated callback, provider and factory interfaces, where each
 * instance does the single job picked by $r8$classId and keeps that job's inputs in the two
 * untyped fields logging and identifier. Constructors set the tag and fill both fields. Methods
 * cast the fields to whatever their job expects, so an instance must only be used through the
 * methods that match how it was built; otherwise casts fail or the wrong objects are used. Only
 * onFailure, onSuccess and get branch on the tag; every other method assumes its own layout
 * without checking.
 */
package com.juul.kable.logs;

import android.graphics.SurfaceTexture;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions$Builder$$ExternalSyntheticLambda0;
import androidx.camera.core.imagecapture.CaptureNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.SubcomposeLayoutState$PausedPrecomposition;
import androidx.compose.ui.layout.SubcomposeLayoutState$PrecomposedSlotHandle;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase;
import androidx.room.concurrent.FileLock;
import androidx.viewpager.widget.ViewPager$4;

import bleshadow.javax.inject.Provider;

import com.android.volley.toolbox.Volley$1;
import com.bumptech.glide.disklrucache.DiskLruCache$1;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolder$ListenerKey;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.ICancelToken$Stub;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzbq;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.internal.location.zzdk;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzfb;
import com.google.android.gms.internal.location.zzu;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzbe;
import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.measurement.zzus;
import com.google.android.gms.internal.measurement.zzwa;
import com.google.android.gms.internal.measurement.zzwi;
import com.google.android.gms.internal.measurement.zzxd;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest$Builder;
import com.google.android.gms.location.zzo;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tagmanager.zzb;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.zzs;
import com.google.android.material.internal.ViewUtils$OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils$RelativePadding;
import com.google.common.base.Joiner$MapJoiner;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.CombinedFuture;
import com.google.common.util.concurrent.CombinedFuture$CallableInterruptibleTask;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.optimizely.ab.android.event_handler.Event;
import com.optimizely.ab.android.shared.Client;
import com.optimizely.ab.odp.ODPConfig;
import com.polidea.rxandroidble2.internal.QueueOperation;
import com.polidea.rxandroidble2.internal.RxBleLog;
import com.polidea.rxandroidble2.internal.connection.DisconnectionRouter_Factory;
import com.polidea.rxandroidble2.internal.scan.ScanPreconditionsVerifierApi18;
import com.polidea.rxandroidble2.internal.scan.ScanPreconditionsVerifierApi24;
import com.polidea.rxandroidble2.internal.serialization.QueueSemaphore;
import com.polidea.rxandroidble2.internal.util.CheckerPermission;
import com.polidea.rxandroidble2.internal.util.CheckerScanPermission;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableCreate$CreateEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass$Factory;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder$Result$KotlinClass;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader;

import retrofit2.KotlinExtensions;
import retrofit2.OkHttpCall$1;
import retrofit2.adapter.rxjava.Result;

import rx.Single$4;

public final class Logger implements FutureCallback, SubcomposeLayoutState$PausedPrecomposition, RemoteCall, zzbe, AsyncCallable, OnApplyWindowInsetsListener, StackTraceTrimmingStrategy, ObservableOnSubscribe, Provider, SingleObserver, ClassDataFinder {
    // Selects which of the merged behaviours this instance carries out.
    public final int $r8$classId;
    /**
     * Main payload of the selected job, for example the SingleObserver that onSuccess and onError
     * forward to, the ClassLoader that findKotlinClassOrContent loads through, or the int color
     * array built by the gradient constructors.
     */
    public Object logging;
    /**
     * Second payload; some jobs leave it null or change it later: resetDetector clears it, and the
     * IBinder constructor leaves it null whenever logging holds a Messenger.
     */
    public Object identifier;

    /**
     * Tag 2 treats any failure as a broken invariant and rethrows it wrapped. Every other tag runs
     * the capture cleanup, which needs logging to be a ProcessingRequest and identifier a
     * CaptureNode.
     */
    @Override
    public final void onFailure(Throwable th) {
        switch (this.$r8$classId) {
            case 2:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
            default:
                // Fails fast when called off the main thread, because the node's current request
                // is read and cleared below without any lock.
                Threads.checkMainThread();
                ProcessingRequest processingRequest = (ProcessingRequest) this.logging;
                CaptureNode captureNode = (CaptureNode) this.identifier;
                ProcessingRequest currentRequest = captureNode.mCurrentRequest;
                // Reference comparison: a failure reported for a request that is no longer the
                // node's current one is ignored, so a late callback cannot clear a newer request.
                if (processingRequest == currentRequest) {
                    int requestId = currentRequest.mRequestId;
                    androidx.camera.core.Logger.w("CaptureNode");
                    FileLock fileLock = captureNode.mNoMetadataImageReader;
                    // The image reader may be absent; only when present is its lockChannel reset
                    // before the request is dropped.
                    if (fileLock != null) {
                        fileLock.lockChannel = null;
                    }
                    // After this, mCurrentRequest no longer matches the failed request, so a
                    // repeated failure callback for it takes the ignore path above.
                    captureNode.mCurrentRequest = null;
                    break;
                }
                break;
        }
    }

    /**
     * Tag 2 releases the Surface in logging and then the SurfaceTexture in identifier; tag 3 drops
     * the result; every other tag passes it unchanged to the SingleObserver held in logging.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.$r8$classId) {
            case 2:
                ((Surface) this.logging).release();
                ((SurfaceTexture) this.identifier).release();
                return;
            case 3:
                return;
            default:
                ((SingleObserver) this.logging).onSuccess(result);
                return;
        }
    }

    /**
     * Tag 0 layout: config is null-checked through getClass(), which throws NullPointerException
     * on null, and kept in logging, while platformTag goes to identifier.
     */
    public Logger(Logging config, String tag, String platformTag) {
        this.$r8$classId = 0;
        config.getClass();
        this.logging = config;
        this.identifier = platformTag;
    }

    /**
     * Hands the listener a fresh copy of the starting padding on every call, so whatever the
     * listener does to its copy never changes the values kept in identifier across repeated inset
     * dispatches.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewUtils$OnApplyWindowInsetsListener onApplyWindowInsetsListener = (ViewUtils$OnApplyWindowInsetsListener) this.logging;
        ViewUtils$RelativePadding initialPadding = (ViewUtils$RelativePadding) this.identifier;
        ViewUtils$RelativePadding relativePadding = new ViewUtils$RelativePadding();
        relativePadding.start = initialPadding.start;
        relativePadding.top = initialPadding.top;
        relativePadding.end = initialPadding.end;
        relativePadding.bottom = initialPadding.bottom;
        return onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsetsCompat, relativePadding);
    }

    /**
     * Always reports completion at once; the shouldPause callback is never consulted, so
     * precomposition done through this handle is never paused.
     */
    @Override
    public final boolean resume(CaptureRequestOptions$Builder$$ExternalSyntheticLambda0 shouldPause) {
        return true;
    }

    /**
     * Acts only while a pointer change is pending: identifier is cleared first, so a second call
     * does nothing, then the clickable node in logging cancels its press interaction with true.
     */
    public final void resetDetector() {
        IndirectPointerInputChange indirectPointerInputChange = (IndirectPointerInputChange) this.identifier;
        if (indirectPointerInputChange != null) {
            this.identifier = null;
            ((AbstractClickableNode) this.logging).handlePressInteractionCancel(true);
        }
    }

    /**
     * Creates the precomposed slot handle for the slot key in identifier from the subcomposition
     * state held in logging.
     */
    @Override
    public final SubcomposeLayoutState$PrecomposedSlotHandle apply() {
        LayoutNodeSubcompositionsState layoutNodeSubcompositionsState = (LayoutNodeSubcompositionsState) this.logging;
        return layoutNodeSubcompositionsState.createPrecomposedSlotHandle(this.identifier);
    }

    /**
     * Tag 14 layout: identifier keeps the analytics listener, this instance is registered with the
     * SDK wrapped in zzb, and logging is assigned a new empty HashSet only after that registration
     * call returns.
     */
    public Logger(AppMeasurementSdk appMeasurementSdk, CrashlyticsAnalyticsListener analyticsListener) {
        this.$r8$classId = 14;
        this.identifier = analyticsListener;
        appMeasurementSdk.zza.zzf(new zzb(this, 1));
        this.logging = new HashSet();
    }

    /**
     * Tag 20 layout: logging is the class loader that findKotlinClassOrContent resolves names
     * against, and identifier gets a new BuiltInsResourceLoader.
     */
    public Logger(ClassLoader classLoader) {
        this.$r8$classId = 20;
        this.logging = classLoader;
        this.identifier = new BuiltInsResourceLoader();
    }

    /**
     * Traces of up to 1024 frames come back unchanged. Longer ones go to the first strategy in
     * logging, so that array needs at least one element; if the result still has over 1024 frames,
     * the Single$4 in identifier trims it again. Example: 3000 frames cut by the strategy to 1500
     * still exceed the limit, so the fallback receives those 1500.
     */
    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceTrimmingStrategy[] strategies = (StackTraceTrimmingStrategy[]) this.logging;
        StackTraceElement[] trimmed = stackTrace;
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmingStrategy strategy = strategies[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.getTrimmedStackTrace(stackTrace);
        }
        return trimmed.length > 1024 ? ((Single$4) this.identifier).getTrimmedStackTrace(trimmed) : trimmed;
    }

    /**
     * Runs the queue operation in identifier with the semaphore in logging. Anything it throws is
     * turned into an emitter error plus a log entry instead of escaping subscribe, and tryOnError
     * keeps an already disposed or finished emitter from getting a second terminal event.
     */
    @Override
    public final void subscribe(ObservableCreate$CreateEmitter emitter) {
        QueueOperation queueOperation = (QueueOperation) this.identifier;
        try {
            // Makes the DeadObjectException handler below legal for the compiler.
            if (false) {
                throw (DeadObjectException) null;
            }
            queueOperation.protectedRun(emitter, (QueueSemaphore) this.logging);
        } catch (DeadObjectException e) {
            emitter.tryOnError(queueOperation.provideException(e));
            RxBleLog.e("QueueOperation terminated with a DeadObjectException", new Object[0], e);
        } catch (Throwable th) {
            emitter.tryOnError(th);
            RxBleLog.e("QueueOperation terminated with an unexpected exception", new Object[0], th);
        }
    }

    /**
     * Tag 4 layout: identifier starts null, so resetDetector does nothing until a pointer change
     * is stored there.
     */
    public Logger(AbstractClickableNode delayPressInteraction) {
        this.$r8$classId = 4;
        this.logging = delayPressInteraction;
    }

    /**
     * Tag 12 layout: logging starts null and is filled by the first call() with the initializer's
     * pending function list.
     */
    public Logger(zztp initializer) {
        this.$r8$classId = 12;
        this.identifier = initializer;
    }

    /**
     * Combines all of the initializer's async functions into one future, built inside a trace
     * named "Initialize " followed by the initializer's zza value.
     */
    @Override
    public final ListenableFuture call() {
        zztp initializer = (zztp) this.identifier;
        String name = String.valueOf(initializer.zza);
        zzwa tracing = initializer.zzh;
        String traceName = "Initialize ".concat(name);
        zzxd permission = zzxd.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS;
        tracing.getClass();
        zzwi trace = zzwa.zza(traceName, permission);
        CombinedFuture future;
        try {
            // Holding zzg makes the hand-over atomic: the first call moves the list from zzi into
            // logging and leaves zzi as the empty list, so later calls reuse the claimed list and
            // the initializer no longer holds it.
            synchronized (initializer.zzg) {
                if ((List) this.logging == null) {
                    this.logging = initializer.zzi;
                    initializer.zzi = Collections.EMPTY_LIST;
                }
            }
            // One slot per function. Every function receives the same zzus input built from the
            // initializer.
            ArrayList futures = new ArrayList<>(((List) this.logging).size());
            zzus input = new zzus((zztp) this.identifier);
            Iterator iterator = ((List) this.logging).iterator();
            while (iterator.hasNext()) {
                AsyncFunction function = (AsyncFunction) iterator.next();
                // A function that throws at once becomes an immediately failed future, so one bad
                // function does not stop the others from being started.
                try {
                    futures.add(function.apply(input));
                } catch (Exception e) {
                    futures.add(Futures.immediateFailedFuture(e));
                }
            }
            ImmutableList futureList = ImmutableList.copyOf((Iterable) futures);
            DiskLruCache$1 combiner = new DiskLruCache$1(this, 2);
            DirectExecutor executor = DirectExecutor.INSTANCE;
            // The combiner runs on DirectExecutor, so it executes on whichever thread finishes the
            // inputs rather than being handed to a pool.
            future = new CombinedFuture(futureList, true);
            future.task = new CombinedFuture$CallableInterruptibleTask(future, combiner, executor, 0);
            future.init();
            trace.zza(future);
        } catch (Throwable e) {
            try {
                trace.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        // On success the trace is closed only after the future is built and attached to it, and
        // the future is returned without waiting for it.
        trace.close();
        return future;
    }

    /**
     * Tag 15 layout: the strategy array is kept as given, and identifier gets the Single$4
     * fallback used when the first strategy leaves more than 1024 frames.
     */
    public Logger(StackTraceTrimmingStrategy[] strategies) {
        this.$r8$classId = 15;
        this.logging = strategies;
        this.identifier = new Single$4((byte) 0, 4);
    }

    /**
     * Tag 7 layout: identifier is a set backed by an IdentityHashMap, so members are matched by
     * reference, and two equal but distinct objects both stay in it.
     */
    public Logger(RoomDatabase database) {
        this.$r8$classId = 7;
        this.logging = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.getClass();
        this.identifier = set;
    }

    /**
     * Tag 6 two-stop gradient: the colors in logging pair index by index with the offsets 0 and 1
     * in identifier.
     */
    public Logger(int startColor, int endColor) {
        this.$r8$classId = 6;
        this.logging = new int[]{startColor, endColor};
        this.identifier = new float[]{0.0f, 1.0f};
    }

    /**
     * General gradient form: the size of colors decides the stop count, so offsets needs at least
     * that many entries. Each value is unboxed, so a null entry throws NullPointerException.
     * Example: three colors with offsets 0, 0.3 and 1 give three stops.
     */
    public Logger(ArrayList colors, ArrayList offsets) {
        this.$r8$classId = 6;
        int size = colors.size();
        this.logging = new int[size];
        this.identifier = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.logging)[i] = (Integer) colors.get(i);
            ((float[]) this.identifier)[i] = (Float) offsets.get(i);
        }
    }

    /**
     * Requests one current location on behalf of the task source. The path depends on which
     * service features the client reports, and a cancellation token, when given, is wired to
     * whichever cancel mechanism that path produced.
     */
    @Override
    public final void accept(Object client, Object taskSource) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        zzdz locationClient = (zzdz) client;
        Api api = zzbi.zzb;
        CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.logging;
        CancellationToken cancellationToken = (CancellationToken) this.identifier;
        locationClient.getClass();
        // Feature zzo.zzj is checked first and uses transaction 92; then zzo.zze, which uses
        // transaction 87; the last branch is the fallback used when neither feature is supported.
        boolean supportsCancelableRequest = locationClient.zzG(zzo.zzj);
        int throttleBehavior = 2;
        ICancelToken cancelToken = null;
        if (supportsCancelableRequest) {
            zzu service = (zzu) locationClient.getService();
            zzdk callback = new zzdk(taskCompletionSource);
            zzee request = new zzee(4, null, callback, null, null);
            Parcel data = service.zza();
            zzc.zzb(data, currentLocationRequest);
            zzc.zzb(data, request);
            // The reply may carry a cancel-token binder. An in-process ICancelToken is used as is;
            // anything else is wrapped in zzu under that descriptor.
            Parcel reply = service.zzb(92, data);
            IBinder binder = reply.readStrongBinder();
            int stubInit = ICancelToken$Stub.$r8$clinit;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (localInterface instanceof ICancelToken) {
                    cancelToken = (ICancelToken) localInterface;
                } else {
                    cancelToken = new com.google.android.gms.common.internal.zzu(binder,
                            "com.google.android.gms.common.internal.ICancelToken", 2);
                }
            }
            // The reply is recycled as soon as the binder has been read, before cancellation is
            // wired, so nothing later reads from it.
            reply.recycle();
            // Without a cancellation token the remote cancel token is simply dropped; with one, a
            // cancel request is forwarded to it through Joiner$MapJoiner.
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(new Joiner$MapJoiner(cancelToken, 6));
                return;
            }
        } else if (locationClient.zzG(zzo.zze)) {
            zzu service = (zzu) locationClient.getService();
            zzdk callback = new zzdk(taskCompletionSource);
            Parcel data = service.zza();
            zzc.zzb(data, currentLocationRequest);
            // Older path: the callback travels as a raw binder next to the request, with no zzee
            // wrapper.
            data.writeStrongBinder(callback);
            Parcel reply = service.zzb(87, data);
            IBinder binder = reply.readStrongBinder();
            int stubInit = ICancelToken$Stub.$r8$clinit;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (localInterface instanceof ICancelToken) {
                    cancelToken = (ICancelToken) localInterface;
                } else {
                    cancelToken = new com.google.android.gms.common.internal.zzu(binder,
                            "com.google.android.gms.common.internal.ICancelToken", 2);
                }
            }
            reply.recycle();
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(new zzs(cancelToken, 8));
                return;
            }
        } else {
            // Fallback: the single request is turned into a location-update request whose listener
            // is held by a ListenerHolder on zzfb.INSTANCE. Its key is required up front because
            // cancellation later removes the listener by that key.
            zzdh listener = new zzdh(locationClient, taskCompletionSource);
            zzfb executor = zzfb.INSTANCE;
            Preconditions.checkNotNull(executor, "Executor must not be null");
            ListenerHolder listenerHolder = new ListenerHolder(executor, listener);
            ListenerHolder$ListenerKey listenerKey = listenerHolder.zab;
            Objects.requireNonNull(listenerKey);
            Result result = new Result(10, listenerHolder, taskCompletionSource);
            TaskCompletionSource updatesSource = new TaskCompletionSource();
            // The update request is built from the current request's fields, with an interval of 0
            // and a minimum update interval of 0.
            LocationRequest$Builder builder = new LocationRequest$Builder(currentLocationRequest.zzc, 0L);
            builder.setMinUpdateIntervalMillis(0L);
            long durationMillis = currentLocationRequest.zzd;
            boolean validThrottle = false;
            Preconditions.checkArgument("durationMillis must be greater than 0", durationMillis > 0L);
            builder.zze = durationMillis;
            builder.setGranularity(currentLocationRequest.zzb);
            builder.setMaxUpdateAgeMillis(currentLocationRequest.zza);
            builder.zzl = currentLocationRequest.zze;
            // Only throttle values 0, 1 and 2 pass the check below. Example: 5 sets
            // throttleBehavior to 5 while validThrottle stays false, so the check rejects it and
            // reports 5.
            int requestedThrottle = currentLocationRequest.zzf;
            if (requestedThrottle != 0 && requestedThrottle != 1) {
                if (requestedThrottle != 2) {
                    throttleBehavior = requestedThrottle;
                } else {
                    validThrottle = true;
                }
            } else {
                throttleBehavior = requestedThrottle;
                validThrottle = true;
            }
            Preconditions.checkArgument(validThrottle, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
                    Integer.valueOf(throttleBehavior));
            builder.zzk = requestedThrottle;
            builder.zzh = true;
            builder.zzm = currentLocationRequest.zzg;
            // Starts the updates. When updatesSource completes, zzbq is notified together with the
            // caller's task source.
            locationClient.zzt(result, builder.build(), updatesSource);
            updatesSource.zza.addOnCompleteListener(new zzbq(taskCompletionSource));
            // Cancellation is routed through OkHttpCall$1 with the client and the listener key
            // checked above.
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(new OkHttpCall$1(13, locationClient, listenerKey));
            }
        }
    }

    /**
     * Tag 9 layout: a binder using the platform IMessenger interface becomes a Messenger in
     * logging; one using IMessengerCompat becomes zzd in identifier, and exactly one of the two
     * fields is left non-null. Any other descriptor, null included, throws RemoteException.
     */
    public Logger(IBinder binder) throws RemoteException {
        this.$r8$classId = 9;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.logging = new Messenger(binder);
            this.identifier = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
                throw new RemoteException();
            }
            this.identifier = new zzd(binder);
            this.logging = null;
        }
    }

    /**
     * Does nothing; no work is tied to this instance that could be cancelled.
     */
    @Override
    public final void cancel() {
    }

    /**
     * Looks the class up through the Kotlin class finder in logging. If no class is found, null is
     * returned; otherwise the resolver in identifier reads its class data.
     */
    @Override
    public final ClassData findClassData(ClassId classId) {
        classId.getClass();
        Logger kotlinClassFinder = (Logger) this.logging;
        DeserializedDescriptorResolver resolver = (DeserializedDescriptorResolver) this.identifier;
        resolver.getComponents().configuration.getClass();
        ReflectKotlinClass kotlinClass = KotlinExtensions.findKotlinClass(kotlinClassFinder, classId, JvmMetadataVersion.INSTANCE);
        if (kotlinClass == null) {
            return null;
        }
        ReflectClassUtilKt.getClassId(kotlinClass.klass).equals(classId);
        return resolver.readClassData$descriptors_jvm(kotlinClass);
    }

    /**
     * Turns a ClassId into a binary class name: dots in the relative name become '$', and the
     * package is prefixed unless it is the root. Example: package kotlin.collections with
     * Map.Entry gives kotlin.collections.Map$Entry. The class is loaded without initialization,
     * and a missing class, or one ReflectKotlinClass$Factory does not accept, yields null instead
     * of an exception.
     */
    public final KotlinClassFinder$Result$KotlinClass findKotlinClassOrContent(ClassId classId, JvmMetadataVersion version) {
        classId.getClass();
        version.getClass();
        String className = classId.getRelativeClassName().asString().replace('.', '$');
        className.getClass();
        if (!classId.getPackageFqName().isRoot()) {
            className = classId.getPackageFqName() + "." + className;
        }
        ClassLoader classLoader = (ClassLoader) this.logging;
        KotlinClassFinder$Result$KotlinClass result = null;
        Class klass = null;
        try {
            klass = Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
        }
        if (klass != null) {
            ReflectKotlinClass.Factory.getClass();
            ReflectKotlinClass kotlinClass = ReflectKotlinClass$Factory.create(klass);
            if (kotlinClass != null) {
                result = new KotlinClassFinder$Result$KotlinClass(kotlinClass);
            }
        }
        return result;
    }

    /**
     * Tag 17 builds the API 24 scan verifier from the API 18 verifier and the scheduler supplied
     * by the two providers. Every other tag builds a scan-permission checker from a permission
     * checker and a permission table. The providers are asked again on every call.
     */
    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 17: {
                ScanPreconditionsVerifierApi18 verifierApi18 = (ScanPreconditionsVerifierApi18) ((Volley$1) this.logging).get();
                Scheduler scheduler = (Scheduler) ((Provider) this.identifier).get();
                return new ScanPreconditionsVerifierApi24(verifierApi18, scheduler);
            }
            default: {
                CheckerPermission checkerPermission = (CheckerPermission) ((Provider) this.logging).get();
                String[][] scanPermissions = (String[][]) ((DisconnectionRouter_Factory) this.identifier).get();
                return new CheckerScanPermission(checkerPermission, scanPermissions);
            }
        }
    }

    /**
     * Reports completion unconditionally.
     */
    @Override
    public final boolean isComplete() {
        return true;
    }

    /**
     * Forwards the error unchanged to the SingleObserver in logging, the same target onSuccess
     * uses in its default branch.
     */
    @Override
    public final void onError(Throwable e) {
        ((SingleObserver) this.logging).onError(e);
    }

    /**
     * setOnce stores the disposable only when none is set yet; a second one is disposed and
     * reported rather than replacing the first.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce((ConsumerSingleObserver) this.identifier, disposable);
    }

    /**
     * Runs the request through the client with the arguments 2 and 5 and treats a null result as
     * failure, so callers get false rather than null. The debug line is written whatever the
     * outcome.
     */
    public final boolean sendEvent(Event event) {
        ViewPager$4 request = new ViewPager$4(17, this, event, false);
        Boolean executed = (Boolean) ((Client) this.logging).execute(request, 2, 5);
        Boolean sent = executed == null ? Boolean.FALSE : executed;
        ((org.slf4j.Logger) this.identifier).debug("SendEvent completed: {}", event);
        return sent;
    }

    /**
     * Passes value to the config in logging together with the string in identifier, then returns
     * that same config object.
     */
    @Override
    public final ODPConfig zza(zzao value) {
        ODPConfig config = (ODPConfig) this.logging;
        config.zzf((String) this.identifier, value);
        return config;
    }

    /**
     * Same as the three-argument form, but identifier comes before logging in the parameter list;
     * the boolean only selects this overload and is never stored.
     */
    public Logger(int classId, Object identifier, Object logging, boolean swapped) {
        this.$r8$classId = classId;
        this.identifier = identifier;
        this.logging = logging;
    }

    /**
     * Generic form: the caller sets the tag and both payloads directly, so the argument types must
     * match what that tag's methods cast them to.
     */
    public Logger(int classId, Object logging, Object identifier) {
        this.$r8$classId = classId;
        this.logging = logging;
        this.identifier = identifier;
    }

    /**
     * Tag 6 three-stop gradient with evenly spaced offsets 0, 0.5 and 1.
     */
    public Logger(int startColor, int centerColor, int endColor) {
        this.$r8$classId = 6;
        this.logging = new int[]{startColor, centerColor, endColor};
        this.identifier = new float[]{0.0f, 0.5f, 1.0f};
    }
}
