package com.android.billingclient.api;

// Stand-in for Play Billing's Purchase (shrunk fields): the original JSON a and its signature b.
public class Purchase {
    public String a;
    public String b;
}
