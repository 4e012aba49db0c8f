/*
 * Dagger scope: each OrderComponent instance holds one copy of bindings marked with it.
 */
package ru.rallevel.eda.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OrderScope
