/*
 * Minimal base that passes root, index and component unchanged to its superclass.
 */
package app.databinding;

import android.view.View;

import f4.e_2;

public abstract class AbstractViewBinding extends e_2 {
    public AbstractViewBinding(View root, int index,Object component){
        super(root, index, component);
    }
}
