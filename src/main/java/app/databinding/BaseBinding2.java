/*
 * Abstract binding base whose constructor passes its three arguments straight to the superclass.
 */
package app.databinding;

import android.view.View;

public abstract class BaseBinding2 extends f4.e_2 {

	public BaseBinding2(View view, int i, Object obj) {
		super(view, i, obj);
	}
}
