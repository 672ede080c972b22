/*
 * Base for suspend lambdas that report a fixed arity and accept only a completion running in
 * EmptyContext.INSTANCE.
 */
package unnamed;

public abstract class RestrictedSuspendLambda extends BaseCoroutine implements Arity {

    private final int arity;

    public RestrictedSuspendLambda(int arity, Continuation2 completion) {
        super(completion);
        // A null completion is allowed; any other context is logged and then rejected by throw
        // null, a NullPointerException.
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            AppLog.error("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        Continuation2 completion = getCompletion();
        // Without a completion the lambda is rendered by LambdaRenderer instead of the inherited
        // text.
        if (completion == null) {
            Reflection.factory.getClass();
            String render = LambdaRenderer.render(this);
            return render;
        }
        return super.toString();
    }
}
