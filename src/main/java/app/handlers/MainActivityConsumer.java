/*
 * Rx consumer bound to a main activity; each event opens the activity's date picker, whatever its
 * value.
 */
package app.handlers;

import com.belvero.zurd.flows.mainflow.MainActivity;

import io.reactivex.functions.Consumer;

public final class MainActivityConsumer<T> implements Consumer<Object> {
    public MainActivityConsumer(int switchingField, Object activity) {
        super();
        // Cases 0 and 1 have the same effect; any other value makes accept throw a
        // NullPointerException.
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
     * The activity is cast on every event, so it must be a MainActivity or the call fails with
     * ClassCastException.
     */
    private final void accept0(Object it) {
        ((MainActivity) activity).showDatePicker();
    }

    private final void accept1(Object it) {
        ((MainActivity) activity).showDatePicker();
    }
}
