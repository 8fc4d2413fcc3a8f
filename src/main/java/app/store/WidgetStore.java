/*
 * Contract for widget persistence: a map from widget id to a size string, updated one entry at a
 * time or whole. It also has suspending setters, with StateFlow getters, for the per-time-of-day
 * daily items and the daily quote, and per-widget cell dimensions stored as Double pairs.
 */
package app.store;

import com.daltetia.android.domain.usecase.common.MCQuote;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import app.enums.TimeOfDay;
import com.daltetia.android.domain.usecase.common.MCWidgetDailyItem;
import kotlinx.coroutines.flow.StateFlow;
import app.widget.WidgetDimensions;
import kotlin.coroutines.Continuation;

public interface WidgetStore {

    Map<Integer, String> getWidgetsSizeMap();

    void updateWidgetSize(int widgetId, String value);

    void updateWidgetsSizeMap(Map<Integer, String> map);

    void clear();

    Object setDailyMap(Map<TimeOfDay, MCWidgetDailyItem> value, Continuation<? super Unit> cont);

    Object dailyMap(Continuation<? super StateFlow<?>> cont);

    Object setDailyQuote(MCQuote value, Continuation<? super Unit> cont);

    Object dailyQuote(Continuation<? super StateFlow<?>> cont);

    /**
     * Size is a pair of Doubles whose order this interface does not fix; null clears it.
     */
    Object setWidgetCellDimensions(WidgetDimensions widgetId, Pair<Double, Double> size, Continuation<? super Unit> cont);

    /**
     * The pair comes back through cont, following the Kotlin suspend convention for the Object
     * return.
     */
    Object getWidgetCellDimensions(WidgetDimensions widgetId, Continuation<? super Pair<Double, Double>> cont);
}
