/*
 * Dagger member-injection helper that assigns a City directly to an ItemDelegate's city field.
 */
package app.adapters;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;

public abstract class CityMembersInjector implements MembersInjector {

    public static void injectCity(ItemDelegate instance, City city) {
        instance.city = city;
    }
}
