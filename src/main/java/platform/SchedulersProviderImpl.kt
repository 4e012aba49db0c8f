package platform

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.rallevel.eda.model.system.SchedulersProvider

class SchedulersProviderImpl : SchedulersProvider {
    override fun ioScheduler(): Scheduler = Schedulers.io()
    override fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()
    override fun computationScheduler(): Scheduler = Schedulers.computation()
}
