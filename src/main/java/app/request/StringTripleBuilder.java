package app.request;

import com.apollographql.apollo3.api.Optional;

import app.graphql.UpdateUserMutation;

import app.interop.InteropUtils;

/**
 * Holds three strings and makes a new UpdateUserMutation from them on each build.
 */
public final class StringTripleBuilder extends InteropUtils {
    public final String first;
    public final String second;
    public final String third;

    public StringTripleBuilder(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object build() {
        // Each field goes through Optional.presentIfNotNull (null is sent as absent), in order first, second, third.
        return new UpdateUserMutation(Optional.presentIfNotNull(this.first), Optional.presentIfNotNull(this.second), Optional.presentIfNotNull(this.third));
    }
}
