/*
 * A continuation for a lambda that reports a fixed arity. When it has no completion, it prints as
 * its function interface type.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaContinuation extends InterceptedContinuation implements FunctionBase {
    public final int arity;

    public LambdaContinuation(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String rendered;
        if (completion == null) {
            rendered = getClass().getGenericInterfaces()[0].toString();
            if (rendered.startsWith("kotlin.jvm.functions.")) {
                // Drops the 21-character "kotlin.jvm.functions." prefix, so
                // "kotlin.jvm.functions.Function2<...>" becomes "Function2<...>".
                rendered = rendered.substring(21);
            }
            Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
        } else {
            rendered = super.toString();
        }
        return rendered;
    }
}
