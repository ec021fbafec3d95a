/*
 * Carries two store-supplying functions, never invoked here, under the ConfirmationDialogListener
 * type.
 */
package app.handlers

class AppDependencies(val primaryStore: () -> Any?, val secondaryStore: () -> Any?) : ConfirmationDialogListener {

}
