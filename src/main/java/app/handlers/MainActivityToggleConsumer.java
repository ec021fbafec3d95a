/*
 * Rx consumer that moves the main activity's selected date on each event and ignores the event
 * value. The case number chosen at construction fixes the direction.
 */
package app.handlers;

import com.belvero.zurd.flows.mainflow.MainActivity;

import io.reactivex.functions.Consumer;

/** Passes {@code true} (case 0) or {@code false} (case 1) to the main activity's view model. */
public final class MainActivityToggleConsumer<T> implements Consumer<Object> {
    public MainActivityToggleConsumer(int switchingField, Object activity) {
        super();
        // Any case other than 0 or 1 makes accept throw a NullPointerException.
        caseId = switchingField;
        this.activity = activity;
    }

    public final int caseId;
    public final Object activity;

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

    /**
     * The activity only supplies its view model, and shiftSelectedDate makes the change: true
     * here, false in case 1.
     */
    private final void accept0(Object it) {
        ((MainActivity) activity).getViewModel().shiftSelectedDate(true);

    }

    private final void accept1(Object it) {
        ((MainActivity) activity).getViewModel().shiftSelectedDate(false);
    }
}
