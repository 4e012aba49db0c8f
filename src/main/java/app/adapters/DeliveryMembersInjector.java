/*
 * Dagger member-injection helpers that assign a City and a CartInteractor directly to a
 * RecommendationAdapter's city and interactor fields, one field per call.
 */
package app.adapters;

import app.checkout.CartInteractor;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;

public abstract class DeliveryMembersInjector implements MembersInjector {

    public static void injectCity(RecommendationAdapter instance, City city) {
        instance.city = city;
    }
    public static void injectUser(RecommendationAdapter instance, CartInteractor cartInteractor) {
        instance.interactor = cartInteractor;
    }
}
