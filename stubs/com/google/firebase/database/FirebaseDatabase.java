/*
 * Stand-in for the Firebase Realtime Database client (not served by any registry here): the database
 * is a JSON file on this machine, whose path the system property "firebase.database.file" gives.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Query.segments(path), null);
    }
}
