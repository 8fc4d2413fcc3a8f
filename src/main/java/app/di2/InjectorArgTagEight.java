/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 27.
 */
package app.di2;

public abstract class InjectorArgTagEight {

}
