package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Scope: an OAuth scope a sign-in asks for (not checked here). */
public final class Scope {
    public Scope(String uri) {
    }
}
