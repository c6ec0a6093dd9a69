/*
 * Shows a progress layout while the AppsFlyer SDK resolves the link that opened this activity,
 * then forwards the user elsewhere. init registers the listener and start begins processing.
 * onAppOpenAttribution builds a VIEW intent from the reported deep link, attaches the link's query
 * parameters, starts it and finishes. The other three callbacks are empty, so they neither
 * navigate nor close the activity.
 */
package com.dranoza.dranoza.ui.launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.IntentHelper

class AppsFlyerLinkHandlerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_progress_bar)
        AppsFlyerLib.getInstance().init(getString(R.string.apps_flyer_key), object :
            AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
            }

            override fun onConversionDataFail(error: String) {
            }

            override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(conversionData["af_dp"] ?: "dranoza://launch"))
                // A missing link parses an empty string, which has no query parameters, so the
                // params bundle stays empty.
                val uri = Uri.parse(conversionData["link"] ?: "")
                intent.putExtra("params", queryParamsBundle(uri))
                // A rejected intent is replaced by a fresh launch intent, which drops the params
                // extra.
                if (!IntentHelper.isIntentSafe(intent, this@AppsFlyerLinkHandlerActivity)) {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("dranoza://launch")
                    )
                }
                startActivity(intent)
                // Finishing removes this pass-through screen from the back stack.
                finish()
            }

            override fun onAttributionFailure(errorMessage: String) {
            }

            private fun queryParamsBundle(uri: Uri): Bundle {
                val params = Bundle()
                for (param in uri.queryParameterNames) {
                    // Only the first value of a repeated key is kept, so ?a=1&a=2 stores a="1".
                    // The list is never empty because the name came from the same URI.
                    params.putString(param, uri.getQueryParameters(param)[0])
                }
                return params
            }
        }, applicationContext)
        // The SDK reads this activity's link and calls back only once started.
        AppsFlyerLib.getInstance().start(this)
    }
}
