/*
 * Click listener that passes a click on to the given function only when at least 1000 ms of
 * elapsed realtime have gone by since the last click it passed on.
 */
package com.dranoza.libui.widgets;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleClickListener implements View.OnClickListener {

  public final Function1<? super View, Unit> onSingleClick;

  public SingleClickListener(Function1<? super View, Unit> onSingleClick) {
    this.onSingleClick = onSingleClick;
  }

  /**
   * Starts at zero and is updated only when a click is passed on, so dropped clicks do not extend
   * the wait.
   */
  public long lastTimeClicked = 0;

  @Override
  public final void onClick(View v) {
    // Ignore clicks that come within a second of the last handled one.
    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1000) {
      return;
    }
    // Example: last click passed on at 5000, a click at 5600 is dropped (600 < 1000), and a click
    // at 6000 goes through.
    lastTimeClicked = SystemClock.elapsedRealtime();
    onSingleClick.invoke(v);
  }
}
