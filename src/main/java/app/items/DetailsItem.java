package app.items;

import app.items2.ContentType;
import app.model3.Playback;

import java.util.ArrayList;

/**
 * Passes all six arguments unchanged, in order, to SectionItem.
 */
public final class DetailsItem extends SectionItem {
    public DetailsItem(String title, ContentType subtitle, Playback icon, ArrayList samples, String category, String title2) {
        super(title, subtitle, icon, samples, category, title2);
    }

    /** The detail mappers' form: the rows built as a list, and whether the content is locked. */
    public DetailsItem(String title, ContentType type, Playback action, java.util.List<?> items, String buttonText, boolean locked, String defaultVariant) {
        super(title, type, action, items, buttonText, locked, defaultVariant);
    }
}
