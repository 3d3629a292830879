// Stand-in for the Firebase Realtime Database library in this project: the error given to
// onCancelled (the in-memory tree never cancels, so none is created).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
