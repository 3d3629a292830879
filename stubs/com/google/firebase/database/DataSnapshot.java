// Stand-in for the Firebase Realtime Database library in this project: the data at one
// location when it was read.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /** The last segment of the path, or null at the root. */
    public String getKey() {
        return key;
    }

    /**
     * A fresh copy of the data: String, Long, Double, Boolean, List (for children keyed 0, 1, ...),
     * Map, or null when nothing is stored.
     */
    public Object getValue() {
        return FirebaseDatabase.toValue(node);
    }
}
