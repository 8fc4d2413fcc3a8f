package app.di2;

/**
 * Empty: its type on a null argument picks a SwitchMembersInjector constructor (KindedProcessor).
 */
public abstract class SelectAgeRangeMarker {}
