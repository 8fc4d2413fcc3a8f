/*
 * Empty abstract tag; SwitchMembersInjector's overload taking it sets selector 8.
 */
package app.di2;

public abstract class InjectorArgTagEleven {

}
