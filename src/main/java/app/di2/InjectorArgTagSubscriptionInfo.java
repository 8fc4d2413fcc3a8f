package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 9, SubscriptionInfoFragment (InjectorFactory selector 9).
 */
public abstract class InjectorArgTagSubscriptionInfo {
}
