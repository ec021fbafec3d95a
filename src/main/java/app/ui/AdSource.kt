/*
 * Exposes the fixed string "AdSourceAndroid" as a shared constant.
 */
package app.ui

object AdSource {
    val adSourceName = "AdSourceAndroid"
}
