/*
 * Adds a FragmentActivity helper that swaps a fragment into a container view with custom
 * animations.
 */
package com.dranoza.dranoza.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranoza.dranoza.R

fun FragmentActivity.loadFragment(fragment: Fragment, container: Int,
                                  enterAnim: Int = R.anim.slide_in_right_to_left,
                                  exitAnim: Int = R.anim.slide_in_right_to_left) {

    supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(enterAnim, exitAnim)

        // The tag is the fragment's class simple name, so findFragmentByTag with that name finds
        // the fragment. The new fragment replaces whatever fragment is currently in the container.
        replace(
            container,
            fragment,
            fragment::class.java.simpleName
        )
    }.commit()
}
