/* Stand-in for the Consent SDK's ConsentStatus: the user's answer to the consent form. */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
