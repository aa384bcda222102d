/*
 * Wraps one AspectJ runtime Factory tied to a source file and class. Calls go in order:
 * makeMethodSig builds a method signature, makeSJP pairs it with a join-point kind and a line to
 * make a static part, and makeJP joins that static part with the running object, target and
 * argument for one execution. The other methods only forward to these three under other names.
 */
package unnamed

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.reflect.MethodSignature
import org.aspectj.runtime.reflect.Factory

/**
 * Builds the static parts, signatures and join points of hand-woven advice over AspectJ's
 * runtime Factory, for the source file [fileName] and its class [lexicalClass].
 */
class JoinPointFactory(fileName: String, lexicalClass: Class<*>) {
    /**
     * Every static part built by this instance records fileName and lexicalClass as its source
     * location.
     */
    private val factory = Factory(fileName, lexicalClass)

    /**
     * kind is an AspectJ join-point kind string such as "method-execution"; line becomes the line
     * of the static part's source location.
     */
    fun makeSJP(kind: String, signature: MethodSignature, line: Int): JoinPoint.StaticPart =
        factory.makeSJP(kind, signature, line)

    fun makeStaticPart(kind: String, signature: MethodSignature, line: Int): JoinPoint.StaticPart =
        makeSJP(kind, signature, line)

    fun methodExecution(kind: String, signature: MethodSignature, line: Int): JoinPoint.StaticPart =
        makeSJP(kind, signature, line)

    fun makeMethodSig(
        modifiers: String, methodName: String, declaringType: String, paramTypes: String,
        paramNames: String, exceptionTypes: String, returnType: String
    ): MethodSignature =
        factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType)

    fun makeMethodSignature(
        modifiers: String, methodName: String, declaringType: String, paramTypes: String,
        paramNames: String, exceptionTypes: String, returnType: String
    ): MethodSignature =
        makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType)

    fun methodSignature(
        modifiers: String, methodName: String, declaringType: String, paramTypes: String,
        paramNames: String, exceptionTypes: String, returnType: String
    ): MethodSignature =
        makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType)

    /**
     * Static, because a join point needs only a static part, not a source file.
     */
    companion object {
        /** The join point of one execution: [thisObject] running on [target] with [arg]. */
        @JvmStatic
        fun makeJP(staticPart: JoinPoint.StaticPart?, thisObject: Any?, target: Any?, arg: Any?): JoinPoint =
            Factory.makeJP(staticPart, thisObject, target, arg)

        @JvmStatic
        fun makeJoinPoint(staticPart: JoinPoint.StaticPart?, thisObject: Any?, target: Any?, arg: Any?): JoinPoint =
            makeJP(staticPart, thisObject, target, arg)
    }
}
