package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class SearchResultsMapHelper_Factory implements Provider<SearchResultsMapHelper> {
  @Override
  public SearchResultsMapHelper get() {
    return newInstance();
  }

  public static SearchResultsMapHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultsMapHelper newInstance() {
    return new SearchResultsMapHelper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder is first accessed.
     */
    static final SearchResultsMapHelper_Factory INSTANCE = new SearchResultsMapHelper_Factory();

    private InstanceHolder() {}
  }
}
