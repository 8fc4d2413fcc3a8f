package schedulers

/** The main-thread [ObserverThread] the application component hands to use cases. */
class AndroidSchedulers : ObserverThread()
