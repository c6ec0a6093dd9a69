/*
 * Holds the class-name string used as the lazy map key for SearchChoiceSheetViewModel in the view
 * model binding.
 */
package com.dranoza.dranoza.ui.book;

public final class SearchChoiceSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchChoiceSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.SearchChoiceSheetViewModel";
}
