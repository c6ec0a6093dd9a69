/*
 * Declares one method through which a NoActiveReservationsFragment receives injected members.
 */
package com.dranoza.dranoza.ui.drive;

public interface NoActiveReservationsFragment_GeneratedInjector {
  void injectNoActiveReservationsFragment(NoActiveReservationsFragment noActiveReservationsFragment);
}
