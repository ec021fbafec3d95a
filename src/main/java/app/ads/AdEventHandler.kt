/*
 * Chooses the ad source from a Firebase read. On data it takes a random child value as a string;
 * on cancellation it falls back to "admob". In both cases it stores the result in AdState.adSource
 * and pushes it to adSourceSubject.
 */
package app.ads

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.log.LogForest

class AdEventHandler(val state: AdState) : ValueEventListener {
    override fun onDataChange(result: DataSnapshot) {

        if (result.exists()) {
            val adSources: List<String> = result
                .children
                .map {
                    it
                        .value
                        .toString()
                }

            // pick one of the configured sources at random
            state.adSource = adSources.shuffled().first()

            LogForest.tag("adView").logMessage(state.adSource)
            // A blank value is stored but not emitted, so subscribers keep the last emitted
            // source.
            if (!state.adSource.isBlank())
                state.adSourceSubject.onNext(state.adSource)
        }
    }

    override fun onCancelled(error: DatabaseError) {
        LogForest.NOP_TREE.logMessage(error.message)
        state.adSource = "admob"
        LogForest.tag("adView").logMessage(error.message)
        state.adSourceSubject.onNext(state.adSource)
    }
}
