/*
 * Gives typed access to the show_unavailable_cars_switch layout: a ConstraintLayout root holding a
 * Switch, a title TextView and a detail TextView. The inflate overloads build the tree and call
 * bind. bind finds each child by id and stops at the first one missing. Callers read the switch
 * state and set the texts through the final public fields.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class ShowUnavailableCarsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch showUnavailableCarsSwitch;

  @NonNull
  public final TextView switchDetail;

  @NonNull
  public final TextView switchTitle;

  private ShowUnavailableCarsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch showUnavailableCarsSwitch, @NonNull TextView switchDetail,
      @NonNull TextView switchTitle) {
    this.rootView = rootView;
    this.showUnavailableCarsSwitch = showUnavailableCarsSwitch;
    this.switchDetail = switchDetail;
    this.switchTitle = switchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowUnavailableCarsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root is returned; the caller must attach getRoot() before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowUnavailableCarsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachToRoot stays false; the addView
    // below is the only point where the root is attached.
    View root = inflater.inflate(R.layout.show_unavailable_cars_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowUnavailableCarsSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The order of lookups decides the error: if the switch and the title are both missing, the
    // message names show_unavailable_cars_switch.
    missingId: {
      id = R.id.show_unavailable_cars_switch;
      Switch showUnavailableCarsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showUnavailableCarsSwitch == null) {
        break missingId;
      }

      id = R.id.switch_detail;
      TextView switchDetail = ViewBindings.findChildViewById(rootView, id);
      if (switchDetail == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all three lookups have passed.
      return new ShowUnavailableCarsSwitchBinding((ConstraintLayout) rootView,
          showUnavailableCarsSwitch, switchDetail, switchTitle);
    }
    // The int id is turned into its resource name, so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
