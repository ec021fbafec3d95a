package app.license.versions;

/**
 * The versions of the libraries in use; LibraryVersionList is the one kind.
 */
public interface LibraryInfo {
}
