package app.profile

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.rallevel.eda.entity.Address

/**
 * The address being picked on the map screen: the address form saves it here and the map shows
 * each update.
 */
class MapInteractor {

    private val addresses = BehaviorSubject.create<Address>()

    fun getAddressUpdates(): Observable<Address> = addresses

    fun saveAddress(address: Address) = addresses.onNext(address)
}
