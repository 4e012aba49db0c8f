/*
 * Passes requests for a company's dishes straight to the dish repository, with no caching or
 * transformation.
 */
package app.delivery;

import app.dish.DishRepository;

import io.reactivex.Single;

public final class DishFetcher {

    private final DishRepository repository;

    public DishFetcher(DishRepository dishRepository) {
        this.repository = dishRepository;
    }

    public final Single fetchDishes(int companyId) {
        return this.repository.getDishes(companyId);
    }
}
