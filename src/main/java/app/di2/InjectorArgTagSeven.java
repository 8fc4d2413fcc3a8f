/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 13.
 */
package app.di2;

public abstract class InjectorArgTagSeven {

}
