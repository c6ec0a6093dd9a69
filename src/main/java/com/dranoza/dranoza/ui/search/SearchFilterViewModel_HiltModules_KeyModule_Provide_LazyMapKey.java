/*
 * String form of the SearchFilterViewModel class key for the key-set map; the typed field keeps
 * the class referenced.
 */
package com.dranoza.dranoza.ui.search;

public final class SearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.search.SearchFilterViewModel";

  static SearchFilterViewModel keepFieldType;
}
