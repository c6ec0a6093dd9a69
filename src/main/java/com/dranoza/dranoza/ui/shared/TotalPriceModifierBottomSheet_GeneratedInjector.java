/*
 * Lets a Hilt component inject dependencies into a TotalPriceModifierBottomSheet.
 */
package com.dranoza.dranoza.ui.shared;

public interface TotalPriceModifierBottomSheet_GeneratedInjector {
  void injectTotalPriceModifierBottomSheet(TotalPriceModifierBottomSheet totalPriceModifierBottomSheet);
}
