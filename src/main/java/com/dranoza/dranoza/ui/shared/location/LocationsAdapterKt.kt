/*
 * View type codes that getItemViewType returns and onCreateViewHolder switches on.
 */
package com.dranoza.dranoza.ui.shared.location

const val ATTRIBUTION_VIEW_TYPE = 2
const val HEADER_VIEW_TYPE = 3
const val LOCATION_VIEW_TYPE = 1
