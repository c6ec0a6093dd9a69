package com.dranoza.dranoza.events.cleanliness

/**
 * An Event fired when the User has checked the vehicle cleanliness and found it wanting. We don't
 * need any data on the event.
 */
class CleanlinessFailure
