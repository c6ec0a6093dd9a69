/*
 * Butter Knife view binding for TermsDialog that binds no fields. It only attaches debounced click
 * listeners to the contract and privacy link views, which call openContractLink and
 * openPrivacyLink. The two views are kept so that unbind can detach those listeners.
 */
package com.dranoza.dranoza.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class TermsDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private TermsDialog target;

  private View view2131296380;

  private View view2131296686;

  public TermsDialog_ViewBinding(TermsDialog target, View source) {
    this.target = target;

    View view;
    // If the contract_link id is missing from the layout, the lookup fails with the given
    // description.
    view = Utils.findRequiredView(source, R.id.contract_link, "method 'openContractLink'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContractLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_link, "method 'openPrivacyLink'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyLink();
      }
    });
  }

  @Override
  public void unbind() {
    TermsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener ends the view's reference to the dialog through the anonymous
    // listener.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
