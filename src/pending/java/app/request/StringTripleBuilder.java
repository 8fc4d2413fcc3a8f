package app.request;

import app.data2.GifAdapter;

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
        // Each field goes through GifAdapter.wrapSource, in order first, second, third.
        return new UpdateUserMutation(GifAdapter.wrapSource(this.first), GifAdapter.wrapSource(this.second), GifAdapter.wrapSource(this.third));
    }
}
