/*
 * Turns clicks on one view into a stream where each click emits ClickEvent.INSTANCE. Subscribing
 * installs a listener that is also the subscription's disposable, and disposing removes that
 * listener from the view.
 */
package app.rx.view;

import android.os.Looper;
import android.view.View;

import app.rx.event.ClickEvent;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewClickObservable extends Observable<Object> {

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // The subscription installs a view listener, so it must happen on the main thread; other
        // threads get onError and no listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
        } else {
            ViewClickListener listener = new ViewClickListener(this.view, observer);
            // The observer receives its disposable before the listener is attached, so it can
            // dispose before any click arrives.
            observer.onSubscribe(listener);
            // A view holds one click listener, so a later subscription replaces this one.
            this.view.setOnClickListener(listener);
        }
    }

    public static final class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {

        public final View view;
        public final Observer<? super Object> observer;

        public ViewClickListener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View clicked) {
            // emit only while not disposed
            if (!isDisposed()) {
                this.observer.onNext(ClickEvent.INSTANCE);
            }
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread, and clearing the listener drops
            // the view's reference to the observer.
            this.view.setOnClickListener(null);
        }
    }
}
