/*
 * Runtime-retained javax.inject qualifier that tells apart injected values sharing one type.
 */
package ru.rallevel.eda.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AddressQualifier
