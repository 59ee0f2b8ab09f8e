/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), which no registry
 * serves. No one signs in with a service here: the current user is null (signed out) until the
 * app or a test sets currentUser. The sign-in signs in the account that a test's own call put on
 * the device (account); with none, the user leaves it signed out.
 */
package com.google.firebase.auth;

import unnamed.AuthUser;

public final class FirebaseAuth {
    public static FirebaseAuth instance;

    public AuthUser currentUser;

    /**
     * This instance is kept apart from byApp. Firebase's getInstance() instead returns the default
     * app's instance, the same one that getInstance(app) gives.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    // The app this instance belongs to (getInstance(app)).
    public unnamed.AppHandle a;
    // The lock the tenant is read under, and the tenant id (null: none).
    public final Object h = new Object();
    public String i;
    private static final java.util.HashMap<unnamed.AppHandle, FirebaseAuth> byApp = new java.util.HashMap<>();

    public static synchronized FirebaseAuth getInstance(unnamed.AppHandle app) {
        FirebaseAuth auth = byApp.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            auth.a = app;
            byApp.put(app, auth);
        }
        return auth;
    }

    // The account the sign-in picks (set only by a test's own call).
    public AuthUser account;

    /**
     * The sign-in: the user signs in with the device's account; the user signed in, or null.
     */
    public AuthUser signIn() {
        if (account != null) {
            currentUser = account;
        }
        return account;
    }

    /**
     * The signed-in user, or null.
     */
    public AuthUser d() {
        return currentUser;
    }
}
