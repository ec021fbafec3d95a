/*
 * Turns an Rx event into a confirmation dialog action. The constructor fixes a case number and the
 * dialog. Each accept call reads the static listener shared on the dialog class at that moment,
 * runs the listener's primary or secondary callback, and then dismisses the dialog. The listener
 * must therefore be set before any event arrives.
 */
package app.handlers;

import com.belvero.zurd.custom.ConfirmationDialogFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the primary (case 0) or secondary (case 1) action of the confirmation dialog listener, then dismisses the dialog.
 */
public final class ConfirmationDialogConsumer<T> implements Consumer<Object> {
    public ConfirmationDialogConsumer(int switchingField,
                                      Object dialog) {
        super();
        // Only 0 and 1 are handled; any other value makes accept throw a NullPointerException.
        this.caseId = switchingField;
        this.dialog = dialog;
    }
    public final int caseId;
    /**
     * Kept as Object and cast to ConfirmationDialogFragment on each event, so a wrong type fails
     * only then, with ClassCastException.
     */
    public final Object dialog;

    @Override
    public final void accept(Object o) {
        switch (caseId) {
            case 0:
                accept0(o);
                return;
            case 1:
                accept1(o);
                return;
            default:
                throw null;
        }
    }

    private final void accept0(Object it) {
        // The listener is cast to AppDependencies, and the callback runs before dismiss, so the
        // dialog stays open if the callback throws.
        if (ConfirmationDialogFragment.confirmationDialogListener != null) {
            ((AppDependencies) ConfirmationDialogFragment.confirmationDialogListener).getPrimaryStore().invoke();
            ((ConfirmationDialogFragment) dialog).dismiss();
        } else {
            // An unset listener raises Kotlin's UninitializedPropertyAccessException, and the
            // dialog is not dismissed.
            Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogListener");
            throw null;
        }
    }

    private final void accept1(Object it) {
        if (ConfirmationDialogFragment.confirmationDialogListener != null) {
            ((AppDependencies) ConfirmationDialogFragment.confirmationDialogListener).getSecondaryStore().invoke();
            ((ConfirmationDialogFragment) dialog).dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogListener");
            throw null;
        }
    }
}
