package commondata

import P7.SortingType
import app.mapper.EntityMappersKt
import io.reactivex.Single
import prefs.AppPreferences
import ru.rallevel.eda.entity.Category
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.model.data.database.AppDatabase
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/** The menu of one category: its dishes in the chosen order, the category, single dishes and their count in the cart. */
class Repository(
    private val api: EdaApi,
    private val database: AppDatabase,
    private val schedulers: SchedulersProvider,
    private val prefs: AppPreferences
) {

    fun loadDish(id: Int): Single<Dish> =
        database.getDishDao().getDish(id).subscribeOn(schedulers.ioScheduler()).map { EntityMappersKt.dishFromDb(it) }

    fun loadCategory(id: Int): Single<Category> =
        database.getCategoryDao().getCategory(id).subscribeOn(schedulers.ioScheduler()).map { EntityMappersKt.categoryFromDb(it) }

    fun loadCompany(id: Int): Single<Company> =
        database.getCompanyDao().getCompanyInfo(id).subscribeOn(schedulers.ioScheduler()).map { EntityMappersKt.companyFromDb(it) }

    /** How many units of the dish are in the cart. */
    fun loadDishCount(id: Int): Single<Int> = database.getCartDao().getCartDish(id).subscribeOn(schedulers.ioScheduler())

    /** The category's dishes; none stored (its company's menu never was, or another's replaced it): the menu is downloaded. */
    fun loadDishesSorted(companyId: Int, categoryId: Int, sorting: SortingType): Single<List<Dish>> =
        storedDishes(companyId, categoryId, sorting)
            .flatMap { if (it.isEmpty()) loadDishesAlternate(companyId, categoryId, sorting) else Single.just(it) }

    /** The category's stored dishes; the DAO's sort codes follow SortingType's order (name, price, popularity). */
    private fun storedDishes(companyId: Int, categoryId: Int, sorting: SortingType): Single<List<Dish>> =
        database.getDishDao().getDishes(companyId, categoryId, sorting.ordinal)
            .subscribeOn(schedulers.ioScheduler())
            .map { rows -> rows.map { EntityMappersKt.dishFromDb(it) } }

    /** The same list after the company's menu is downloaded again and stored. */
    fun loadDishesAlternate(companyId: Int, categoryId: Int, sorting: SortingType): Single<List<Dish>> =
        api.getItems(companyId)
            .subscribeOn(schedulers.ioScheduler())
            .map { response -> database.getDishDao().replaceDishes(response.data().map { EntityMappersKt.dishToDb(it) }) }
            .flatMap { storedDishes(companyId, categoryId, sorting) }

    fun getDeliveryOption(): DeliveryOption = prefs.deliveryOption
}
