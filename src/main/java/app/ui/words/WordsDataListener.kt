/*
 * Turns a Firebase snapshot into a list of words for MainViewModel and ends the loading state,
 * whether the read succeeds or fails.
 */
package app.ui.words

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belvero.zurd.flows.mainflow.MainViewModel
import timber.log.Timber

class WordsDataListener(private val viewModel: MainViewModel) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val wordList: MutableList<Word> = mutableListOf()
        dataSnapshot.children.forEach { childNotNull ->
            Timber.d("item $childNotNull")
            // Children that deserialize to null are skipped, so the list can be shorter than the
            // snapshot.
            childNotNull.getValue(Word::class.java)?.let { wordNotNull ->
                wordList.add(wordNotNull)
            }
        }

        // postValue delivers the list later on the main thread, while dataLiveData is set at once.
        // Observers of dataLiveData therefore see false before the new list arrives.
        viewModel.entries.postValue(wordList)
        viewModel.setProgressVisible(false)
        viewModel.dataLiveData.value = false
    }

    /**
     * A failed read is logged and ends the loading and refreshing states, as a finished one does.
     */
    override fun onCancelled(error: DatabaseError) {
        Timber.e(error.message)
        viewModel.setProgressVisible(false)
        viewModel.dataLiveData.value = false
    }
}
