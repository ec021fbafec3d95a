/*
 * Provides shared Rx consumers for enabling notifications. SUBSCRIBE subscribes the device to a
 * Firebase Messaging topic picked from the default locale's language. IGNORE is the terminal
 * consumer and drops the emitted value. Both cast the input to String.
 */
package app.handlers;

import com.google.firebase.iid.FirebaseInstanceId;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Consumer whose case 0 subscribes to a topic chosen by the device language and whose case 1 ignores its input.
 */
public final class TopicSubscriber<T> implements Consumer {
    public static final TopicSubscriber SUBSCRIBE = new TopicSubscriber<>(0);
    public static final TopicSubscriber IGNORE = new TopicSubscriber<>(1);

    public TopicSubscriber(int switchingField) {
        super();
        // Only 0 and 1 are handled; any other value makes accept throw a NullPointerException.
        caseId = switchingField;
    }

    public final int caseId;

    @Override
    public final void accept(Object o) {
        switch (caseId) {
            case 0:
                accept0((String) o);
                return;
            case 1:
                accept1((String) o);
                return;
            default:
                throw null;
        }
    }

    private final void accept0(String it) {
        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instanceID, "FirebaseInstanceId.getInstance()");
        // The returned token is not used here.
        instanceID.getToken();
        Locale currentLanguage = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(currentLanguage, "Locale.getDefault()");
        String language = currentLanguage.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        // The test uses contains, not equals, on the language code, so a default language "tr"
        // selects allUsers and "en" selects foreignUsers.
        if (language.contains("tr")) {
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/allUsers");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/foreignUsers");
        }
    }

    private final void accept1(String it) {
    }
}
