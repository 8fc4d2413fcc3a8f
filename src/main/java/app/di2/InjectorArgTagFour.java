/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 22.
 */
package app.di2;

public abstract class InjectorArgTagFour {

}
