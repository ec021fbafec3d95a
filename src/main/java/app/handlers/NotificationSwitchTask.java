/*
 * Kotlin no-argument function that saves the notification preference of an activity and then
 * starts a one-item Rx chain that updates Firebase. Enabling pairs the saved setting with
 * TopicSubscriber's topic subscription, and disabling pairs it with InstanceIdResetter's id
 * deletion. In both cases the preference is written first. The Firebase work runs in doOnNext, and
 * the final subscriber discards the value.
 */
package app.handlers;

import android.content.SharedPreferences;

import com.belvero.zurd.base.BaseAppCompatActivity;

import app.rx.RxUtils;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores whether notifications are shown (case 0: on, case 1: off) and runs the matching Firebase consumer.
 */
public final class NotificationSwitchTask extends Lambda implements Function0 {
    public NotificationSwitchTask(int switchingField, Object activity) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
        super(0);
        caseId = switchingField;
        this.activity = activity;
    }
    public final int caseId;
    public final Object activity;

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                // Both branches return Unit.INSTANCE, the Function0 result.
                return enableNotifications();
            case 1:
                return disableNotifications();
            default:
                throw null;
        }
    }

    private Unit enableNotifications() {

        SharedPreferences.Editor editor = ((BaseAppCompatActivity) activity).getSharedPreferencesManager().getPrefs().edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putBoolean("SHOW_NOTIFICATION", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting errors.
        editor.apply();
        // The single empty string only drives one pass through doOnNext; its value is never read.
        Observable observable = Observable.just("");
        observable = observable.doOnNext(TopicSubscriber.SUBSCRIBE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\"\")\n    \u2026                       })");
        // Nothing runs until this subscribe; any thread switching comes from
        // RxUtils.applySchedulers.
        RxUtils.applySchedulers(observable).subscribe(TopicSubscriber.IGNORE);
        return Unit.INSTANCE;
    }

    private Unit disableNotifications() {

        SharedPreferences.Editor editor = ((BaseAppCompatActivity) activity).getSharedPreferencesManager().getPrefs().edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putBoolean("SHOW_NOTIFICATION", false);
        editor.apply();
        Observable observable = Observable.just("");
        observable = observable.doOnNext(InstanceIdResetter.SUBSCRIBE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\"\")\n    \u2026e().deleteInstanceId() })");
        // Same pattern as enabling, but doOnNext deletes the instance id instead of subscribing to
        // a topic.
        RxUtils.applySchedulers(observable).subscribe(InstanceIdResetter.IGNORE);
        return Unit.INSTANCE;
    }
}
