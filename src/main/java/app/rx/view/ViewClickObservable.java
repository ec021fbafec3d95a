package app.rx.view;

import android.os.Looper;
import android.view.View;

import app.rx.event.ClickEvent;
import f.b.b_2;
import f.b.c_2;

/**
 * Emits ClickEvent.INSTANCE for each click on the view, one listener per subscription.
 */
public final class ViewClickObservable extends b_2<Object> {

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void b(c_2<? super Object> observer) {
        // Off the main thread nothing is set on the view; the observer instead gets an
        // IllegalStateException naming the calling thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.a(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
        } else {
            ViewClickListener listener = new ViewClickListener(this.view, observer);
            // The observer holds the listener before the view does, so it already has it when the
            // first click arrives.
            observer.a(listener);
            // setOnClickListener replaces any listener already on the view, so a later
            // subscription takes over its clicks.
            this.view.setOnClickListener(listener);
        }
    }

    public static final class ViewClickListener extends f.b.a.b_2 implements View.OnClickListener {

        public final View view;
        public final c_2<? super Object> observer;

        public ViewClickListener(View view, c_2<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View clicked) {
            // emit only while not disposed
            if (!this.a.get()) {
                this.observer.a(ClickEvent.INSTANCE);
            }
        }
    }
}
