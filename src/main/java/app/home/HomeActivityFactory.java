/*
 * Holds one HomeActivity reference, fixed at construction and exposed as a public final field.
 */
package app.home;

import com.daltetia.android.screen.home.HomeActivity;

public final class HomeActivityFactory
{
	public HomeActivityFactory(HomeActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public final HomeActivity activity;
}
