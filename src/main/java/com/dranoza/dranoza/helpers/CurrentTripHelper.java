/*
 * Fetches the current trip over an Otto event bus and reconciles it with a locally saved
 * reservation held by SavedReservationHelper. getData registers a one-off subscriber, posts a
 * CurrentTripRequest, and turns the CurrentTripSuccess or CurrentTripFailure reply into a single
 * emission. selectTrip merges the reply with the saved trip or discards the saved one. handleError
 * falls back to the saved trip when the request fails.
 */
package com.dranoza.dranoza.helpers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.events.trip.CurrentTripFailure;
import com.dranoza.dranoza.events.trip.CurrentTripRequest;
import com.dranoza.dranoza.events.trip.CurrentTripSuccess;
import com.dranoza.dranoza.model.Trip;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.AsyncEmitter;
import rx.Observable;

public class CurrentTripHelper {
  private final Bus bus;
  private final RxSchedulerFactory rxSchedulerFactory;
  private final SavedReservationHelper savedFloatingReservationHelper;

  @Inject
  public CurrentTripHelper(Bus bus,
                           RxSchedulerFactory rxSchedulerFactory,
                           SavedReservationHelper savedFloatingReservationHelper) {
    this.bus = bus;
    this.rxSchedulerFactory = rxSchedulerFactory;
    this.savedFloatingReservationHelper = savedFloatingReservationHelper;
  }

  public void clearCurrentTrip() {
    savedFloatingReservationHelper.clearReservation();
  }

  /**
   * Does nothing unless the saved reservation is a floating one.
   */
  public void pickupTrip() {
    if (savedFloatingReservationHelper.isFloatingReservation()) {
      savedFloatingReservationHelper.pickUpTrip();
    }
  }

  /**
   * Emits one trip, which may be null, or an error, on the main thread. The bus subscriber
   * registers when the observable is subscribed, and the request is posted right after that.
   */
  public Observable<Trip> getData() {
    Observable<Trip> observable = Observable
        .fromEmitter((emitter) -> {
          // Shared by both handlers and the cancellation, so the subscriber is unregistered
          // exactly once whichever of them runs first.
          final AtomicBoolean unregistered = new AtomicBoolean();
          final Object subscriber = new Object() {
            @Subscribe
            public void onSuccess(final CurrentTripSuccess event) {
              if (unregistered.compareAndSet(false, true)) {
                bus.unregister(this);
              }
              emitter.onNext(selectTrip(event));
              emitter.onCompleted();
            }

            @Subscribe
            public void onFailure(final CurrentTripFailure event) {
              if (unregistered.compareAndSet(false, true)) {
                bus.unregister(this);
              }
              handleError(emitter, event);
            }
          };
          // Registration must come before the post, because Otto delivers events synchronously and
          // a reply posted during the request's handling would otherwise be missed.
          bus.register(subscriber);
          emitter.setCancellation(() -> {
            if (unregistered.compareAndSet(false, true)) {
              bus.unregister(subscriber);
            }
          });
          bus.post(new CurrentTripRequest());
        }, AsyncEmitter.BackpressureMode.BUFFER)
        .observeOn(rxSchedulerFactory.mainThread());

    return observable;
  }

  /**
   * A null trip from the server clears the saved reservation and yields null. With nothing saved,
   * the server trip is used as it is. If the reservation IDs match, the server trip is returned
   * with BLE fields copied from the saved trip. Otherwise the stale saved reservation is cleared
   * and the server trip wins.
   */
  private Trip selectTrip(final CurrentTripSuccess event) {
    Trip newTrip = event.getTrip();
    final Trip savedTrip = savedFloatingReservationHelper.getTrip();

    if (newTrip == null) {
      savedFloatingReservationHelper.clearReservation();
      return null;
    } else if (savedTrip == null) {
      return newTrip;
    } else {
      if (savedFloatingReservationHelper.isSameAsReservationId(newTrip.getReservationId())) {
        return newTrip.withBleFieldsFrom(savedTrip);
      } else {
        savedFloatingReservationHelper.clearReservation();
        return newTrip;
      }
    }
  }

  /**
   * On failure, a saved trip is emitted and the stream completes normally, so the caller sees no
   * error. Only when nothing is saved does the failure reason surface as a
   * CurrentTripFailureException.
   */
  private void handleError(final AsyncEmitter<Trip> emitter, final CurrentTripFailure event) {
    if (savedFloatingReservationHelper.getTrip() != null) {
      emitter.onNext(savedFloatingReservationHelper.getTrip());
      emitter.onCompleted();
    } else {
      emitter.onError(new CurrentTripFailureException(event.getReason()));
    }
  }

  public static class CurrentTripFailureException extends Exception {
    public CurrentTripFailureException(String reason) {
      super(reason);
    }
  }
}
