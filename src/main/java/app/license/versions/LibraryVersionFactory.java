/*
 * Firebase component factory that collects every Library registered in the container and hands
 * them, with the shared registry, to a new LibraryVersionList. The stateless factory is exposed as
 * one reusable INSTANCE.
 */
package app.license.versions;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionFactory implements ComponentFactory<LibraryInfo> {
    public static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    @Override
    public LibraryInfo create(ComponentContainer container) {
        Set<Library> libraries = container.setOf(Library.class);
        return new LibraryVersionList(libraries, LibraryRegistry.getInstance());
    }
}
