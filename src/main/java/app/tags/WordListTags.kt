/*
 * Holds the fixed tag string that labels the word list.
 */
package app.tags

object WordListTags {
    val tag = "WordList"
}
