/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 17.
 */
package app.di2;

public abstract class InjectorArgTagFive {

}
