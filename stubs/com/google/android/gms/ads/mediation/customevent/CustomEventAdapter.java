package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the play-services-ads custom event adapter; ads are not run here. */
public final class CustomEventAdapter {
}
