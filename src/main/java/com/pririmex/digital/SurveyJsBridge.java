/*
 * Receives calls from JavaScript running in the survey fragment's WebView. A completed survey id
 * is stored in Properties and may close the activity, and a request payload is kept on the
 * fragment. Both fields must be set before the page calls in.
 */
package com.pririmex.digital;

import android.webkit.JavascriptInterface;

public final class SurveyJsBridge {
    public PririmexSurveyFragment fragment;
    public boolean finishOnSurveyComplete;

    @JavascriptInterface
    public void postMessage(final String surveyId) {
        // Ids without the SV_ prefix, and null, are ignored.
        if (surveyId != null && surveyId.startsWith("SV_")) {
            Pririmex.instance().properties.recordSurveyTaken(surveyId);

            if (this.finishOnSurveyComplete) {
                this.fragment.getActivity().finish();
            }
        }
    }

    @JavascriptInterface
    public void recordPayload(final String method, final String url, final String payload) {
        this.fragment.webRequestBody = payload;
    }
}
