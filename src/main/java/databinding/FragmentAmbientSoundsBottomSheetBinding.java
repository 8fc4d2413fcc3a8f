/*
 * Describes a bottom-sheet layout with one included layout in slot 2 under view 1 and other views
 * in id slots 3–10. The public constructor receives every view already resolved and passes them
 * straight to the superclass; it does not read the static tables, tag the root or call j1. The
 * included multiSelectLayout follows this binding through every call: j1 marks both dirty, i1
 * checks this flag and then the include, and e1 clears this flag and then calls f1 on the include.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.daltetia.android.R;
import d9.u_2;

public final class FragmentAmbientSoundsBottomSheetBinding extends NestedScrollLayoutBinding {
    /**
     * Sized 11, one above slot 10, the highest slot named in either table.
     */
    public static final u_2 includes = new u_2(11);
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // The ambient sounds group layout is included at index 2 inside view 1.
        String[] il = new String[]{"layout_ambient_sounds_group"};
        includes.W(1, new int[]{2}, new int[]{R.layout.layout_ambient_sounds_group}, il);
        viewIds.put(R.id.nested_scroll_view, 3);
        viewIds.put(R.id.scroll_container, 4);
        viewIds.put(com.appsflyer.R.id.title, 5);
        viewIds.put(R.id.description, 6);
        viewIds.put(R.id.button_container, 7);
        viewIds.put(R.id.volume_title, 8);
        viewIds.put(R.id.volume, 9);
        viewIds.put(R.id.button, 10);
    }
    /**
     * It has no initializer, so it starts at 0 and i1 depends only on multiSelectLayout until j1
     * first runs.
     */
    public long dirtyFlags;

    public FragmentAmbientSoundsBottomSheetBinding(Object activity, View root, LinearLayoutCompat buttonContainer, Button button, LinearLayout scrollContainer, TextView volumeTitle, NestedScrollView nestedScrollView, MultiSelectBinding multiSelectLayout, LinearLayout recyclerList, TextView description, AppCompatSeekBar volume, TextView title) {
        super(activity, root, buttonContainer, button, scrollContainer, volumeTitle, nestedScrollView, multiSelectLayout, recyclerList, description, volume, title);
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	// 2 is 1 shifted left by 1, one past the single include.
        	dirtyFlags = 2L;
        }
        multiSelectLayout.j1();
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
        // multiSelectLayout must be non-null whenever j1, e1 or i1 runs; none of them checks it.
        multiSelectLayout.f1();
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	if (dirtyFlags != 0L) return true;
        }
        if (multiSelectLayout.i1()) return true;
        return false;
    }
}
