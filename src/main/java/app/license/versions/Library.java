/*
 * Abstract source of a library's name and its version string.
 */
package app.license.versions;

public abstract class Library {

    public abstract String getLibraryName();

    public abstract String getVersion();

}
