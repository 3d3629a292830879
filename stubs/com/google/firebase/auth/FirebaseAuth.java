// Stand-in for the Firebase Auth library in this project: email/password accounts kept in
// memory for the process; results are real play-services-tasks Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in a known account; an unknown email or a wrong password makes the Task fail. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            String key = email.trim().toLowerCase(Locale.ROOT);
            if (!passwords.containsKey(key)) {
                return Tasks.forException(new Exception("There is no account for the email " + email + "."));
            }
            if (!passwords.get(key).equals(password)) {
                return Tasks.forException(new Exception("The password is wrong for the email " + email + "."));
            }
            user = users.get(key);
        }
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    /** Creates an account and signs it in; an email already in use makes the Task fail. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            String key = email.trim().toLowerCase(Locale.ROOT);
            if (passwords.containsKey(key)) {
                return Tasks.forException(new Exception("An account already exists for the email " + email + "."));
            }
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email.trim());
            passwords.put(key, password);
            users.put(key, user);
        }
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        setCurrentUser(null);
    }

    /** Adds the listener and calls it at once; it is called again whenever the user changes. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void setCurrentUser(FirebaseUser user) {
        synchronized (this) {
            if (currentUser == user) {
                return;
            }
            currentUser = user;
        }
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }
}
