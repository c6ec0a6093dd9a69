package com.dranoza.dranoza.model

import java.io.Serializable

/**
 * Enums serialize by constant name, so renaming one breaks stored data.
 */
enum class DistanceUnit : Serializable {
    MILES,
    KILOMETERS
}
