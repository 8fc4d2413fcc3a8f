package app.store;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ThemeStore {

    Object theme(Continuation<? super Flow<String>> cont);

    /**
     * The result (Unit: the store answers nothing) comes through cont, not the Object return type.
     */
    Object setTheme(String theme, Continuation<? super kotlin.Unit> cont);

}
