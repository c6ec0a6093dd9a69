/*
 * Gathers small callback implementations and throwing helpers in one class. Each instance method
 * serves one interface: create picks an executor or component by $r8$classId, the two then methods
 * handle a Crashlytics report task and an App Check token, and the rest have fixed behaviour.
 * Every static m overload throws and never returns normally, so call sites such as zzae's
 * RemoteException handlers share one throw path.
 */
package com.google.android.gms.maps;

import android.text.Editable;
import android.util.Log;

import coil.network.HttpException;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.internal.zzbec;
import com.google.android.libraries.places.internal.zzbed;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Supplier;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;
import com.google.firebase.appcheck.internal.DefaultAppCheckToken;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.juul.kable.Observers;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

// $r8$classId selects which of the merged implementations runs.
public final class zzae$$ExternalSyntheticBUOutline0 implements TextInputLayout.LengthCounter, Supplier, ComponentFactory, SuccessContinuation, Deferred.DeferredHandler, OnFailureListener, Continuation {
    public final int $r8$classId;

    public zzae$$ExternalSyntheticBUOutline0(int i) {
        // Read only by create and by the SuccessContinuation then; the other instance methods
        // ignore it.
        this.$r8$classId = i;
    }

    public zzae$$ExternalSyntheticBUOutline0(SessionReportingCoordinator sessionReportingCoordinator) {
        // Fixes the id at 29, which create maps to UiExecutor.INSTANCE through its default branch.
        this.$r8$classId = 29;
    }

    /**
     * Builds the message in a StringBuilder sized by expectedReserve and always throws; m(40, 3,
     * null) throws IllegalStateException with "Source subfield 3 is present but null: null".
     */
    public static void m(int expectedReserve, int subfield, Object sourceValue) {
        StringBuilder sb = new StringBuilder(expectedReserve);
        sb.append("Source subfield ");
        sb.append(subfield);
        sb.append(" is present but null: ");
        sb.append(sourceValue);
        throw new IllegalStateException(sb.toString());
    }

    public static void m$1(String str) throws zzbed {
        throw new zzbed(str);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(Observers observers) {
        // Ids 24, 25 and 26 return the background, blocking and lite ScheduledExecutorService from
        // ExecutorsRegistrar's lazies, 19 defers to AbtRegistrar, and any other id returns
        // UiExecutor.INSTANCE.
        switch (this.$r8$classId) {
            case 19:
                return AbtRegistrar.$r8$lambda$Mk35yxpgQSsOkasBmzsGbDeDYDs(observers);
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            default:
                Lazy lazy = ExecutorsRegistrar.BG_EXECUTOR;
                return UiExecutor.INSTANCE;
        }
    }

    @Override // com.google.common.base.Supplier
    public Object get() {
        // Always throws IllegalStateException, so this supplier must never be asked for a value.
        throw new IllegalStateException();
    }

    /**
     * Ignores the provider it is given.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        // A null Editable counts as length 0 instead of throwing.
        return editable == null ? 0 : editable.length();
    }

    /**
     * The failure is neither logged nor rethrown.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        boolean z;
        // On success the report file is deleted and true is returned whether or not deletion
        // worked; a failed task yields false without throwing its exception.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) task.getResult();
            // Throws NullPointerException if the task result is null.
            crashlyticsReportWithSessionId.getClass();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File reportFile = crashlyticsReportWithSessionId.getReportFile();
            boolean delete = reportFile.delete();
            z = true;
            if (delete) {
                reportFile.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                reportFile.getPath();
            }
        } else {
            task.getException();
            z = false;
        }
        return Boolean.valueOf(z);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        AppCheckTokenResponse response = (AppCheckTokenResponse) obj;
        // Both branches wrap the response in a DefaultAppCheckToken inside an already-completed
        // Task, so the id makes no difference here.
        switch (this.$r8$classId) {
            case 20:
                return Tasks.forResult(DefaultAppCheckToken.constructFromAppCheckTokenResponse(response));
            default:
                return Tasks.forResult(DefaultAppCheckToken.constructFromAppCheckTokenResponse(response));
        }
    }

    /**
     * m(32, -5) throws IllegalStateException with "serialized size must be non-negative, was -5".
     */
    public static void m(int expectedReserve, int size) {
        StringBuilder sb = new StringBuilder(expectedReserve);
        sb.append("serialized size must be non-negative, was ");
        sb.append(size);
        throw new IllegalStateException(sb.toString());
    }

    public static void m() throws zzbec {
        throw new zzbec("Protocol message tag had invalid wire type.");
    }

    /**
     * The message is prefix followed by value; prefix "bad: " and value 7 give "bad: 7".
     */
    public static void m(Object prefix, int expectedReserve, long value) {
        StringBuilder sb = new StringBuilder(expectedReserve);
        sb.append(prefix);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void m(String str) throws zzaeh {
        throw new zzaeh(str);
    }

    /**
     * Concatenates str, obj and obj2 into the HttpException message; the 7 here, like the 6 in the
     * next overload, is passed to HttpException as is.
     */
    public static void m(String str, Object obj, Object obj2) {
        throw new HttpException(new StringBuilder(str).append(obj).append(obj2).toString(), 7);
    }

    /**
     * zzae passes every RemoteException here, so a failed remote call surfaces as a thrown
     * HttpException built from it.
     */
    public static void m(Throwable th) {
        throw new HttpException(6, th);
    }
}
