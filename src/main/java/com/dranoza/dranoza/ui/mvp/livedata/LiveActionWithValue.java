package com.dranoza.dranoza.ui.mvp.livedata;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import java8.util.Objects;

/**
 * A LiveData that delivers each value set on it only once, so an action is not repeated
 * when an observer is re-attached. Null values are rejected.
 */
public class LiveActionWithValue<T> extends MutableLiveData<T> {
  private final AtomicBoolean mPending = new AtomicBoolean(false);

  @Override
  public void observe(LifecycleOwner owner, final Observer<T> observer) {
    super.observe(owner, t -> {
      // compareAndSet lets only one observer call use each value, so a re-attached observer sees
      // nothing until the next setValue.
      if (mPending.compareAndSet(true, false))
        observer.onChanged(t);
    });
  }

  @Override
  public void setValue(T t) {
    Objects.requireNonNull(t);
    // The flag is set before super.setValue so the dispatch it triggers finds it true.
    mPending.set(true);
    super.setValue(t);
  }
}
