/*
 * Value type whose constructor rejects a null name or version, so equals, hashCode and toString
 * can dereference both fields without checks.
 */
package app.library;

/**
 * Immutable information about a library name and version.
 */
public final class LibraryVersion {

    /** Library name. */
    public final String libraryName;

    /** Version of the library. */
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked first, so a call with both arguments null reports "Null
        // libraryName".
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this computes ((nameHash ^ 0xf4243) * 1000003)
        // ^ versionHash.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as "LibraryVersion{libraryName=core, version=2.0}".
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
