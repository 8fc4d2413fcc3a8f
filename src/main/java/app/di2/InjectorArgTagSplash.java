package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 8, SplashScreenFragment (InjectorFactory selector 8).
 */
public abstract class InjectorArgTagSplash {
}
