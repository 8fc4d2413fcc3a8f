package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 7, SleepTimerBottomSheet (InjectorFactory selector 7).
 */
public abstract class InjectorArgTagSleepTimer {
}
