/*
 * Declares the hook through which dependencies are injected into an ArticleFragment.
 */
package com.dranoza.dranoza.ui.helpcenter;

public interface ArticleFragment_GeneratedInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
