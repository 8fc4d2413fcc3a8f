/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 4.
 */
package app.di2;

public abstract class InjectorArgTagTwo {

}
