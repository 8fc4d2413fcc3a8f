/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 23.
 */
package app.di2;

public abstract class InjectorArgTagTen {

}
