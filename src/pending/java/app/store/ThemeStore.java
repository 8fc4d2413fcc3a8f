package app.store;

import app.coroutines.Continuation2;

public interface ThemeStore {

    Object theme(Continuation2<? super String> cont);

    /**
     * The Boolean result comes through cont, not the Object return type.
     */
    Object setTheme(String theme, Continuation2<? super Boolean> cont);

}
