/*
 * Gives typed access to two BigButton children of the service_selector layout. Unlike the other
 * bindings in this package, it inflates straight into a required parent and binds to that parent,
 * so getRoot returns the caller's container and not a new view. Because of this there is no
 * overload without a parent and no attach flag.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.widgets.BigButton;

public final class ServiceSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BigButton floatingButton;

  @NonNull
  public final BigButton roundTripButton;

  /**
   * The root is kept as a plain View, so any container type works.
   */
  private ServiceSelectorBinding(@NonNull View rootView, @NonNull BigButton floatingButton,
      @NonNull BigButton roundTripButton) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.roundTripButton = roundTripButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This turns a null parent into a NullPointerException that names "parent" before inflation
    // starts; the annotation does not enforce anything at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the parent because a root is given,
    // so the parent is the view that now holds both buttons, and bind searches it.
    inflater.inflate(R.layout.service_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ServiceSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.floating_button;
      BigButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.round_trip_button;
      BigButton roundTripButton = ViewBindings.findChildViewById(rootView, id);
      if (roundTripButton == null) {
        break missingId;
      }

      // There is no cast on rootView, so any view that holds both ids can be bound, whatever its
      // type.
      return new ServiceSelectorBinding(rootView, floatingButton, roundTripButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
