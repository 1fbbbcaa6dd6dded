package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public final class AdSize {
}
