/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), which no
 * registry serves. The documents are kept for real, in memory on this machine, under their paths
 * ("app/c_v1/u/<uid>/daily_c/<course>"), so that what the app writes can be read back.
 */
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CollectionRef;

public final class FirebaseFirestore {
    public static FirebaseFirestore instance;

    /** Every document: its path and its fields. */
    public final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    // Which database this is (its references must point into it).
    public final unnamed.DatabaseIdentifier databaseId = new unnamed.DatabaseIdentifier("app", "(default)");

    public static synchronized FirebaseFirestore b() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * The top-level collection of that name.
     */
    public CollectionRef a(String name) {
        return new CollectionRef(this, name);
    }
}
