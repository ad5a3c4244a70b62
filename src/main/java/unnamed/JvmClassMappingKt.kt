/*
 * Maps a ClassProvider, cast to ClassContainer, to the Java class of its targetType. Primitive
 * classes such as int are swapped for their wrapper classes, such as java.lang.Integer.
 */
package unnamed

/**
 * Returns the Java [Class] of this type, or its boxed class if the type is primitive.
 */
@Suppress("UNCHECKED_CAST")
inline val <T : Any> ClassProvider<T>.javaObjectType: Class<T>
    get() {
        // The cast throws ClassCastException if the receiver is not a ClassContainer.
        val targetType = (this as ClassContainer).targetType
        // Non-primitive classes are returned unchanged, and "void" maps to java.lang.Void.
        return if (!targetType.isPrimitive) targetType as Class<T>
        else (when (targetType.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> targetType
        } as Class<T>)
    }
