package display

/** Whether the screen is a tablet's, as a property (the bundle mappers read it so). */
val DisplayInfo.isTablet: Boolean get() = isTablet()
