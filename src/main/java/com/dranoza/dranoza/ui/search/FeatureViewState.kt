/*
 * Holds the search features to show; starts as an empty list.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.model.SearchFeature

data class FeatureViewState(val featureScreenItems: List<SearchFeature> = listOf())
