/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), which no registry
 * serves. No one signs in with a service here: the current user is null (signed out) until the
 * app or a test sets currentUser.
 */
package com.google.firebase.auth;

import unnamed.AuthUser;

public final class FirebaseAuth {
    public static FirebaseAuth instance;

    public AuthUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * The signed-in user, or null.
     */
    public AuthUser d() {
        return currentUser;
    }
}
