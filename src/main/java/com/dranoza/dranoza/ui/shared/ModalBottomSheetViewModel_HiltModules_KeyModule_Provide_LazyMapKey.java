package com.dranoza.dranoza.ui.shared;

public final class ModalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holds a reference to the view model type.
  static ModalBottomSheetViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.shared.ModalBottomSheetViewModel";
}
