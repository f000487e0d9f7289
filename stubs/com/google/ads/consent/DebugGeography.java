/* Stand-in for the Consent SDK's DebugGeography: a location forced for testing. */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
