/*
 * Lazily creates one shared registry and publishes it through a volatile field, using
 * double-checked locking.
 */
package app.license.versions;

import java.util.HashSet;

public class LibraryRegistry {

    public static volatile LibraryRegistry instance = null;

    public LibraryRegistry() {
        new HashSet<>();
    }

    public static LibraryRegistry getInstance() {
        LibraryRegistry registry = instance;
        if (registry == null) {
            synchronized (LibraryRegistry.class) {
                // The field is read again under the lock, so two threads that both saw null do not
                // each create and publish a registry.
                registry = instance;
                if (registry == null) {
                    registry = new LibraryRegistry();
                    instance = registry;
                }
            }
        }

        return registry;
    }

}
