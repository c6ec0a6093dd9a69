/*
 * Publishes the fully qualified class name of SearchChoiceSheetViewModel as a string key,
 * alongside a static field of that type.
 */
package com.dranoza.dranoza.ui.book;

public final class SearchChoiceSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchChoiceSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.SearchChoiceSheetViewModel";
}
