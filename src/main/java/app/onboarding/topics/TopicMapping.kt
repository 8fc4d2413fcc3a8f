package app.onboarding.topics

import android.view.View
import android.view.ViewGroup
import app.items.ItemViewFactory
import app.items2.UIOBTopicItem
import app.items2.UITopicItem
import app.mapper.UiModelMapperFactory
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCTopic
import ui.display.DeviceScreen

/**
 * The topics as the onboarding topic screen's tiles, in order, none of them picked yet (the
 * topic's position is its index in the collection).
 */
@Suppress("UNUSED_TYPE_PARAMETER")
fun <F : MCTopic, T : UITopicItem> List<F>.mapList(): List<UITopicItem> = mapIndexed { i, topic ->
    UIOBTopicItem(
        topic.id,
        topic.title,
        topic.color,
        topic.subTitle,
        topic.halfWidthCardImage.url,
        false,
        topic.inlineTitle,
        topic.deepLink,
        CollectionMetadata("", "", 0, i),
    )
}

/** The topic screen's content: its question as the title, no description, and the [items] tiles. */
fun UiModelMapperFactory.map(response: TopicsResponse, items: () -> List<UITopicItem>): UIOBResponse =
    UIOBResponse(stringResources.getFormattedString(R.string.select_topic_title), null, items())

/** The tile showing this topic, sized for the screen of [parent]; the tile stands for the topic when picked. */
fun UITopicItem.createRadioButtonView(parent: ViewGroup): View =
    ItemViewFactory(parent.context, DeviceScreen(parent.resources.displayMetrics)).createTopicItem(this)
