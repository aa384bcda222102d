/* Stand-in for JetpackMvvm (JitPack, not served): finds a screen's view model class from its type arguments. */
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

fun <VM> getVmClazz(obj: Any): VM {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            return generic.actualTypeArguments[0] as VM
        }
        type = type.superclass
    }
    throw IllegalStateException("No view model type on ${obj.javaClass}")
}
