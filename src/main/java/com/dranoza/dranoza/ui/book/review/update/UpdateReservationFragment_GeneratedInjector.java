/*
 * Dagger component hook that fills an existing UpdateReservationFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.review.update;

public interface UpdateReservationFragment_GeneratedInjector {
  void injectUpdateReservationFragment(UpdateReservationFragment updateReservationFragment);
}
