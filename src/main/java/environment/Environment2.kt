package environment

/**
 * The environment the app runs against, handed to the use cases that read or change the server
 * settings (the dev console's, the curating one). The component builds it with no arguments
 * (`Environment2()`); no caller reads anything from it.
 */
class Environment2
