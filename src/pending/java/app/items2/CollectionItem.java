/*
 * A concrete section item that forwards all seven constructor arguments unchanged to
 * SectionItemBase, adding no state or behaviour of its own.
 */
package app.items2;

import com.daltetia.android.domain.usecase.common.CollectionMetadata;

public final class CollectionItem extends SectionItemBase {
    public CollectionItem(String title, String subtitle, String imageUrl, CollectionMetadata metadata, String segmentsUrl, boolean isMediaPlaceholder, boolean shouldTrackContentProperties) {
        super(title, subtitle, imageUrl, metadata, segmentsUrl, isMediaPlaceholder, shouldTrackContentProperties);
    }
}
