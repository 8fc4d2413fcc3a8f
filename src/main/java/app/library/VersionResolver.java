package app.library;

import android.content.Context;

/**
 * Mechanism to resolve a library version from a {@link Context}.
 */
public interface VersionResolver {

    /** Resolve a version to present in a library version. */
    public String resolveVersion(Context c);
}
