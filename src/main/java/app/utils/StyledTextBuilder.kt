package app.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Spannable text built from (text, span) pieces: each piece keeps its own span.
 */
class StyledTextBuilder(text: CharSequence, span: Any) : SpannableStringBuilder() {

    init {
        append(text, span)
    }

    fun append(text: CharSequence, span: Any): StyledTextBuilder {
        append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
