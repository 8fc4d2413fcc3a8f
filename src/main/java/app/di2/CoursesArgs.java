package app.di2;

/**
 * Empty: its type on a null argument picks a SwitchingInjector constructor (ComponentFactory).
 */
public abstract class CoursesArgs {}
