/*
 * Speaks a word's second-language text in US English through the fragment's TextToSpeech.
 * QUEUE_ADD plays it after any speech already queued.
 */
package app.ui.words

import android.speech.tts.TextToSpeech
import com.belvero.zurd.flows.mainflow.WordListFragment
import io.reactivex.functions.Consumer
import java.util.Locale

class SpeakConsumer(private val fragment: WordListFragment) : Consumer<Word> {

    override fun accept(t: Word?) {
        fragment.tts.language = Locale.US
        fragment.tts.speak(t!!.secondLanguageWord, TextToSpeech.QUEUE_ADD, null)
    }
}
