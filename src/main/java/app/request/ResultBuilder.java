package app.request;

import app.graphql.BecomeMutation;

import app.interop.InteropUtils;

/**
 * Subclasses supply createResult; build and isReady() are final here.
 */
public abstract class ResultBuilder extends InteropUtils {
    public abstract BecomeMutation createResult();

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final Object build() {
        return createResult();
    }
}
