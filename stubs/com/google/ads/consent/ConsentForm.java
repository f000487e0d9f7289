/*
 * Stand-in for the Consent SDK's ConsentForm: a plain dialog in place of the web form, with a
 * button for each option that the builder asked for.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final Builder options;

    private ConsentForm(Builder options) {
        this.options = options;
    }

    /** Nothing to fetch here: the form is ready at once. */
    public void load() {
        options.listener.onConsentFormLoaded();
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(options.context)
                .setTitle("Your data and ads")
                .setMessage("May we use your data to show ads that suit you?\nPrivacy policy: "
                        + options.privacyUrl)
                .setOnCancelListener(d -> options.listener.onConsentFormClosed(ConsentStatus.UNKNOWN, false));
        if (options.personalizedOption) {
            dialog.setPositiveButton("Personalized ads", (d, which) -> choose(ConsentStatus.PERSONALIZED));
        }
        if (options.nonPersonalizedOption) {
            dialog.setNegativeButton("Non-personalized ads", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        options.listener.onConsentFormOpened();
    }

    private void choose(ConsentStatus consentStatus) {
        ConsentInformation.getInstance(options.context).setConsentStatus(consentStatus);
        // The stub always reports userPrefersAdFree as false and has no ad-free option, while the
        // real form can report true when an ad-free option is offered and chosen.
        options.listener.onConsentFormClosed(consentStatus, false);
    }

    public static class Builder {

        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
