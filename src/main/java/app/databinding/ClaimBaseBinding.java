/*
 * Base binding whose constructor hands only the root view and binding component on to its
 * superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

public abstract class ClaimBaseBinding extends f4.e_2 {

	public ClaimBaseBinding(Object _bindingComponent, View _root, Button _claimButton) {
		super(_root, 0, _bindingComponent);
	}
}
