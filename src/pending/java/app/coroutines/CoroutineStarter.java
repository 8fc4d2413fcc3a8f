/*
 * Starts a coroutine from a two-argument function. It builds an unintercepted continuation for the
 * receiver and completion, wraps it with interception, and resumes it once with Unit through the
 * cancellable runner.
 */
package app.coroutines;

import continuations.CoroutineContinuation;

import dispatch.CoroutineRunner;

import interception.InterceptedContinuation;

import intrinsics.CoroutineBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.CoroutineUtils;
import result.ResultWrapper;

public abstract class CoroutineStarter {
    public static void runCoroutine(Function2 function, CoroutineContinuation receiver, CoroutineContinuation completion) {
        // One try covers creation, interception and the first resume, so a throwable from any of
        // these steps reaches the completion as a failure result and is also rethrown to the
        // caller.
        try {
            InterceptedContinuation intercepted = CoroutineBuilders.intercepted(CoroutineBuilders.createUnintercepted(receiver, completion, function));
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            CoroutineRunner.resumeCancellable(intercepted, Unit.INSTANCE, null);
        } catch (Throwable error) {
            // Report the failure to the completion before rethrowing
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            completion.resumeWith(CoroutineUtils.createFailure(error));
            throw error;
        }
    }
}
