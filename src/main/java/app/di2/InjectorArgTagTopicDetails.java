package app.di2;

/**
 * Empty marker; its overload selects SelveVexBinding case 11, TopicDetailsFragment (InjectorFactory selector 11).
 */
public abstract class InjectorArgTagTopicDetails {
}
