package app.request;

import app.graphql.BecomeMutation;

import com.bumptech.glide.d_2;

/**
 * Subclasses supply createResult; build and a() are final here.
 */
public abstract class ResultBuilder extends d_2 {
    public abstract BecomeMutation createResult();

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final Object build() {
        return createResult();
    }
}
