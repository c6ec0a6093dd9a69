package com.dranoza.libui.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class CompletableLiveEvent<T> extends MutableLiveData<T> {
  /** Set once a value has been posted. */
  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public final void postValue(T value) {
    // Set before posting, so the flag is already true when the main thread delivers the value.
    pending.set(true);
    super.postValue(value);
  }

  /** Marks the posted event as handled, so a new one may be posted. */
  public final void complete() {
    pending.set(false);
  }
}
