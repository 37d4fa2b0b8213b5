/*
 * A continuation base that keeps a coroutine context, either passed in or taken from the
 * completion continuation, and releases any intercepted continuation it holds. getContext requires
 * that context to be non-null. releaseIntercepted waits until the intercepted continuation's slot
 * is no longer claimed, releases a reusable cancellable found there, and then always stores the
 * shared released marker.
 */
package coroutines.internal;

import cancellation.ReusableCancellable;

import dispatch.ReusableContinuation;
import dispatch.SlotMarkers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptedContinuation extends BaseContinuation {
    public final CoroutineContext _context;
    public transient Continuation intercepted;

    public InterceptedContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation);
        _context = context;
    }

    public InterceptedContinuation(Continuation continuation) {
        // A null completion gives a null context, which getContext then rejects.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = _context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = intercepted;
        if (continuation != null && continuation != this) {
            // Requires an interceptor in the context; if none is present, the call fails here.
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(interceptor);
            // Any intercepted continuation other than this one is cast to ReusableContinuation.
            // The loop below spins without yielding until another thread moves the slot off
            // CLAIMED.
            ReusableContinuation reusable = (ReusableContinuation) continuation;
            // spin while the reusable slot is claimed by another thread
            do {
            } while (ReusableContinuation.slotUpdater.get(reusable) == SlotMarkers.CLAIMED);
            Object obj = ReusableContinuation.slotUpdater.get(reusable);
            ReusableCancellable cancellable = obj instanceof ReusableCancellable ? (ReusableCancellable) obj : null;
            if (cancellable != null) {
                cancellable.release();
            }
        }
        // The marker is stored even when nothing was intercepted.
        intercepted = ReleasedContinuation.INSTANCE;
    }
}
