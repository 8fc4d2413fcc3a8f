/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 24.
 */
package app.di2;

public abstract class InjectorArgTagOne {

}
