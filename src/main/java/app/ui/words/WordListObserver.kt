package app.ui.words

import android.arch.lifecycle.Observer
import com.belvero.zurd.flows.mainflow.WordListFragment

class WordListObserver(private val fragment: WordListFragment) : Observer<Any> {

    /**
     * Unchecked cast: a non-list value throws ClassCastException, while null leaves the list
     * untouched.
     */
    override fun onChanged(words: Any?) {
        (words as List<Word>?)?.let { wordsNotNull ->
            fragment.words.clear()
            fragment.words.addAll(wordsNotNull)
            fragment.wordAdapter.notifyDataSetChanged()
        }
    }
}
