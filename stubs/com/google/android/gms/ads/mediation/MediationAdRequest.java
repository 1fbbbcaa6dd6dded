package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public interface MediationAdRequest {
}
