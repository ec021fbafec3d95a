/*
 * Joins each library into a "name/version" token, with tokens separated by single spaces. Tokens
 * follow the set's iteration order, so libraries a/1 and b/2 give "a/1 b/2".
 */
package app.license.versions;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionList implements LibraryInfo {

    public LibraryVersionList(Set<Library> libraries, LibraryRegistry registry) {
        StringBuilder builder = new StringBuilder();
        Iterator<Library> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            Library library = iterator.next();
            builder.append(library.getLibraryName());
            builder.append('/');
            builder.append(library.getVersion());
            // The separator is added only when another entry follows, so there is no trailing
            // space and an empty set yields "".
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        // the joined "name/version" list is built but not kept
        builder.toString();
    }
}
