/*
 * Declares the one method through which an injector fills a BannerCarouselPagerFragment's injected
 * fields.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

public interface BannerCarouselPagerFragment_GeneratedInjector {
  void injectBannerCarouselPagerFragment(BannerCarouselPagerFragment bannerCarouselPagerFragment);
}
