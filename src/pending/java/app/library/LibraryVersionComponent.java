/*
 * Source must match kind, a VersionResolver for kind 0 and a Binding for any other kind, otherwise
 * the cast in create throws ClassCastException. The fields are final, so the path a component
 * takes is fixed when it is built.
 */
package app.library;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.widget.u3_2;

import component.Binding;
import component.Factory;

/**
 * Kind 0 resolves a {@link LibraryVersion} through a {@link VersionResolver};
 * any other kind delegates to a binding's factory inside a trace section.
 */
public final class LibraryVersionComponent implements Factory {

    public final int kind;
    public final String name;
    public final Object source;

    public LibraryVersionComponent(String name, Object source, int kind) {

        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public Object create(u3_2 context) {

        switch (kind) {

            case 0: {

                VersionResolver resolver = (VersionResolver) source;

                Context c = (Context) context.a(Context.class);
                // A null result here makes the LibraryVersion constructor throw
                // NullPointerException.
                String entity = resolver.resolveVersion(c);

                return new LibraryVersion(name, entity);
            }

            default: {

                Binding marker = (Binding) source;

                try {

                    // The name labels the trace section, so each component's factory time appears
                    // under its own name.
                    Trace.beginSection(name);

                    return marker.factory.create(context);
                }

                finally {

                    // Running in finally closes the section even when the factory throws, keeping
                    // begin and end calls paired on this thread.
                    Trace.endSection();
                }
            }
        }
    }
}
