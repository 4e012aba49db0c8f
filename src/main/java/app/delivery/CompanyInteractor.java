/*
 * Assembles what a company screen shows, in order: the company, its promotion if any, a
 * delivery-options block, then its categories. Delivery prices are fetched only when the current
 * address has coordinates. Data comes from a city repository, and the address comes from a
 * location interactor. The selected delivery option lives in the repository and is shared state:
 * buildOptions may overwrite it to fit the company's constraints, and buildCompanyList reads it
 * afterwards. Dishes are refreshed only when the stored timestamp is stale.
 */
package app.delivery;

import app.adapters.CheckoutItem;
import P6.LocationInteractor;
import logging.ErrorLogger;
import repository.CityRepository;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import ru.rallevel.eda.entity.Action;
import ru.rallevel.eda.entity.Address;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.entity.Point;
import ru.rallevel.eda.entity.request.DeliveryPriceRequest;
import ru.rallevel.eda.entity.response.DeliveryPriceResponse;
import ru.rallevel.eda.model.data.database.entity.CompanyTimestampDb;

public final class CompanyInteractor {
    private final LocationInteractor locationInteractor;
    private final CityRepository repository;

    public CompanyInteractor(CityRepository cityRepository, LocationInteractor locationInteractor) {
        this.repository = cityRepository;
        this.locationInteractor = locationInteractor;
    }

    /**
     * Null prices with a null error make buildCompanyList treat the price as valid.
     */
    private static final List composeWithoutDelivery(CompanyInteractor interactor, Company company, List categories) {
        return interactor.buildCompanyList(company, categories, null, null);
    }

    /**
     * If getData throws, its message becomes the error and prices stay empty. A response whose
     * data is empty passes null prices and a null error. Non-empty prices are always passed with a
     * null error.
     */
    private static final List composeWithDelivery(CompanyInteractor interactor, Company company, List categories, DeliveryPriceResponse deliveryPriceResponse) {
        List prices = CollectionsKt.emptyList();
        String error;
        try {
            prices = deliveryPriceResponse.getData();
            error = null;
        } catch (Exception e) {
            error = e.getMessage();
            ErrorLogger.log(e);
        }
        return prices.isEmpty() ? interactor.buildCompanyList(company, categories, null, error) : interactor.buildCompanyList(company, categories, prices, null);
    }

    /**
     * Yields one item per DeliveryOption value, each with selected and enabled flags. It may write
     * a corrected option to the repository. Later options in the same loop see that write through
     * getSelectedDeliveryOption.
     */
    private final List<CheckoutItem.DeliveryOptionItem> buildOptions(Company company) {
        ArrayList arrayList = new ArrayList();
        for (DeliveryOption deliveryOption : DeliveryOption.values()) {
            String optionName = deliveryOption.getOptionName();
            boolean isSelected;
            switch (deliveryOption) {
                case DELIVERY:
                    if (company.isOnlyPickup()) {
                        this.repository.setDeliveryOption(DeliveryOption.TAKE_AWAY);
                        isSelected = false;
                        break;
                    } else if (deliveryOption != getSelectedDeliveryOption() && !this.repository.getPickupPoints(company.getId()).isEmpty()) {
                        isSelected = false;
                        break;
                    } else {
                        isSelected = true;
                        break;
                    }
                case TAKE_AWAY:
                    // TAKE_AWAY is selected when pickup points exist and it is either the stored
                    // choice or the company is pickup-only.
                    if (!this.repository.getPickupPoints(company.getId()).isEmpty()) {
                        if (deliveryOption != getSelectedDeliveryOption() && !company.isOnlyPickup()) {
                            isSelected = false;
                            break;
                        } else {
                            isSelected = true;
                            break;
                        }
                    } else {
                        // Without pickup points take-away is impossible, so the stored option is
                        // forced to DELIVERY.
                        this.repository.setDeliveryOption(DeliveryOption.DELIVERY);
                        isSelected = false;
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            boolean isEnabled;
            // Enabled flags depend only on the company and its pickup points, not on the
            // selection.
            switch (deliveryOption) {
                case DELIVERY:
                    isEnabled = !company.isOnlyPickup();
                    break;
                case TAKE_AWAY:
                    isEnabled = !this.repository.getPickupPoints(company.getId()).isEmpty();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            arrayList.add(new CheckoutItem.DeliveryOptionItem(deliveryOption, optionName, isSelected, isEnabled));
        }
        return arrayList;
    }

    private final List buildCompanyList(Company company, List categories, List prices, String error) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(company);
        Action action = company.getAction();
        if (action != null) {
            arrayList.add(action);
        }
        boolean hasPrices = !(prices == null || prices.isEmpty());
        // Valid when there is no error text. Otherwise it falls back to hasPrices, which is false
        // in that case, since errors only come with null prices. Example: error "timeout" with
        // null prices gives false.
        boolean isPriceValid = error == null || error.length() == 0 ? true : hasPrices;
        // Take-away needs no delivery price, so it stays valid even after a price error.
        boolean isOptionValid = getSelectedDeliveryOption() == DeliveryOption.TAKE_AWAY ? true : isPriceValid;
        boolean isValid = true;
        // With no saved address, the block is always marked valid.
        if (this.locationInteractor.getAddress() != null) {
            isValid = isOptionValid;
        }
        // A null error becomes an empty string for the item.
        arrayList.add(new CheckoutItem.DeliveryOptionsItem(buildOptions(company), isValid, error == null ? "" : error));
        arrayList.addAll(categories);
        return arrayList;
    }

    public final Single<Company> getCompany(int companyId) {
        return this.repository.getCompany(companyId);
    }

    public final int getCartSize() {
        return this.repository.getCartSize();
    }

    /**
     * The address is read twice, once per coordinate, so each read is null-checked on its own.
     */
    public final Single<List<Object>> getCategories(int companyId) {
        Address currentAddress = this.locationInteractor.getAddress();
        Double lat = currentAddress != null ? currentAddress.getLat() : null;
        Address currentAddress2 = this.locationInteractor.getAddress();
        Double lon = currentAddress2 != null ? currentAddress2.getLon() : null;
        // A missing latitude or longitude skips the price request and zips only the company and
        // categories.
        if (lat == null || lon == null) {
            Single single = Single.zip(this.repository.getCompany(companyId), this.repository.getCategories(companyId),
                    (Company company, List categories) -> composeWithoutDelivery(this, company, categories));
            return single;
        }
        // All three sources must succeed for the zipped Single to emit. A failing price request
        // fails the whole result rather than yielding an error message.
        Single single2 = Single.zip(this.repository.getCompany(companyId), this.repository.getCategories(companyId),
                this.repository.getDeliveryPrice(new DeliveryPriceRequest(new Point(lat, lon)), companyId),
                (Company company, List categories, DeliveryPriceResponse response) -> composeWithDelivery(this, company, categories, response));
        return single2;
    }

    public final Single<List<Dish>> getDishes(int companyId) {
        // a company whose menu was never stored has no timestamp: it counts as stale
        Maybe<CompanyTimestampDb> timestamp = this.repository.getCompanyTimestamp(companyId).defaultIfEmpty(new CompanyTimestampDb(companyId, 0L));
        // dishes are reloaded once they are older than two hours; fresh ones give an empty list
        Maybe<CompanyTimestampDb> staleTimestamp = timestamp.filter(it -> System.currentTimeMillis() - it.getDishes() > 7200000L);
        Single single = staleTimestamp.flatMapSingleElement(it -> this.repository.refreshDishes(companyId)).toSingle(CollectionsKt.emptyList());
        return single;
    }

    public final Single getDishQuantity(int companyId, int dishId) {
        return this.repository.getDishQuantity(companyId, dishId);
    }

    public final HashMap getCartQuantities() {
        return this.repository.getCartQuantities();
    }

    /**
     * Read from the repository on every call, so it reflects writes made by buildOptions.
     */
    public final DeliveryOption getSelectedDeliveryOption() {
        return this.repository.getDeliveryOption();
    }

    public final void selectCompany(int companyId) {
        this.repository.selectCompany(companyId);
    }

    public final Single<List<Object>> getReviews(int companyId, int page) {
        return this.repository.getCompanyReviews(companyId, page);
    }

    /** The saved coordinates: "latitude" and "longitude" to their values, null when not saved. */
    public final HashMap getCoordinates() {
        return this.repository.getCoordinates();
    }

    public final int getOpenCount() {
        return this.repository.getOpenCount();
    }

    public final void setOpenCount(int count) {
        this.repository.setOpenCount(count);
    }

    /**
     * The stored choice may be overwritten the next time options are built if the company cannot
     * support it.
     */
    public final void selectDeliveryOption(CheckoutItem.DeliveryOptionItem option) {
        this.repository.setDeliveryOption(option.getDeliveryOption());
    }
}
