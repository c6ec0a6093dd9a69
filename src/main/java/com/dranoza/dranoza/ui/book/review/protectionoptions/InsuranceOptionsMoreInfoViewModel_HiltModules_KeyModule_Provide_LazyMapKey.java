/*
 * Pairs InsuranceOptionsMoreInfoViewModel's lazy class key name for the KeyModule provide entry,
 * as a string, with a field of that type that keeps the class referenced.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

public final class InsuranceOptionsMoreInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InsuranceOptionsMoreInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsMoreInfoViewModel";

}
