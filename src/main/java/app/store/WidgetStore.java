package app.store;

import com.daltetia.android.domain.usecase.common.MCQuote;

import java.util.Map;

import kotlin.Pair;
import app.widget.WidgetDimensions;
import kotlin.coroutines.Continuation;

public interface WidgetStore {

    /**
     * Raw Map, so entry types are unchecked; updateWidgetSize writes with an int id and a String
     * value.
     */
    Map getWidgetsSizeMap();

    void updateWidgetSize(int widgetId, String value);

    void updateWidgetsSizeMap(Map map);

    void clear();

    Object setDailyMap(Map value, Continuation<? super Boolean> cont);

    Object dailyMap(Continuation<? super Map> cont);

    Object setDailyQuote(MCQuote value, Continuation<? super Boolean> cont);

    Object dailyQuote(Continuation<? super MCQuote> cont);

    /**
     * Size is a pair of Integers whose order this interface does not fix.
     */
    Object setWidgetCellDimensions(WidgetDimensions widgetId, Pair<Integer, Integer> size, Continuation<? super Boolean> cont);

    Object getWidgetCellDimensions(WidgetDimensions widgetId, Continuation<? super Pair<Integer, Integer>> cont);
}
