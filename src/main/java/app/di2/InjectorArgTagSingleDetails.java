package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 5, SingleDetailsFragment (InjectorFactory selector 5).
 */
public abstract class InjectorArgTagSingleDetails {
}
