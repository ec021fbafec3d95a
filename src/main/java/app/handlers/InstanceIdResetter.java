/*
 * Provides two shared consumers for a one-item Rx chain. SUBSCRIBE runs as the side effect that
 * deletes the Firebase instance id. IGNORE is the final subscriber and drops the emitted value.
 * Both cast the input to String, so the stream must carry strings or null.
 */
package app.handlers;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.functions.Consumer;

/**
 * Consumer whose case 0 works on the Firebase instance id and whose case 1 ignores its input.
 */
public final class InstanceIdResetter<T> implements Consumer {
        public static final InstanceIdResetter SUBSCRIBE = new InstanceIdResetter<>(0);
        public static final InstanceIdResetter IGNORE = new InstanceIdResetter<>(1);

        public InstanceIdResetter(int switchingField) {
            super();
            caseId = switchingField;
        }

        public final int caseId;

        @Override
        public final void accept(Object o) {
            try {
                // Any Throwable below, including a checked one from deleteInstanceId or a
                // ClassCastException from the casts, is caught and rethrown with its original
                // type.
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
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The string argument is not read; it only triggers the deletion.
         */
        private final void accept0(String it) throws Exception {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        }

        private final void accept1(String it) {
        }

        /** Rethrows {@code thrown} unchanged, even if it is a checked exception. */
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }
