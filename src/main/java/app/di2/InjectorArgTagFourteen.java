/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 5.
 */
package app.di2;

public abstract class InjectorArgTagFourteen {

}
