package unnamed;

import android.content.SharedPreferences;

import com.belvero.zurd.base.BaseAppCompatActivity;

import app.rx.RxUtils;

import h.b.b.g_2;
import h.b.b.h_2;

/**
 * Stores whether notifications are shown (case 0: on, case 1: off) and runs the matching Firebase consumer.
 */
public final class NotificationSwitchTask extends h_2 implements h.b.a.a_2 {
    public NotificationSwitchTask(int switchingField, Object activity) {
        super(0);
        caseId = switchingField;
        this.activity = activity;
    }
    public final int caseId;
    public final Object activity;

    @Override
    public final Object a() {
        switch (caseId) {
            case 0:
                return enableNotifications();
            case 1:
                return disableNotifications();
            default:
                throw null;
        }
    }

    private h.d_2 enableNotifications() {

        // activity must be a BaseAppCompatActivity. The flag is saved before the topic work runs,
        // so the stored setting changes even if that work fails.
        SharedPreferences.Editor editor = ((BaseAppCompatActivity) activity).getSharedPreferencesManager().preferences.edit();
        g_2.a(editor, "editor");
        editor.putBoolean("SHOW_NOTIFICATION", Boolean.valueOf(true));
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        f.b.b_2 observable = f.b.b_2.b("");
        // SUBSCRIBE does the topic work. The empty string is only a trigger, and its value is
        // never read.
        observable = observable.a(TopicSubscriber.SUBSCRIBE);
        g_2.a(observable, "Observable.just(\"\")\n    \u2026                       })");
        // IGNORE is the final consumer and discards the emitted value.
        RxUtils.applySchedulers(observable).b(TopicSubscriber.IGNORE);
        return h.d_2.a;
    }

    private h.d_2 disableNotifications() {

        SharedPreferences.Editor editor = ((BaseAppCompatActivity) activity).getSharedPreferencesManager().preferences.edit();
        g_2.a(editor, "editor");
        editor.putBoolean("SHOW_NOTIFICATION", Boolean.valueOf(false));
        editor.apply();
        f.b.b_2 observable = f.b.b_2.b("");
        // The same pattern as enableNotifications, with the instance id work done by
        // InstanceIdResetter.SUBSCRIBE.
        observable = observable.a(InstanceIdResetter.SUBSCRIBE);
        g_2.a(observable, "Observable.just(\"\")\n    \u2026e().deleteInstanceId() })");
        RxUtils.applySchedulers(observable).b(InstanceIdResetter.IGNORE);
        return h.d_2.a;
    }
}
