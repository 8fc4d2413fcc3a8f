/*
 * Declares the two completion hooks for a call: a failure with its IOException, or a response.
 */
package net.elvilio;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponseContext response);
}
