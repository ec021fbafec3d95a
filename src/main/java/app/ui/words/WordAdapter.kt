/*
 * Renders a list of Word items as rows that are colored and labelled by word type, and publishes
 * taps on each row's speak icon. Each row shows the second-language word, a short type label and
 * the first-language word in one styled text. The adapter reads the list it was given on every
 * bind, so changes made to that list appear after a notify call. Taps go into wordSubject, where
 * subscribers such as a speaking consumer can react to them.
 */
package app.ui.words

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.BOLD_ITALIC
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ids.Ids
import app.ui.ColorPalette
import app.utils.StyledTextBuilder
import com.belvero.zurd.app.R
import io.reactivex.subjects.BehaviorSubject

class WordAdapter(private val items: List<Word>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Emits the word whose speak icon was tapped; as a BehaviorSubject it also replays the latest
     * word to each new subscriber.
     */
    val wordSubject : BehaviorSubject<Word> = BehaviorSubject.create<Word>()

    /**
     * All rows share one layout; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_word_item, parent, false)
        return WordViewHolder(
            view
        )
    }

    override fun getItemCount(): Int = items.size

    inner class WordViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only creates WordViewHolder.
         */
        val viewHolder = holder as WordViewHolder
        val word = items[position]
        /**
         * Any unlisted wordType leaves type empty and clears the background a recycled row had.
         */
        var type = ""
        /**
         * Each known type sets both a background color and a label. Matching is case-sensitive, so
         * "verb" in lower case falls through to the last branch.
         */
        if(word.wordType == "Verb") {
            viewHolder.itemView.findViewById<ConstraintLayout>(Ids.wordBackground).setBackgroundColor(ColorPalette.light_green)
            type = "verb"
        } else if(word.wordType == "Noun") {
            viewHolder.itemView.findViewById<ConstraintLayout>(Ids.wordBackground).setBackgroundColor(ColorPalette.red)
            type = "noun"
        } else if(word.wordType == "Adjective") {
            viewHolder.itemView.findViewById<ConstraintLayout>(Ids.wordBackground).setBackgroundColor(ColorPalette.orange)
            type = "adj."
        } else if(word.wordType == "Idiom") {
            viewHolder.itemView.findViewById<ConstraintLayout>(Ids.wordBackground).setBackgroundColor(ColorPalette.yellow)
            type = "idiom"
        } else if(word.wordType == "Adverb") {
            viewHolder.itemView.findViewById<ConstraintLayout>(Ids.wordBackground).setBackgroundColor(ColorPalette.green)
            type = "adv."
        } else {
            viewHolder.itemView.findViewById<ConstraintLayout>(Ids.wordBackground).background = null
        }
        val nameBuilder = StyledTextBuilder(word.secondLanguageWord, StyleSpan(BOLD))
        /**
         * Example: a Noun with second-language word "x" and first-language word "y" shows "x
         * (noun) : y". An unlisted type shows "x () : y".
         */
        nameBuilder.append(" ($type) : ", StyleSpan(BOLD_ITALIC))
        nameBuilder.append(word.firstLanguageWord, StyleSpan(BOLD))
        val name = viewHolder.itemView.findViewById<AppCompatTextView>(Ids.wordName)
        name.text = nameBuilder
        val speak = viewHolder.itemView.findViewById<AppCompatImageView>(Ids.speak)
        /**
         * A new listener is set on every bind, so a recycled row emits the word it now shows, not
         * the one it was first bound to.
         */
        speak.setOnClickListener {
            wordSubject.onNext(word)
        }
    }
}
