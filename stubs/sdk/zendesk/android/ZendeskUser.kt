// Stand-in for the Zendesk messaging SDK (zendesk.android, not served): the signed-in user.
package zendesk.android

data class ZendeskUser(val id: String, val externalId: String)
