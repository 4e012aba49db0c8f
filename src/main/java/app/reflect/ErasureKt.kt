/*
 * Computes the JVM erasure of Kotlin types and classifiers. A class maps to itself, and a type
 * parameter maps to the erasure of a representative upper bound, found recursively. Unsupported
 * classifiers raise the reflection error imported under an alias.
 */
package app.reflect

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as UnsupportedErasureException
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.jvmErasure(): KClass<*> {
    if (this is KClass<*>) {
        return this
    }
    if (this !is KTypeParameter) {
        throw UnsupportedErasureException("Cannot calculate JVM erasure for type: $this")
    }
    val bounds = upperBounds
    // Prefer the first bound that is a class, not an interface or annotation
    val representativeBound = bounds.firstOrNull {
        val descriptor = (it.classifier as? KClass<*>)?.java
        descriptor != null && !descriptor.isInterface && !descriptor.isAnnotation
    } ?: bounds.firstOrNull()
    // Recursion resolves bounds that are type parameters; for example, T : U with U : Number gives
    // Number. No bounds gives Any.
    return representativeBound?.jvmErasure() ?: Any::class
}

fun KType.jvmErasure(): KClass<*> {
    val classifier = classifier
    // A type with a null classifier throws.
    return classifier?.jvmErasure()
        ?: throw UnsupportedErasureException("Cannot calculate JVM erasure for type: $this")
}
