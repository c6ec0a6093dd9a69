/*
 * Turns the two outcomes of an internal callback into the resumption of a suspended coroutine,
 * reached through the continuation captured by a retrofit helper object.
 */
package com.google.android.gms.maps;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;

import retrofit2.KotlinExtensions$awaitResponse$2$2;

public final class zzab extends com.google.android.gms.maps.internal.zzc {
    public final KotlinExtensions$awaitResponse$2$2 zza;

    public zzab(KotlinExtensions$awaitResponse$2$2 holder) {
        this.zza = holder;
    }

    // Cancellation resumes the waiting coroutine with a failure.
    @Override
    public final void zzb() {
        this.zza.$continuation.resumeWith(new Result.Failure(new CancellationException("Animation cancelled")));
    }

    @Override
    public final void zzc() {
        // Normal completion resumes the same continuation with Unit, so the awaiting code returns
        // without a value.
        this.zza.$continuation.resumeWith(Unit.INSTANCE);
    }
}
