package com.dranoza.dranoza.ui.estimate;

public final class EstimateDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of EstimateDetailsViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.estimate.EstimateDetailsViewModel";

  static EstimateDetailsViewModel keepFieldType;
}
