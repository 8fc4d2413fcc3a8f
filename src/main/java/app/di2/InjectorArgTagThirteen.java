/*
 * Empty abstract class with no members; being abstract, it cannot be instantiated directly.
 */
package app.di2;

public abstract class InjectorArgTagThirteen {

}
