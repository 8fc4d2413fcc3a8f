package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 10, TieredSubscriptionFragment (InjectorFactory selector 10).
 */
public abstract class InjectorArgTagTieredSubscription {
}
