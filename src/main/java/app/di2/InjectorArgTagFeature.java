package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 13, FeatureFragmentConstants (InjectorFactory selector 13).
 */
public abstract class InjectorArgTagFeature {
}
