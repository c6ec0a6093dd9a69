package com.dranoza.dranoza.api.hibp

/** Did HIBP parse the password and see it as safe? */
enum class HibpResult { SAFE, NOT_SAFE, COULD_NOT_VERIFY }
