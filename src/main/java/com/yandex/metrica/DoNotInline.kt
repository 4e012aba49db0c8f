package com.yandex.metrica

/**
 * Marks a class whose methods the shrinker must not inline (SubscriptionInfoHelper carries it).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DoNotInline
