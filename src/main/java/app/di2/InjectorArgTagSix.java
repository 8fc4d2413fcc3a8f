/*
 * Empty abstract tag; InjectorFactory casts null to it to choose a SelveVexBinding overload.
 */
package app.di2;

public abstract class InjectorArgTagSix {

}
