package order

import io.reactivex.Single
import orders.OrderRepository
import profile.ProfileInteractor
import ru.rallevel.eda.entity.AddOrderData
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.PayInfoData
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.entity.request.OrderRequest
import ru.rallevel.eda.entity.response.AuthTokensResponse
import ru.rallevel.eda.entity.response.PaymentResponse

/** The checkout: placing the order, its payment, and the customer's details it is sent with. */
class OrderInteractor(
    private val repository: OrderRepository,
    private val profileInteractor: ProfileInteractor
) {

    fun addOrder(order: OrderRequest): Single<AddOrderData> = repository.addOrder(order)

    fun getPayInfo(companyId: Int): Single<PayInfoData> = repository.getPayInfo(companyId)

    fun getPaymentLinks(orderId: Int): Single<PaymentResponse> = repository.getPaymentLinks(orderId)

    fun getPickupPoint(companyId: Int): Single<PickupPoint> = repository.getPickupPoint(companyId)

    fun refreshTokens(refreshToken: String): Single<AuthTokensResponse> = repository.refreshToken(refreshToken)

    fun isAuthorized(): Boolean = profileInteractor.isLoggedIn()

    fun getPhone(): String? = profileInteractor.getUserName()

    fun getName(): String? = profileInteractor.getName()

    fun getRefreshToken(): String? = profileInteractor.getToken()

    fun saveAuthToken(token: String) = profileInteractor.saveAccessToken(token)

    fun saveRefreshToken(token: String) = profileInteractor.saveRefreshToken(token)

    fun resetAuthToken() = profileInteractor.saveAccessToken("")

    fun resetRefreshToken() = profileInteractor.saveRefreshToken("")

    fun saveName(name: String) = profileInteractor.saveName(name)

    fun savePhone(phone: String) = profileInteractor.savePhone(phone)

    fun getSavedAddresses(): List<Address> = profileInteractor.getSavedAddresses()
}
