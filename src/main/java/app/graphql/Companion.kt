package app.graphql

/**
 * The app module of the application component: the component is built with it and hands it to
 * the module providers (app.modules) that build the app-wide objects (context, logger, feature
 * flags, device properties, theme, billing, ...). Those providers build each object themselves, so
 * the module holds nothing; it only marks which bindings come from it.
 */
class Companion
