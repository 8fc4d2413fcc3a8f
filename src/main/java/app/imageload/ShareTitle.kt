package app.imageload

import app.wrap.StringResources
import com.daltetia.android.R
import content.model.ContentItem
import content.model.ShareType
import java.util.Locale

/**
 * The title a share of [item] goes out with: "Share this <type>", the type's name lowercased with
 * the default locale, as the content mappers word their share titles.
 */
fun getShareTitle(item: ContentItem, stringResources: StringResources, type: ShareType): String =
    stringResources.getFormattedString(arrayOf(type.name.lowercase(Locale.getDefault())), R.string.share_title_stub)

/** What a share is about as the share modal's title names it: the type's name lowercased, as in [getShareTitle]. */
fun shareTypeLabel(type: ShareType, stringResources: StringResources): String = type.name.lowercase(Locale.getDefault())
