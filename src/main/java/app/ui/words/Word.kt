/*
 * One vocabulary entry; the defaults give Firebase's getValue the no-argument constructor it
 * needs.
 */
package app.ui.words

data class Word(
    val date: String = "",
    val firstLanguageWord: String = "",
    val secondLanguageWord: String = "",
    val translateType: String = "",
    val wordType : String = ""
)
