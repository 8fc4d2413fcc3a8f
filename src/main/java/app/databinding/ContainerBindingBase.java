/*
 * Binding base that hands the root view, local field count and parent to f4.e_2, and keeps a
 * container view group and a data object.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContainerBindingBase extends f4.e_2 {

	public final ViewGroup container;

	public final Object data;

	public ContainerBindingBase(Object parent, View root, int localFieldCount, ViewGroup containerLayout, Object containerData) {
		super(root, localFieldCount, parent);
		container = containerLayout;
		data = containerData;
	}

}
