/*
 * Binds the tooltip's title, body and two buttons from the inflated bubble and sends button clicks
 * to the tooltip's handlers, through listeners that drop rapid repeat clicks. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.dranoza.dranoza.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class TooltipWidget_ViewBinding implements Unbinder {
  private TooltipWidget target;

  private View view2131296619;

  private View view2131296682;

  public TooltipWidget_ViewBinding(final TooltipWidget target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is not of the expected type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.negative_action_button, "field 'negativeActionButton' and method 'negativeActionButtonClick'");
    target.negativeActionButton = Utils.castView(view, R.id.negative_action_button, "field 'negativeActionButton'", Button.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negativeActionButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_action_button, "field 'positiveActionButton' and method 'positiveActionButtonClick'");
    target.positiveActionButton = Utils.castView(view, R.id.positive_action_button, "field 'positiveActionButton'", Button.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveActionButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    TooltipWidget target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bodyTextView = null;
    target.negativeActionButton = null;
    target.positiveActionButton = null;

    // Removing the listeners drops the references to the tooltip that the views hold.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
