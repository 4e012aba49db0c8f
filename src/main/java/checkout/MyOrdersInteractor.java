/*
 * Gives order screens one entry point over the order repository, the profile, the cart and the
 * company repository. Most public methods pass straight through to one of these. A few combine
 * them: the review load fetches an order, flattens it into a list holding the order and then
 * rebuilt item copies, and zips that list with the order's reviews into an Pair. Loading an
 * order for the cart returns an empty list when the user is logged out; with needAuthorization
 * set, it first loads the user's orders. Emissions from notifyChanged and from the profile's
 * changes reach observers through one Observable, built once in the constructor.
 */
package checkout;

import app.checkout.CartInteractor;

import logging.ErrorLogger;

import profile.ProfileInteractor;

import repository.CityRepository;

import kotlin.Pair;

import orders.OrderRepository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.rallevel.eda.entity.AppliedDiscount;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.entity.Order;
import ru.rallevel.eda.entity.OrderItem;
import ru.rallevel.eda.entity.PayInfoData;
import ru.rallevel.eda.entity.PaymentItem;
import ru.rallevel.eda.entity.request.DeclineOrderRequest;
import ru.rallevel.eda.entity.response.AuthTokensResponse;
import ru.rallevel.eda.entity.response.PaymentResponse;
import ru.rallevel.eda.entity.response.ServerResponse;
import ru.rallevel.eda.model.data.database.entity.ReviewDb;
import ru.rallevel.eda.entity.response.OrderPayStatusResponse;

import kotlin.jvm.internal.Intrinsics;

public final class MyOrdersInteractor {
    private final OrderRepository repository;
    private final ProfileInteractor profileInteractor;
    private final CartInteractor cartInteractor;
    private final CityRepository companyRepository;
    /**
     * A PublishSubject keeps no replay, so a subscriber to changes sees only notifyChanged calls
     * made after it subscribed.
     */
    private final PublishSubject updateSubject;
    private final Observable changes;

    public MyOrdersInteractor(
            OrderRepository repository,
            ProfileInteractor profileInteractor,
            CartInteractor cartInteractor,
            CityRepository companyRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(profileInteractor, "profileInteractor");
        Intrinsics.checkNotNullParameter(cartInteractor, "cartInteractor");
        Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");
        this.repository = repository;
        this.profileInteractor = profileInteractor;
        this.cartInteractor = cartInteractor;
        this.companyRepository = companyRepository;

        PublishSubject updateSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(updateSubject, "create(...)");
        this.updateSubject = updateSubject;

        // The merge is built once, so every observeChanges caller shares the same stream. It emits
        // this interactor on each notifyChanged call, plus whatever the profile's change stream
        // emits.
        this.changes = updateSubject.mergeWith(profileInteractor.observeChanges());
    }

    // The order itself comes first, followed by copies of its items with the discount applied
    private List buildOrderList(final Order order) {
        List orders = new ArrayList();
        List items = new ArrayList();
        orders.add(order);

        // The branch turns on whether the order has any applied discount. Only the else branch
        // reads get(0), so an order with no discounts never fails on an empty list.
        if (((Collection) order.getAppliedDiscount()).isEmpty()) {
            int index = 0;
            Iterator<OrderItem> it = order.getItems().iterator();
            while (it.hasNext()) {
                // This overflow guard on the running position throws once more than
                // Integer.MAX_VALUE items have been counted.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                index++;
                OrderItem orderItem = it.next();
                // With no applied discount, each copy gets the flag false and both trailing
                // numeric fields 0, whatever the source item held.
                items.add(new OrderItem(orderItem.getItemId(), orderItem.getName(), orderItem.getPhoto(),
                        orderItem.getPhotoUrl(), orderItem.getDescription(), orderItem.getPrice(),
                        orderItem.getCount(), false, 0, 0));
            }
        } else {
            int index = 0;
            Iterator<OrderItem> it = order.getItems().iterator();
            while (it.hasNext()) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                index++;
                OrderItem orderItem = it.next();
                // The flag is true only when the item's own discount is non-zero. Every item gets
                // the value of the first applied discount: with two discounts on the order, each
                // copy still carries get(0).getValue().
                items.add(new OrderItem(orderItem.getItemId(), orderItem.getName(), orderItem.getPhoto(),
                        orderItem.getPhotoUrl(), orderItem.getDescription(), orderItem.getPrice(),
                        orderItem.getCount(), orderItem.getDiscount() != 0, orderItem.getDiscountPrice(),
                        ((AppliedDiscount) order.getAppliedDiscount().get(0)).getValue()));
            }
        }
        // The items go after the order, so index 0 always holds the Order and indexes 1 to n hold
        // the OrderItem copies in source order. Callers must cast each element by its position.
        orders.addAll(items);
        return orders;
    }

    public final PaymentItem getPaymentItem() {
        return cartInteractor.getPaymentItem();
    }

    public final String getAccessToken() {
        return repository.getAccessToken();
    }

    public final String getUserId() {
        return profileInteractor.getUserId();
    }

    public final boolean isLoggedIn() {
        return profileInteractor.isLoggedIn();
    }

    public final Single loadOrderHistory(int page) {
        return repository.loadOrderHistory(page);
    }

    public final void notifyChanged() {
        // Pushes this interactor into the shared change stream, where current observeChanges
        // subscribers get it next to the profile's changes.
        updateSubject.onNext(this);
    }

    public final Single<AuthTokensResponse> requestTokenRefresh(String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        return repository.refreshToken(refreshToken);
    }

    public final void saveAccessToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        profileInteractor.saveAccessToken(token);
    }

    public final void saveRefreshToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        profileInteractor.saveRefreshToken(token);
    }

    public final void setRepeatOrder(boolean isSelected, int productId) {
        cartInteractor.setDeliveryFlags(isSelected, productId);
    }

    public final Single loadOrderPage(int page, int limit) {
        return repository.loadOrderPage(page, limit);
    }

    public final void setRepeatInProgress(boolean enabled) {
        cartInteractor.setPaymentEnabled(enabled);
    }

    public final Completable addDishes(List dishes) {
        Intrinsics.checkNotNullParameter(dishes, "dishes");
        return cartInteractor.addDishes(dishes);
    }

    public final Single<Boolean> isCompanyActive(int companyId) {
        return companyRepository.getCompanyWithDetails(companyId);
    }

    public final Completable clearCart() {
        return cartInteractor.resetCart();
    }

    public final Single<ServerResponse> declineOrder(String userId, DeclineOrderRequest order) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(order, "order");
        return repository.declineOrder(userId, order);
    }

    public final void logout() {
        profileInteractor.logout();
    }

    public final void clearProfile() {
        profileInteractor.logout();
    }

    public final Single<Company> getCompany(int companyId) {
        return companyRepository.getCompany(companyId);
    }

    private final Single loadOrderWithItems(final int orderId) {
        // The mapped Single emits the flattened List from buildOrderList rather than the Order.
        Single mapped = repository.loadOrder(orderId).map(order -> buildOrderList((Order) order));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    public final Single<List<Order>> loadOrders(final int orderId, boolean needAuthorization) {
        // A logged-out user never reaches the repository and gets a Single of an empty list at
        // once.
        if (!profileInteractor.isLoggedIn()) {
            Single just = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNull(just);
            return just;
        }

        if (needAuthorization) {
            String userName = profileInteractor.getUserName();
            // If no user name is stored, this check throws while the Single is being built, not
            // inside the stream.
            Intrinsics.checkNotNull(userName);
            Single tokenSingle = repository.loadUserOrders(userName);
            // The loaded list only orders the two calls: fetchOrder then reads page orderId of the stored orders
            // without reading the list. Because of this chaining, an error from loadUserOrders
            // fails the whole result.
            Single fetched = tokenSingle.flatMap(list -> fetchOrder(this, orderId, (List) list));
            Intrinsics.checkNotNull(fetched);
            return fetched;
        }

        // A logged-in user without needAuthorization goes straight to loadOrderForCart.
        return repository.loadOrderForCart(orderId);
    }

    /**
     * The lambda passes the interactor in explicitly. This method throws if the list is null, then
     * reads that page (orderId is the page number) of the stored orders.
     */
    private static final SingleSource fetchOrder(MyOrdersInteractor myOrdersInteractor, int orderId, List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return myOrdersInteractor.repository.loadOrderForCart(orderId);
    }

    public final Single<List<Dish>> loadDishesByIds(List idsList, int limit) {
        Intrinsics.checkNotNullParameter(idsList, "idsList");
        return repository.loadOrdersByIds(idsList, limit);
    }

    public final Flowable<List<?>> observeCart() {
        return cartInteractor.observeCartDishes();
    }

    public final Single<Pair<List<Order>, List<ReviewDb>>> loadOrderReview(final int orderId) {
        // zip emits only after both Singles succeed, and an error from either fails the result.
        // The first value is the flattened order list, not an Order.
        Single zipped = Single.zip(
                loadOrderWithItems(orderId),
                repository.loadOrderReviews(orderId),
                (order, review) -> combineOrderReview((List) order, (List) review)
        );
        Intrinsics.checkNotNullExpressionValue(zipped, "zip(...)");
        return zipped;
    }

    /**
     * Puts the flattened order list first in the pair and the reviews second.
     */
    private static final Pair combineOrderReview(List order, List review) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(review, "review");
        return new Pair(order, review);
    }

    public final Single loadOrderDetails(int orderId) {
        return repository.loadOrderDetails(orderId);
    }

    public final Single<OrderPayStatusResponse> loadOrderStatus(int orderId) {
        return repository.loadOrderStatus(orderId);
    }

    public final String getUserName() {
        return profileInteractor.getUserName();
    }

    public final Observable<Object> observeChanges() {
        return changes;
    }

    /** The stored refresh token, which gets a new token pair when the server answers "bad auth". */
    public final String refreshToken() {
        return profileInteractor.getToken();
    }

    public final boolean hasPhone() {
        return profileInteractor.isPhoneConfirmed();
    }

    /** Switches the order's payment: online (1) or cash (0). */
    public final Single<ServerResponse> repeatOrder(int orderId, int online) {
        return repository.changePayType(orderId, online);
    }

    /** The payment links of the order, one per provider. */
    public final Single<PaymentResponse> payOrder(int orderId) {
        return repository.getPaymentLinks(orderId);
    }

    /** The company's online payment providers. */
    public final Single<PayInfoData> getPayInfo(int companyId) {
        return repository.getPayInfo(companyId);
    }

    /** Forgets the orders kept on the device (off the main thread). */
    public final void clearOrderCache() {
        Completable.fromAction(repository::clearOrders).subscribeOn(Schedulers.io()).subscribe(() -> { }, ErrorLogger::log);
    }
}
