/*
 * Reacts to taps in a metrics history calendar. Every tap first goes to the holder's
 * HistoryItemHandler. For a day entry, the listener then refills the holder's daily adapter and
 * fills the card below the calendar with that day's date and mood check-in, or with an empty
 * state. Month changes go straight to the same handler. The listener casts the holder's source to
 * HistoryItemHandler and its adapter to the daily adapter, so it needs a holder built by the
 * calendar constructor.
 */
package app.adapter

import android.view.View
import feed.FeedAdapter as DailyActivityAdapter
import app.databinding.CalendarBinding2
import app.history.HistoryItemHandler
import app.imageload.loadImageInto
import app.feed.FeedItem
import app.ui.timeline.TimelineCallback
import app.ui.timeline.UiDateItem
import com.daltetia.android.R
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat

class CalendarDayListener(
    private val holder: MetricsViewHolder,
    private val binding: CalendarBinding2,
) : TimelineCallback {
    override fun onItemClick(item: FeedItem) {
        val source = holder.source
        (source as HistoryItemHandler).onItemClick(item)
        val dateItem = item as? UiDateItem ?: return
        val adapter = holder.adapter as DailyActivityAdapter
        val dailyMetrics = dateItem.date
        // A day without metrics gets an empty list, which clears the previous day's items instead
        // of leaving them on screen.
        adapter.updateItems((dailyMetrics?.collectionItems ?: emptyList()) as List<FeedItem>)
        val monthText = binding.monthText
        val date = dateItem.content

        val footerText = binding.footerText
        val subtitleText = binding.descriptionText
        val cardView = binding.cardView
        val shareIcon = binding.shareIcon
        val titleText = binding.titleText
        val iconImage = binding.iconImage
        // In an English locale, a Tuesday that falls on 5 March prints as "Tuesday March 5". A
        // missing date leaves the month text empty.
        val formattedDate =
            if (date != null) DateTimeFormat.forPattern("EEEE MMMM d").print(date) else null
        monthText.setText(formattedDate ?: "")
        val userDailyMetrics = dailyMetrics?.userDailyMetrics
        val moodCheckIn = userDailyMetrics?.mood

        if (moodCheckIn != null) {
            cardView.setVisibility(View.VISIBLE)
            val emotionImage = moodCheckIn.emotionImage
            val imageUrl = emotionImage.url
            loadImageInto(imageUrl, iconImage, theme = holder.theme)
            subtitleText.setText(moodCheckIn.emotion)
            // A comment that is empty or only whitespace hides both the comment text and the share
            // icon.
            if (!moodCheckIn.comment.isBlank()) {
                shareIcon.setVisibility(View.VISIBLE)
                titleText.setVisibility(View.VISIBLE)
                titleText.setText(moodCheckIn.comment)
            } else {
                shareIcon.setVisibility(View.GONE)
                titleText.setVisibility(View.GONE)
            }
            footerText.setVisibility(View.GONE)
        } else {
            // With no mood check-in, the card and comment are hidden, and the description shows
            // the no-activity string with the footer made visible.
            cardView.setVisibility(View.GONE)
            shareIcon.setVisibility(View.GONE)
            titleText.setVisibility(View.GONE)
            subtitleText.setText(R.string.no_activity_title)
            footerText.setVisibility(View.VISIBLE)
        }
    }

    override fun onItemSelected(monthAndYear: YearMonth) {
        val source = holder.source
        (source as HistoryItemHandler).onItemSelected(monthAndYear)
    }
}
