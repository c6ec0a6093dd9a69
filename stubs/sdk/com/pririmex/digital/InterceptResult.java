// Stand-in for the survey SDK com.pririmex.digital (no such artifact is served).
package com.pririmex.digital;

public class InterceptResult {
    private final boolean passed;
    private final String surveyUrl;

    public InterceptResult(boolean passed, String surveyUrl) {
        this.passed = passed;
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return passed;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
