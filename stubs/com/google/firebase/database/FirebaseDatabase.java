// Stand-in for the Firebase Realtime Database library in this project: one process-wide
// in-memory tree (nested maps, paths split by "/"); listeners are called synchronously.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree. Nodes are never changed in place: a write copies the maps on its path. */
    private Object root;
    /**
     * Registrations are only ever added, and nothing here removes one, so a listener keeps being
     * called for as long as the process runs; the library lets a listener be removed with
     * removeEventListener.
     */
    private final List<Registration> valueListeners = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    void write(List<String> path, Object value) {
        Object node = toNode(value);
        List<Registration> changed = new ArrayList<>();
        List<DataSnapshot> snapshots = new ArrayList<>();
        synchronized (this) {
            List<Registration> related = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration registration : valueListeners) {
                if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
                    related.add(registration);
                    before.add(nodeAt(registration.path));
                }
            }
            root = put(root, path, 0, node);
            for (int i = 0; i < related.size(); i++) {
                Registration registration = related.get(i);
                Object after = nodeAt(registration.path);
                Object old = before.get(i);
                if (old == null ? after != null : !old.equals(after)) {
                    changed.add(registration);
                    snapshots.add(new DataSnapshot(keyOf(registration.path), after));
                }
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            changed.get(i).listener.onDataChange(snapshots.get(i));
        }
    }

    void readOnce(List<String> path, ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (this) {
            snapshot = new DataSnapshot(keyOf(path), nodeAt(path));
        }
        listener.onDataChange(snapshot);
    }

    void listen(List<String> path, ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (this) {
            valueListeners.add(new Registration(path, listener));
            snapshot = new DataSnapshot(keyOf(path), nodeAt(path));
        }
        listener.onDataChange(snapshot);
    }

    private Object nodeAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object put(Object current, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = new HashMap<>();
        if (current instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) current).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Turns a value given to setValue into a tree node: lists become maps keyed "0", "1", ... */
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) {
                    // Keys are stored exactly as given, with no check on their characters; the
                    // library throws a DatabaseException for keys containing characters such as
                    // ".", "#", "$", "[" or "]".
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = toNode(list.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
        } else {
            // Any other object is refused here, whereas the library maps a plain Java object to a
            // map built from its public fields and getters before storing it.
            throw new IllegalArgumentException("Cannot store a value of type " + value.getClass().getName());
        }
        return map.isEmpty() ? null : map;
    }

    /** Turns a tree node into a fresh value for the caller: index-keyed maps read back as lists. */
    static Object toValue(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean indexed = true;
        for (Object key : map.keySet()) {
            String text = (String) key;
            if (!text.matches("0|[1-9][0-9]{0,8}")) {
                indexed = false;
                break;
            }
            max = Math.max(max, Integer.parseInt(text));
        }
        if (indexed && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                list.set(Integer.parseInt((String) entry.getKey()), toValue(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            copy.put((String) entry.getKey(), toValue(entry.getValue()));
        }
        return copy;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && prefix.equals(path.subList(0, prefix.size()));
    }

    private static String keyOf(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
