/*
 * A subtype of Characteristic that adds no members of its own.
 */
package com.juul.kable;

public interface DiscoveredCharacteristic extends Characteristic {
}
