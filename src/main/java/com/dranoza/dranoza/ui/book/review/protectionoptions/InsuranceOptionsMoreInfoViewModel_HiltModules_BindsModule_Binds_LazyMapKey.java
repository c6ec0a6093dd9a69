/*
 * Pairs InsuranceOptionsMoreInfoViewModel's lazy class key name for the Binds entry, as a string,
 * with a field of that type that keeps the class referenced.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

public final class InsuranceOptionsMoreInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InsuranceOptionsMoreInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsMoreInfoViewModel";

}
