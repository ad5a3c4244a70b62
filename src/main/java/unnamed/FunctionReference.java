/*
 * Value object describing a reference to a named function, with its owner class, signature, arity,
 * optional bound receiver and flags. The constructor splits the packed flags argument. equals and
 * hashCode compare and hash all seven fields, and toString defers to Kotlin's Reflection renderer.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class FunctionReference implements FunctionBase, Serializable {
    public final Object receiver;
    public final int arity;
    public final int flags;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isUnbound;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FunctionReference)) {
            return false;
        } else {
            FunctionReference that = (FunctionReference)other;
            // The XOR test passes only when both references agree on being unbound. Receiver and
            // owner go through Intrinsics.areEqual, which accepts nulls, while name and signature
            // must be non-null.
            return !(this.isUnbound ^ that.isUnbound) && this.arity == that.arity && this.flags == that.flags && Intrinsics.areEqual(this.receiver, that.receiver) && Intrinsics.areEqual(this.owner, that.owner) && this.name.equals(that.name) && this.signature.equals(that.signature);
        }
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public int hashCode() {
        int result = this.receiver != null ? this.receiver.hashCode() : 0;
        result = result * 31 + (this.owner != null ? this.owner.hashCode() : 0);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.signature.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = result * 31 + (this.isUnbound ? 1231 : 1237);
        result = result * 31 + this.arity;
        result = result * 31 + this.flags;
        return result;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 of flags marks an unbound reference and the rest are kept shifted down: flags 5
        // gives isUnbound true and stored flags 2.
        this.isUnbound = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }
}
