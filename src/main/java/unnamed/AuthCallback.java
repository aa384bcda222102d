package unnamed;

import kotlin.jvm.functions.Function2;

/** The one-tap phone login's answer: the token and the access code, both empty on failure. */
public interface AuthCallback<A, B, R> extends Function2<A, B, R> {
}
