package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 6, SleepFragmentDescriptor (InjectorFactory selector 6).
 */
public abstract class InjectorArgTagSleep {
}
