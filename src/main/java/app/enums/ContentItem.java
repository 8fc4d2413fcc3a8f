/*
 * Holds a content record whose final fields are fixed at construction while the rest stay public
 * and writable afterwards. The only constructor sets title, entries, expanded, selected and pinned
 * from its arguments and flag bits, and leaves every other field null.
 */
package app.enums;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.profile.AgeRange;

public class ContentItem {

    public final Boolean expanded;

    public final boolean pinned;

    public final List tags;

    public final Date updatedAt;

    public final List items;

    public final String code;

    public Experience settings;

    public Gender state;

    public WorkStage meta;

    public Map attributes;

    public List links;

    public AgeRange rating;

    public TimeOfDay owner;

    public List entries;

    public String title;

    public Boolean selected;

    public Date createdAt;

    /**
     * Bits of {@code flags} pick the default value of each argument instead
     * of the given one; all other fields start out empty.
     */
    public ContentItem(String title, ArrayList entries, int flags) {
        // Expanded and selected stay null unless their bit is set, so this constructor can never
        // produce expanded TRUE or selected FALSE; for example, flags 5 (bits 1 and 4) gives a
        // null title, selected TRUE, expanded null, pinned false and entries kept as passed.
        Boolean expandedValue = (flags & 2) != 0 ? Boolean.FALSE : null;
        Boolean selectedValue = (flags & 4) != 0 ? Boolean.TRUE : null;
        String titleValue = (flags & 1) != 0 ? null : title;
        boolean pinnedValue = (flags & 8) != 0;
        // Bit 0x200 drops the passed entries; bits 0x10 through 0x100 are not read here.
        ArrayList entriesValue = (flags & 0x200) != 0 ? null : entries;
        this.title = titleValue;
        this.expanded = expandedValue;
        this.selected = selectedValue;
        this.pinned = pinnedValue;
        this.tags = null;
        this.owner = null;
        this.createdAt = null;
        this.updatedAt = null;
        this.items = null;
        this.entries = entriesValue;
        this.code = null;
        this.settings = null;
        this.state = null;
        this.meta = null;
        this.attributes = null;
        this.links = null;
        this.rating = null;
    }
}
