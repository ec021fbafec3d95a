package app.handlers

/**
 * What a confirmation dialog runs on accept and on cancel; AppDependencies holds both.
 */
interface ConfirmationDialogListener
