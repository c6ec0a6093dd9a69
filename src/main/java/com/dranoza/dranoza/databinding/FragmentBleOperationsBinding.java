/*
 * Binds the BLE operations layout, whose ConstraintLayout root holds state and label texts,
 * command buttons, a drive banner checkbox, clear, copy and share icons, a progress bar and a
 * recycler view. The inflate overloads create the layout and pass its root to bind. bind resolves
 * each child by id and builds the binding in a single constructor call. A missing child stops
 * binding at the first gap in the lookup order and raises an exception naming that id, so a
 * half-filled binding is never returned.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;


public final class FragmentBleOperationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bleState;

  @NonNull
  public final TextView bleidLabel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final Button connect;

  @NonNull
  public final ImageView copyBleData;

  @NonNull
  public final Button disconnect;

  @NonNull
  public final CheckBox driveBanner;

  @NonNull
  public final Button end;

  @NonNull
  public final Button honk;

  @NonNull
  public final Button lock;

  /**
   * This refers to the same view as rootView, since bind takes it from the root cast rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout mar;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Button status;

  @NonNull
  public final Button sync;

  @NonNull
  public final Button unlock;

  @NonNull
  public final TextView warning;

  /**
   * The constructor is private, so instances come only from bind once all lookups succeed. Each
   * argument is stored in the field of the same name.
   */
  private FragmentBleOperationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bleState, @NonNull TextView bleidLabel, @NonNull ImageView clear,
      @NonNull Button connect, @NonNull ImageView copyBleData, @NonNull Button disconnect,
      @NonNull CheckBox driveBanner, @NonNull Button end, @NonNull Button honk,
      @NonNull Button lock, @NonNull ConstraintLayout mar, @NonNull TextView message,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView share, @NonNull Button status, @NonNull Button sync,
      @NonNull Button unlock, @NonNull TextView warning) {
    this.rootView = rootView;
    this.bleState = bleState;
    this.bleidLabel = bleidLabel;
    this.clear = clear;
    this.connect = connect;
    this.copyBleData = copyBleData;
    this.disconnect = disconnect;
    this.driveBanner = driveBanner;
    this.end = end;
    this.honk = honk;
    this.lock = lock;
    this.mar = mar;
    this.message = message;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.share = share;
    this.status = status;
    this.sync = sync;
    this.unlock = unlock;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleOperationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because with true it would return the
    // parent rather than the inflated root. Attaching is done by hand after inflation instead. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ble_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleOperationsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error report.
    int id;
    // Checks run in the order written here, so if several views are missing, the error names the
    // first one reached. For example, with both clear and warning absent, the message cites clear.
    missingId: {
      id = R.id.ble_state;
      // findChildViewById returns null when nothing matches, which lets each check jump to the
      // labelled block's exit. The result is cast to the declared type, so a view with this id but
      // of another class fails with ClassCastException rather than with the missing-view error.
      TextView bleState = ViewBindings.findChildViewById(rootView, id);
      if (bleState == null) {
        break missingId;
      }

      id = R.id.bleid_label;
      TextView bleidLabel = ViewBindings.findChildViewById(rootView, id);
      if (bleidLabel == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.copy_ble_data;
      ImageView copyBleData = ViewBindings.findChildViewById(rootView, id);
      if (copyBleData == null) {
        break missingId;
      }

      id = R.id.disconnect;
      Button disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.drive_banner;
      CheckBox driveBanner = ViewBindings.findChildViewById(rootView, id);
      if (driveBanner == null) {
        break missingId;
      }

      id = R.id.end;
      Button end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.honk;
      Button honk = ViewBindings.findChildViewById(rootView, id);
      if (honk == null) {
        break missingId;
      }

      id = R.id.lock;
      Button lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // mar comes from the root cast without a lookup, so it cannot trigger the missing-id path. A
      // root that is not a ConstraintLayout throws ClassCastException here, but only after the ten
      // earlier lookups have succeeded.
      ConstraintLayout mar = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      Button status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sync;
      Button sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.unlock;
      Button unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // This second cast of the root repeats the one already made for mar, so it cannot fail at
      // this point.
      return new FragmentBleOperationsBinding((ConstraintLayout) rootView, bleState, bleidLabel,
          clear, connect, copyBleData, disconnect, driveBanner, end, honk, lock, mar, message,
          progressBar, recyclerView, share, status, sync, unlock, warning);
    }
    // The name comes from the last id assigned, e.g. "com.dranoza.dranoza:id/warning" when only the
    // warning text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
