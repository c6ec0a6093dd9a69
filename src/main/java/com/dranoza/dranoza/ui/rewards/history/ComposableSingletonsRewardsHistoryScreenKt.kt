/*
 * Holds reusable composable lambdas that draw shimmer placeholders for the rewards history screen.
 * One covers the whole available area, one draws a short header-sized shimmer row, and two build
 * skeleton list rows. The row builders use the item index to decide where RewardsHistoryDivider
 * lines appear around each RewardsHistorySkeletonItem.
 */
package com.dranoza.dranoza.ui.rewards.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.utils.ShimmerEffect

@Suppress("FunctionNaming")
public object ComposableSingletonsRewardsHistoryScreenKt {
  /**
   * matchParentSize stretches the shimmer to the Box, which itself fills all available space.
   */
  internal val lambda_715993084: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
      ShimmerEffect(
        modifier = Modifier.matchParentSize())
    }

  }

  /**
   * The 36dp height minus 8dp vertical padding on each side leaves 20dp, exactly the inner
   * placeholder's height.
   */
  internal val `lambda_1044012979`: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier
          .fillMaxWidth()
          .height(36.dp)
          .padding(horizontal = 16.dp, vertical = 8.dp)
          .background(color = transparent, shape = RectangleShape),
      contentAlignment = Alignment.TopStart
    ) {
      // Fixed 67dp by 20dp shimmer pinned at the top start of the padded row.
      Box(modifier = Modifier.width(67.dp).height(20.dp), contentAlignment = Alignment.TopStart) {
        ShimmerEffect(
          modifier = Modifier.matchParentSize())
      }
    }

  }

  /**
   * Index 0 gets dividers above and below its item, index 1 only below, and index 2 none.
   */
  internal val `lambda_443748931`: @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    if (index == 0) {
      RewardsHistoryDivider()
    }

    RewardsHistorySkeletonItem()
    if (index != 2) {
      RewardsHistoryDivider()
    }

  }

  /**
   * Every index except 5 is followed by a divider, so index 5 ends without one.
   */
  internal val `lambda_1342758172`: @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    RewardsHistorySkeletonItem()
    if (index != 5) {
      RewardsHistoryDivider()
    }

  }
}
