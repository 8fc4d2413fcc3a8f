package app.di2;

/**
 * Empty marker; InjectorFactory passes a null of it for ZalbeNixFragment.
 */
public abstract class InjectorArgTagSix {

}
