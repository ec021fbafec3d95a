package app.license.versions;

import d.f.c.c.a_2;
import d.f.c.c.i_2;

import java.util.Set;

/**
 * Holds no state, so the single INSTANCE can be shared by every caller.
 */
public final class LibraryVersionFactory implements i_2 {
    public static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    @Override
    public Object a(a_2 container) {
        // Each call builds a new list from the set of Library values the container returns.
        Set<Library> libraries = container.c(Library.class);
        return new LibraryVersionList(libraries, LibraryRegistry.getInstance());
    }
}
