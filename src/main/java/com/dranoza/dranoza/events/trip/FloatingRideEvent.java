/*
 * Marker event with no data; the private constructor leaves INSTANCE as its only object.
 */
package com.dranoza.dranoza.events.trip;

public final class FloatingRideEvent {
   public static final int $stable = 0;
   public static final FloatingRideEvent INSTANCE = new FloatingRideEvent();

   private FloatingRideEvent() {
   }
}
