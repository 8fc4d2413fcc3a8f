package dagger.hilt.android.lifecycle

/**
 * STAND-IN for Hilt's marker (Hilt is not served here, and the app's ViewModels are built by its
 * dagger-android component through `app/viewmodel/ViewModelFactory`): it marks a ViewModel built
 * with an injected constructor and does nothing else.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltViewModel
