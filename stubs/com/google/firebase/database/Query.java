/*
 * Stand-in for the Firebase Realtime Database client: reads the node at this path from the JSON file
 * that FirebaseDatabase.FILE_PROPERTY names, and hands it to a listener on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Query {
    final List<String> path;
    final String orderByChild;

    Query(List<String> path, String orderByChild) {
        this.path = Collections.unmodifiableList(path);
        this.orderByChild = orderByChild;
    }

    static List<String> segments(String pathString) {
        List<String> segments = new ArrayList<>();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    public Query orderByChild(String key) {
        // A second call replaces the earlier key here, whereas Firebase throws when a query is
        // given a second orderBy.
        return new Query(path, key);
    }

    /** Listeners added by addValueEventListener and not removed since: only these still hear. */
    private final Set<ValueEventListener> attached =
            Collections.synchronizedSet(new HashSet<ValueEventListener>());

    /** Delivers one snapshot of this node after the call has returned, as the client does. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        attached.add(listener);
        // Later edits to the file are never reported, unlike Firebase, which calls an attached
        // listener again on every change until it is removed.
        deliver(listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        attached.remove(listener);
    }

    private void deliver(final ValueEventListener listener, final boolean whileAttached) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (whileAttached && !attached.contains(listener)) {
                    return;
                }
                JsonElement node;
                try {
                    node = readNode();
                } catch (IOException | JsonParseException | IllegalStateException e) {
                    listener.onCancelled(new DatabaseError("Cannot read the database file: " + e));
                    return;
                }
                String key = path.isEmpty() ? null : path.get(path.size() - 1);
                listener.onDataChange(new DataSnapshot(key, node, orderByChild));
            }
        });
    }

    private JsonElement readNode() throws IOException {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null) {
            throw new IOException("the system property " + FirebaseDatabase.FILE_PROPERTY + " is not set");
        }
        JsonElement node;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
        }
        for (String segment : path) {
            node = DataSnapshot.child(node, segment);
        }
        return node;
    }
}
