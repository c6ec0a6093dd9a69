package com.dranoza.dranoza.ui.onboarding.pager;

public interface RulesOfRoadPagerFragment_GeneratedInjector {
  void injectRulesOfRoadPagerFragment(RulesOfRoadPagerFragment rulesOfRoadPagerFragment);
}
