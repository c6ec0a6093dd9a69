// Stand-in for the renamed Tuulbox coroutines library (com.norlenex.tuulbox, not served): holds the
// application context that TuulboxCoroutinesInitializer stores at start-up (androidx.startup).
package com.norlenex.tuulbox.coroutines

import android.content.Context

object TuulboxCoroutines {
    lateinit var applicationContext: Context
}
