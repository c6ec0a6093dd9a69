/*
 * Connects a message text and a button from the given view to a NoActiveReservationsFragment. The
 * button is both stored in a field and wired to onSearchButtonClicked. unbind clears both fields
 * and the listener, and throws if it is called twice.
 */
package com.dranoza.dranoza.ui.drive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class NoActiveReservationsFragment_ViewBinding implements Unbinder {
  private NoActiveReservationsFragment target;

  private View view7f0a01c9;

  public NoActiveReservationsFragment_ViewBinding(final NoActiveReservationsFragment target,
      View source) {
    this.target = target;

    View view;
    target.driveProblemMessage = Utils.findRequiredViewAsType(source, R.id.drive_problem_message_text, "field 'driveProblemMessage'", TextView.class);
    // The button is looked up once because it is both a field and the click source, and the
    // description names both uses so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.drive_problem_button, "field 'driveProblemButton' and method 'onSearchButtonClicked'");
    // castView throws if the found button is not a TextView, naming the field in the message.
    target.driveProblemButton = Utils.castView(view, R.id.drive_problem_button, "field 'driveProblemButton'", TextView.class);
    view7f0a01c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoActiveReservationsFragment target = this.target;
    // A null target means unbind already ran, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driveProblemMessage = null;
    target.driveProblemButton = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
  }
}
