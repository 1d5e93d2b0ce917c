/*
 * Checks whether an annotation array holds an instance of a given annotation type, callable both
 * as a plain function and as an array extension.
 */
package com.welmenia.media.utils

/**
 * 注解判断
 */
object AnnotationUtils {

    fun isAnnotationPresent(annotations: Array<Annotation>, annotationClass: Class<out Annotation>): Boolean =
        annotations.isAnnotationPresent(annotationClass)

    @JvmName("hasAnnotation")
    fun Array<Annotation>.isAnnotationPresent(annotationClass: Class<out Annotation>): Boolean =
        any { annotationClass.isInstance(it) }
}
