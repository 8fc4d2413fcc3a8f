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
