/*
 * Holds the current ad source, default "admob", and a BehaviorSubject that replays the latest
 * choice.
 */
package app.ads

import com.google.firebase.database.FirebaseDatabase
import io.reactivex.subjects.BehaviorSubject

class AdState(
    userManager: UserManager,
    var database: FirebaseDatabase
) {
    var adSourceSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()
    var adSource: String = "admob"
}
