/*
 * Immutable record of a continuation's outcome: the result together with a cancel handler, an
 * onCancellation callback, an idempotentResume value and a cancellation cause. The four-argument
 * constructor and copy take a bit mask whose 0x2 and 0x10 bits decide the handler and cause
 * fields. equals, hashCode and toString all cover the five fields in declaration order.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation
{
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Handler2 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(final Object result, final CancelHandler cancelHandler, final Handler2 onCancellation, final Object idempotentResume, final Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * A set 0x2 bit drops cancelHandler and a set 0x10 bit drops cancelCause, leaving them null;
     * onCancellation and idempotentResume are always null here. For example, n = 0x12 keeps only
     * the result.
     */
    public CompletedContinuation(final Object o, final CancelHandler cancelHandler, final CancellationException cancelCause, final int n) {
        this(o, (n & 0x2) != 0x0 ? null : cancelHandler, null, null, (n & 0x10) != 0x0 ? null : cancelCause);
    }

    /**
     * The mask reads the other way here: a set bit keeps the existing field and a clear bit takes
     * the argument. For example, n = 0x2 keeps the old cancelHandler and takes the given
     * cancelCause. result, onCancellation and idempotentResume are always carried over unchanged.
     */
    public static CompletedContinuation copy(final CompletedContinuation completedContinuation, final CancelHandler cancelHandler, final CancellationException cancelCause, final int n) {
        final Object result = completedContinuation.result;
        CancelHandler cancelHandler2;
        if ((n & 0x2) != 0x0) {
            cancelHandler2 = completedContinuation.cancelHandler;
        }
        else {
            cancelHandler2 = cancelHandler;
        }
        final Handler2 onCancellation = completedContinuation.onCancellation;
        final Object idempotentResume = completedContinuation.idempotentResume;
        Throwable cancelCause2;
        if ((n & 0x10) != 0x0) {
            cancelCause2 = completedContinuation.cancelCause;
        }
        else {
            cancelCause2 = cancelCause;
        }
        return new CompletedContinuation(result, cancelHandler2, onCancellation, idempotentResume, cancelCause2);
    }

    @Override
    public final boolean equals(final Object o) {
        // Outside the identity case, each field is compared with Checks.areEqual in declaration
        // order, and the first mismatch returns false.
        if (this != o) {
            if (!(o instanceof CompletedContinuation)) {
                return false;
            }
            final CompletedContinuation completedContinuation = (CompletedContinuation)o;
            if (!Checks.areEqual(this.result, completedContinuation.result)) {
                return false;
            }
            if (!Checks.areEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
                return false;
            }
            if (!Checks.areEqual(this.onCancellation, completedContinuation.onCancellation)) {
                return false;
            }
            if (!Checks.areEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
                return false;
            }
            if (!Checks.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds ((((r*31+h)*31+o)*31+i)*31+c) from the field hashes, with null counting as 0 and
        // int overflow wrapping silently. An instance whose fields are all null hashes to 0.
        final Object result = this.result;
        int hashCode = 0;
        int hashCode2;
        if (result == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = result.hashCode();
        }
        int n = hashCode2 * 31;
        final CancelHandler cancelHandler = this.cancelHandler;
        int hashCode3;
        if (cancelHandler == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = cancelHandler.hashCode();
        }
        final int n2 = (n + hashCode3) * 31;
        final Handler2 onCancellation = this.onCancellation;
        int hashCode4;
        if (onCancellation == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = onCancellation.hashCode();
        }
        n = (n2 + hashCode4) * 31;
        final Object idempotentResume = this.idempotentResume;
        int hashCode5;
        if (idempotentResume == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = idempotentResume.hashCode();
        }
        final int n3 = (n + hashCode5) * 31;
        final Throwable cancelCause = this.cancelCause;
        if (cancelCause != null) {
            hashCode = cancelCause.hashCode();
        }
        return n3 + hashCode;
    }

    @Override
    public final String toString() {
        // Uses each field's own string form, and null fields print as null.
        final StringBuilder sb = new StringBuilder("CompletedContinuation(result=");
        sb.append(this.result);
        sb.append(", cancelHandler=");
        sb.append(this.cancelHandler);
        sb.append(", onCancellation=");
        sb.append(this.onCancellation);
        sb.append(", idempotentResume=");
        sb.append(this.idempotentResume);
        sb.append(", cancelCause=");
        sb.append(this.cancelCause);
        sb.append(')');
        return sb.toString();
    }
}
