/*
 * Copies each non-null emitted list into the fragment's word list and redraws the whole adapter.
 */
package app.ui.words

import android.arch.lifecycle.Observer
import com.belvero.zurd.flows.mainflow.WordListFragment

class WordListObserver(private val fragment: WordListFragment) : Observer<List<Word>> {

    /**
     * A null value leaves the list untouched.
     */
    override fun onChanged(words: List<Word>?) {
        words?.let { wordsNotNull ->
            fragment.words.clear()
            fragment.words.addAll(wordsNotNull)
            fragment.wordAdapter.notifyDataSetChanged()
        }
    }
}
