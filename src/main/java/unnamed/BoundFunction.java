/*
 * A serializable two-argument function value that holds a receiver object; equality and hashing
 * are built from the receiver, the arity and the reserved flag, and toString hands the instance to
 * FunctionRenderer.renderLambda.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class BoundFunction implements FunctionWithArity, Serializable {
    public final Object receiver;

    @Override
    public final int getArity() {
        return 2;
    }

    public BoundFunction(Object receiver) {
        this.receiver = receiver;
        // Every instance gets arity 2 and reserved false, so two instances compare equal exactly
        // when ObjectsUtil.areEqual holds for their receivers.
        this.arity = 2;
        this.reserved = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundFunction)) {
            return false;
        }
        BoundFunction bound = (BoundFunction) other;
        return this.arity == bound.arity
                && this.reserved == bound.reserved
                && ObjectsUtil.areEqual(this.receiver, bound.receiver)
                && AtomicReference.class.equals(AtomicReference.class);
    }

    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        // A null receiver adds 0 to the hash instead of calling hashCode on it.
        int result = (AtomicReference.class.hashCode() + ((obj != null ? obj.hashCode() : 0) * 31)) * 31;
        return (((((result + 113762) * 31 - 869290769) * 31 +
                (!this.reserved ? 1237 : 1231)) *
                31 + 2) * 31 +
                this.arity);
    }

    @Override
    public final String toString() {
        ReflectionSupport.factory.getClass();
        return FunctionRenderer.renderLambda(this);
    }

    public final int arity;
    public final boolean reserved;

}
