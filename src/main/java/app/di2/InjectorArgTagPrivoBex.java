package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 5, PrivoBexFragment (InjectorFactory selector 5).
 */
public abstract class InjectorArgTagPrivoBex {
}
