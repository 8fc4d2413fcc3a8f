/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 12.
 */
package app.di2;

public abstract class InjectorArgTagTwelve {

}
