/*
 * Implements mt.a_2 and keeps the HomeActivity given at construction in a public final field.
 */
package app.home;

import com.daltetia.android.screen.home.HomeActivity;

public final class HomeActivityBinder implements mt.a_2 {

    public final HomeActivity activity;

    public HomeActivityBinder(HomeActivity activity) {
        this.activity = activity;
    }
}
