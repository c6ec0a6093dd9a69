/*
 * Holds the class-name string used as the lazy map key for KeyModule's provide() entry; it matches
 * the BindsModule key string exactly.
 */
package com.dranoza.dranoza.ui.book.review.update;

public final class UpdateReservationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpdateReservationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.update.UpdateReservationViewModel";
}
