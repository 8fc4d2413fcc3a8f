package session

import app.signup.AuthResult
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/** Tells of the signed-in session's changes: [sessionChanges] emits each session the app is given. */
class SessionProvider {
    val sessionChanges: Subject<AuthResult> = PublishSubject.create()
}
