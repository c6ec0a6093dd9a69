/*
 * Holds the single required articleId argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "articleId".
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ArticleFragmentArgs(
  public val articleId: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("articleId", this.articleId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("articleId", this.articleId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
      bundle.setClassLoader(ArticleFragmentArgs::class.java.classLoader)
      val __articleId : Long
      // There is no default, so a bundle without the key is rejected with IllegalArgumentException
      // rather than read as 0. A bundle holding articleId 42 yields ArticleFragmentArgs(42).
      if (bundle.containsKey("articleId")) {
        __articleId = bundle.getLong("articleId")
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      return ArticleFragmentArgs(__articleId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticleFragmentArgs {
      val __articleId : Long?
      if (savedStateHandle.contains("articleId")) {
        __articleId = savedStateHandle["articleId"]
        // A SavedStateHandle can hold null under the key, which a Long argument cannot take, so
        // that case also throws instead of building the args.
        if (__articleId == null) {
          throw IllegalArgumentException("Argument \"articleId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      return ArticleFragmentArgs(__articleId)
    }
  }
}
