package app.library;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Summary of {@link LibraryVersion library versions}, formatted as a
 * whitespace delimited list of LibraryName/Version entries. For example:
 * {@code "gax/1.2.3 gapic/3.2.1"}.
 */
public final class LibraryVersionSummary {

    /**
     * Fixed at construction. Route entries are formatted again on each describe call.
     */
    public final String description;
    public final RouteRegistry provider;

    /**
     * @param versions used to generate the information in this summary
     */
    public LibraryVersionSummary(Set<LibraryVersion> versions, RouteRegistry provider) {

        this.description = formatVersions(versions);
        this.provider = provider;
    }

    /** Describe the informed library versions. */
    public String describe() {

        RouteRegistry registry = provider;
        Set<LibraryVersion> routes;

        // Uses the registry's route set as the lock. A null provider fails here with
        // NullPointerException.
        synchronized (registry.routes) {

            routes = Collections.unmodifiableSet(registry.routes);
        }

        if (routes.isEmpty()) {

            // If the provider has no routes, then omit to use them in the description
            return description;
        }

        // Route entries follow the base entries after one space. An empty base description still
        // gives a leading space.
        String serialized = formatVersions(registry.getRoutes());

        return description + " " + serialized;
    }

    /**
     * Format versions as a whitespace delimited list of library name/version
     * entries. For example: {@code "gax/1.2.3 gapic/3.2.1"}.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {

        // An empty set yields "". Order follows the set's iterator. Spaces inside names or
        // versions would blur the entry boundaries.
        StringBuilder builder = new StringBuilder();

        Iterator<LibraryVersion> iterator = versions.iterator();

        while (iterator.hasNext()) {

            LibraryVersion instance = iterator.next();

            builder.append(instance.libraryName);
            builder.append('/');
            builder.append(instance.version);

            // Puts a space only between entries, never a trailing one.
            if (iterator.hasNext()) {

                builder.append(' ');
            }
        }

        return builder.toString();
    }
}
