/*
 * Plain data holder for a session token, survey id, language and brand id.
 */
package com.pririmex.digital;

@SuppressWarnings("SpellCheckingInspection")
public class SurveyRecord {
    public String sessionToken ;
    public String surveyId;
    public String language;
    public String brandId ;
}
