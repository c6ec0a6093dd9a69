/*
 * Declares a nullable Bundle property carrying cart abandonment data.
 */
package com.dranoza.dranoza.ui.home

import android.os.Bundle

interface CartAbandonmentProvider {

    var cartAbandonmentBundle: Bundle?
}
