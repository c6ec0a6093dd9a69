/*
 * Records SearchViewModel's class name as the lazy map key for BindsModule.binds.
 */
package com.dranoza.dranoza.ui.book;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.SearchViewModel";
}
