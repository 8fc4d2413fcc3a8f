package zb

import android.content.Context
import android.widget.RemoteViews
import com.bumptech.glide.request.target.AppWidgetTarget
import com.daltetia.android.R

/**
 * Glide's [AppWidgetTarget] for one widget's image: the bitmap, loaded at [width] x [height], goes into the
 * widget's background image view of [remoteViews] (the view WidgetImageTarget fills) and the widget is updated.
 */
class a_2(context: Context, width: Int, height: Int, remoteViews: RemoteViews, appWidgetId: Int) :
    AppWidgetTarget(context, width, height, R.id.background, remoteViews, appWidgetId)
