// Stand-in for com.localytics.androidx.PushCampaign of the Localytics SDK (not served): the
// campaign a push belongs to.
package com.localytics.androidx;

public class PushCampaign {
    private final long campaignId;
    private final String message;

    public PushCampaign(long campaignId, String message) {
        this.campaignId = campaignId;
        this.message = message;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public String getMessage() {
        return message;
    }
}
