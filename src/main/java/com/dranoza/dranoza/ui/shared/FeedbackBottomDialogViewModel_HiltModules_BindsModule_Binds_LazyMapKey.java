package com.dranoza.dranoza.ui.shared;

public final class FeedbackBottomDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a reference to the view model type.
  static FeedbackBottomDialogViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.shared.FeedbackBottomDialogViewModel";
}
