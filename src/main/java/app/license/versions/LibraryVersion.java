/*
 * Immutable value pairing a library name with a version. Both strings must be non-null, and
 * equality, hash and text are all derived from the two fields. That lets instances serve as keys
 * or set members, where equal name/version pairs collapse to one entry.
 */
package app.license.versions;

public final class LibraryVersion extends Library {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked first, so if both arguments are null the exception message names
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Library) {
            Library other = (Library) o;
            return this.libraryName.equals(((LibraryVersion) other).libraryName) && this.version.equals(((LibraryVersion) other).version);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The name hash is XORed with the constant and then multiplied, which places it apart from
        // the version hash XORed in last; the product wraps on int overflow. Name "a" (hash 97)
        // gives 97 ^ 1000003 = 999970 before the multiply.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
