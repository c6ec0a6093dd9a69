package com.dranoza.dranoza.events.cleanliness

/**
 * A simple event representing success when the user declares the car is clean.
 */
class CleanlinessSuccess
