/*
 * Abstracts the RxJava schedulers for I/O, main-thread and computation work; the presenters shown
 * here observe their results on mainScheduler.
 */
package ru.rallevel.eda.model.system

import io.reactivex.Scheduler

interface SchedulersProvider {

    fun ioScheduler(): Scheduler

    fun mainScheduler(): Scheduler

    fun computationScheduler(): Scheduler
}
