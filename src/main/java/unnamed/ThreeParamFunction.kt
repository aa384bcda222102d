package unnamed

/**
 * Represents a function with three parameters.
 */
public interface ThreeParamFunction<in P1, in P2, in P3, out R> : Function<R> {
    /**
     * Invokes the function with the given arguments.
     */
    public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
