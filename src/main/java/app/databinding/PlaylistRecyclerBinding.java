/*
 * Keeps one playlist list as a final field the constructor sets once, passing the root and
 * component on to the superclass.
 */
package app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import f4.e_2;

/**
 * Base of a layout holding one playlist list.
 */
public abstract class PlaylistRecyclerBinding extends e_2 {

    public final RecyclerView itemPlaylistRecyclerView;

    public PlaylistRecyclerBinding(Object bindingComponent, View root, RecyclerView itemPlaylistRecyclerView) {
        super(root, 0, bindingComponent);
        this.itemPlaylistRecyclerView = itemPlaylistRecyclerView;
    }
}
