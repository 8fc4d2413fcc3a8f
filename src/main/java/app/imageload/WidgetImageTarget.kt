/*
 * Draws a loaded bitmap into the background image of a home-screen widget's RemoteViews and pushes
 * the updated views to the widget with the given id.
 */
package app.imageload

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.imagelistener.ImageReadyListener
import com.bumptech.glide.load.DataSource as LoadSource
import com.daltetia.android.R

class WidgetImageTarget(val views: RemoteViews, val context: Context, val appWidgetId: Int) : ImageReadyListener<Bitmap> {

    override fun onLoaded(resource: Bitmap, model: Any, dataSource: LoadSource) {
        // Changing RemoteViews shows nothing until updateAppWidget sends them.
        views.setImageViewBitmap(R.id.background, resource)

        // Instruct the widget manager to update the widget.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }
}
