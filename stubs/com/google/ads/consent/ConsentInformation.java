/*
 * Stand-in for the Consent SDK's ConsentInformation. No consent server is reached: the status is
 * the one stored on the device, and the location is the device's country.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ConsentInformation {

    /** The European Economic Area: the European Union, Iceland, Liechtenstein and Norway. */
    private static final Set<String> EEA_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));
    private static final String STATUS = "consent_status";
    private static ConsentInformation instance;

    private final Context context;
    private DebugGeography debugGeography;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** One instance for the application, whatever Context is passed. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    /** Test devices matter only to the consent server, which is not here. */
    public void addTestDevice(String deviceId) {
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }

    /** Answers later on the main thread: the stored status, or a failure without a network. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onFailedToUpdateConsentInfo("No network connection");
            } else {
                listener.onConsentInfoUpdated(ConsentStatus.valueOf(
                        preferences().getString(STATUS, ConsentStatus.UNKNOWN.name())));
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        String country = Locale.getDefault().getCountry();
        return debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA
                || country.isEmpty() || EEA_COUNTRIES.contains(country);
    }

    void setConsentStatus(ConsentStatus consentStatus) {
        preferences().edit().putString(STATUS, consentStatus.name()).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
