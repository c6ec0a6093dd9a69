/*
 * Binds a message text, a trip tip header and a retry button from the given view into a
 * DriveRetryFragment, and sends button clicks to its onRetryButtonClicked. unbind reverses this
 * and may be called only once.
 */
package com.dranoza.dranoza.ui.drive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class DriveRetryFragment_ViewBinding implements Unbinder {
  private DriveRetryFragment target;

  /**
   * Keeps the button view so unbind can remove the click listener that the constructor set.
   */
  private View view7f0a01c9;

  public DriveRetryFragment_ViewBinding(final DriveRetryFragment target, View source) {
    this.target = target;

    View view;
    target.driveProblemMessage = Utils.findRequiredViewAsType(source, R.id.drive_problem_message_text, "field 'driveProblemMessage'", TextView.class);
    target.tripTip = Utils.findRequiredViewAsType(source, R.id.trip_tip_header, "field 'tripTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drive_problem_button, "method 'onRetryButtonClicked'");
    view7f0a01c9 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps starts only one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DriveRetryFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driveProblemMessage = null;
    target.tripTip = null;

    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
  }
}
