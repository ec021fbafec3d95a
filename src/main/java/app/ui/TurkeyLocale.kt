package app.ui

import java.util.Locale

/**
 * Provides one shared Locale for Turkish as used in Turkey.
 */
object TurkeyLocale {
    val turkishLocale: Locale = Locale("tr", "TR")
}
