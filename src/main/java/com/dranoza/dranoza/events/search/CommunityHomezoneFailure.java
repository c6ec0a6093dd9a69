/*
 * Declares an empty class with no fields or methods, so an instance carries no data beyond its own
 * type.
 */
package com.dranoza.dranoza.events.search;

public class CommunityHomezoneFailure {}
