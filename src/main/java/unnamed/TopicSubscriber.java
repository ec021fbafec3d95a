package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import h.b.b.g_2;

import java.util.Locale;

/**
 * Consumer whose case 0 subscribes to a topic chosen by the device language and whose case 1 ignores its input.
 */
public final class TopicSubscriber<T> implements f.b.d.b_2 {
    /**
     * Shared instances for the two cases. Neither case reads its input, so any string works as a
     * trigger.
     */
    public static final TopicSubscriber SUBSCRIBE = new TopicSubscriber<>(0);
    public static final TopicSubscriber IGNORE = new TopicSubscriber<>(1);

    public TopicSubscriber(int switchingField) {
        super();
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
                // Any caseId other than 0 or 1 raises a NullPointerException.
                throw null;
        }
    }

    private final void accept0(String it) {
        String s = (String) it;
        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        g_2.a((Object) instanceID, "FirebaseInstanceId.getInstance()");
        instanceID.d();
        Locale currentLanguage = Locale.getDefault();
        g_2.a((Object) currentLanguage, "Locale.getDefault()");
        String language = currentLanguage.getLanguage();
        g_2.a((Object) language, "Locale.getDefault().language");
        // contains matches any language code that has "tr" anywhere in it, not only one equal to
        // "tr".
        if (language.contains("tr")) {
            d.f.c.i.a_2.a().a("/topics/allUsers");
        } else {
            d.f.c.i.a_2.a().a("/topics/foreignUsers");
        }
    }

    private final void accept1(String it) {
        String str = (String) it;
    }
}
