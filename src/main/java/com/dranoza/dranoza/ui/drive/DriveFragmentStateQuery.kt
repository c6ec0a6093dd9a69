/*
 * Answers one query about a DriveFragment: classId 0 calls isFragmentAdded, 1 requireTag, any
 * other value getArgument, with the result returned untyped.
 */
package com.dranoza.dranoza.ui.drive

class DriveFragmentStateQuery(
    @JvmField val fragment: DriveFragment,
    @JvmField val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> DriveFragment.isFragmentAdded(fragment)
        1 -> DriveFragment.requireTag(fragment)
        else -> DriveFragment.getArgument(fragment)
    }
}
