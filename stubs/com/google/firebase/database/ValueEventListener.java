/* Stand-in for the Firebase Realtime Database client: receives a node's snapshot or the read's failure. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
