/*
 * Observer of LoginResult values that ignores every emission, error and completion.
 */
package app.home

import auth.LoginResult
import reactive.BaseObserver

class WidgetDataSubscriber : BaseObserver<LoginResult>() {

    override fun onNext(t: LoginResult) = Unit
    override fun onError(e: Throwable) = Unit
    override fun onComplete() = Unit

}
