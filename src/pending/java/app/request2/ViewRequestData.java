/*
 * RequestData holding a single View, set once at construction.
 */
package app.request2;

import android.view.View;

public final class ViewRequestData implements RequestData {
    public final View view;

    public ViewRequestData(View view) {
        this.view = view;
    }
}
