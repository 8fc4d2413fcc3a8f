package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 4, SingleDetailsBSFragment (InjectorFactory selector 4).
 */
public abstract class InjectorArgTagSingleDetailsSheet {
}
