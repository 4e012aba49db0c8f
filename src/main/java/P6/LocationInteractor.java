/*
 * Manages an address book of at most ten entries, the selected address, stored coordinates and
 * current-location lookups, all persisted through one AddressLocator. Add, delete, edit and update
 * each copy the saved list and find entries equal to a given address by street-house, apartment,
 * stage and entrance. They change the copy, write the whole list back and usually also store the
 * affected address as selected. Location requests are wrapped so that a lookup error becomes a
 * LocationResult3 carrying an error state instead of a failed Single. The remaining methods hand
 * calls straight to the repository.
 */
package P6;

import android.location.Location;

import app.location.AddressLocator;

import kotlin.Pair;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

import ru.rallevel.eda.R;
import ru.rallevel.eda.entity.Address;
import ru.rallevel.eda.entity.AddressSuggestData;

import resources.ResourceManager;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocationInteractor {

    private final AddressLocator repository;

    /**
     * Outcome of a location request; the code here produces only SUCCESS, NO_DATA and
     * PROVIDERS_ARE_DISABLED.
     */
    public enum LocationError{
        SUCCESS,
        PERMISSION_DENIED,
        NO_DATA,
        PROVIDERS_ARE_DISABLED;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Immutable location answer; latitude and longitude are set for SUCCESS and left null in the
     * error answers built by errorToLocationAnswer, while state must be non-null.
     */
    public static final class LocationResult3{

        private final Double latitude;
        private final Double longitude;
        private final LocationError state;

        public LocationResult3(Double latitude, Double longitude, LocationError state){
            Intrinsics.checkNotNullParameter(state, "state");
            this.latitude = latitude;
            this.longitude = longitude;
            this.state = state;
        }

        public final Double getLatitude(){
            return latitude;
        }

        public final Double getLongitude(){
            return longitude;
        }

        public final LocationError getState(){
            return state;
        }

        @Override
        public boolean equals(Object o){
            if (this == o) return true;
            if (!(o instanceof LocationResult3)) return false;
            LocationResult3 other = (LocationResult3) o;
            // Intrinsics.areEqual treats two nulls as equal, so two error answers with the same
            // state compare equal.
            if (!Intrinsics.areEqual(latitude, other.latitude)) return false;
            if (!Intrinsics.areEqual(longitude, other.longitude)) return false;
            return state == other.state;
        }

        @Override
        public int hashCode(){
            Double latitude = this.latitude;
            // A null coordinate hashes as 0, so an error answer hashes to (0 * 31 + 0) * 31 +
            // state.hashCode(), which is just the state's hash.
            int result = (latitude == null ? 0 : latitude.hashCode ()) * 31;
            Double longitude = this.longitude;
            result = (result + (longitude == null ? 0 : longitude.hashCode ())) * 31;
            return result + state.hashCode ();
        }

        @Override
        public String toString(){
            return "LocationAnswer(latitude="+ latitude+", longitude="+ longitude+", state="+ state+")";
        }
    }

    public LocationInteractor(AddressLocator addressRepository) {
        // A null repository fails here at once, with a message naming "locationRepository".
        Intrinsics.checkNotNullParameter(addressRepository, "locationRepository");
        repository = addressRepository;
    }

    // address

    public final boolean addAddress(Address address){
        Intrinsics.checkNotNullParameter(address, "address");
        Address currentAddress;
        // Changes go to a copy, and the repository list is replaced only by the single
        // saveAddresses call at the end.
        List addresses = new ArrayList ();
        addresses.addAll (repository.getSavedAddresses ());
        // The repository's list is walked while removals go to the copy, so the collection being
        // iterated is never modified.
        Iterator currentAddresses = repository.getSavedAddresses ().iterator ();
        while (currentAddresses.hasNext ()){
            currentAddress = (Address) currentAddresses.next ();
            // Other fields of Address are ignored, so two entries with the same street-house,
            // apartment, stage and entrance count as one address, and a re-added address moves to
            // the end instead of being duplicated.
            if((Intrinsics.areEqual(currentAddress.getStreetHouse (), address.getStreetHouse ()) && Intrinsics.areEqual (currentAddress.getApartment (), address.getApartment ()))
                    && Intrinsics.areEqual (currentAddress.getStage (), address.getStage ()) && Intrinsics.areEqual (currentAddress.getEntrance (), address.getEntrance ())){
                addresses.remove (currentAddress);
            }
        }
        // the address book holds at most 10 entries
        if (addresses.size () < 10){
            addresses.add (address);
            repository.saveAddresses (addresses);
            // A newly added address also becomes the selected one.
            repository.saveAddress (address);

            return true;
        }

        return false;
    }

    public final void deleteAddress(Address address){
        Intrinsics.checkNotNullParameter(address, "address");
        Address currentAddress;
        List addresses = (List)(new ArrayList ());
        addresses.addAll (repository.getSavedAddresses ());
        Iterator currentAddresses = repository.getSavedAddresses ().iterator ();
        while (currentAddresses.hasNext ()){
            currentAddress = (Address) currentAddresses.next ();
            if((Intrinsics.areEqual(currentAddress.getStreetHouse (), address.getStreetHouse ()) && Intrinsics.areEqual (currentAddress.getApartment (), address.getApartment ()))
                    && Intrinsics.areEqual (currentAddress.getStage (), address.getStage ()) && Intrinsics.areEqual (currentAddress.getEntrance (), address.getEntrance ())){

                addresses.remove (currentAddress);
            }
        }
        repository.saveAddresses (addresses);

        // The selection is cleared only when its string form equals the deleted address's;
        // String.valueOf turns a null selection into the text "null" instead of throwing.
        if (Intrinsics.areEqual(String.valueOf (repository.getSavedAddress ()), address.toString())){
            repository.saveAddress (null);
        }
    }

    /**
     * Returns (success, message): false with a localized text when the new address already exists
     * or the book is full, otherwise true with "add" or "edit" naming the action taken.
     */
    public final Pair<Boolean, String> editAddress(Address addressNe,Address addressOld,ResourceManager resManager){
        Intrinsics.checkNotNullParameter(addressNe, "newAddress");
        Intrinsics.checkNotNullParameter(addressOld, "oldAddress");
        Intrinsics.checkNotNullParameter(resManager, "resourceManager");

        int index = -1;

        Address selectedAddress;
        List addresses = new ArrayList ();
        addresses.addAll (repository.getSavedAddresses ());

        Iterator currentAddresses = addresses.iterator ();

        Object found;
        // Linear search of the copy; found ends as the first entry matching addressNe on all four
        // fields, or null once the iterator is exhausted.
        do {
            if (!currentAddresses.hasNext ()) {
                found = null;
                break;
            }
            found = currentAddresses.next ();
            selectedAddress = (Address) found;
        } while(!Intrinsics.areEqual((selectedAddress).getStreetHouse (), addressNe.getStreetHouse ())
                || !Intrinsics.areEqual((selectedAddress).getStage (), addressNe.getStage ())
                || !Intrinsics.areEqual ((selectedAddress).getEntrance (), addressNe.getEntrance ())
                || !Intrinsics.areEqual((selectedAddress).getApartment (), addressNe.getApartment ()));

        // An edit is rejected whenever the new address is already saved, including when it equals
        // the old address on all four fields.
        if (found != null){
            return new Pair (false, resManager.getString(R.string.new_address_exists, null));
        } else {
            // Walks the saved list so that positions follow its order; when several entries match,
            // replaceIndex keeps the last position.
            Iterator result = repository.getSavedAddresses ().iterator ();

            int position = 0;
            int replaceIndex = -1;

            while (result.hasNext ()){
                Object item = result.next ();
                int nextPosition = position + 1;
                // Guards the position counter against overflowing past Integer.MAX_VALUE by
                // throwing instead of letting the index go negative.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow ();
                }
                Address savedAddress = (Address) item;
                if ((Intrinsics.areEqual(((Address) item).getStreetHouse (), addressOld.getStreetHouse ()) && Intrinsics.areEqual (((Address) savedAddress).getApartment (), addressOld.getApartment ()))
                        && Intrinsics.areEqual (((Address) savedAddress).getStage (), addressOld.getStage ()) && Intrinsics.areEqual ((savedAddress).getEntrance (), addressOld.getEntrance ())) {
                    addresses.remove (item);
                    replaceIndex = position;
                }
                position = nextPosition;
            }
            index = replaceIndex;

            // The old address was not found, so the edit becomes an append that is subject to the
            // ten-entry limit.
            if (index == -1) {
                if (addresses.size () < 10){

                    addresses.add (addressNe);
                    repository.saveAddress (addressNe);
                    repository.saveAddresses (addresses);

                    return new Pair (true, "add");
                } else {
                    return new Pair (false, resManager.getString(R.string.address_book_is_full, null));
                }
            } else {

                // Inserting at the old position keeps the order: with the old entry at position 2
                // of [A, B, Old, C], the result is [A, B, New, C].
                addresses.add (index, addressNe);
                repository.saveAddress (addressNe);
                repository.saveAddresses (addresses);

                return new Pair (true, "edit");
            }

        }
    }

    public final Single<AddressSuggestData> getAddressByCoordinates(double latitude, double longitude){
        Single addressSuggest = repository.loadAddressSuggest (latitude, longitude);

        return addressSuggest;
    }

    /**
     * Goes through requestLocationAnswer, so a lookup error arrives as an answer with an error
     * state instead of an error signal.
     */
    public final Single<LocationResult3> getCurrentLocation(){
        Single locationAnswer = requestLocationAnswer ();

        return locationAnswer;
    }

    public final List<Address> getAddresses(){
        List savedAddresses = repository.getSavedAddresses ();

        return savedAddresses;
    }

    public final HashMap<String, Double> getAddressMap(){

        HashMap savedCoordinates = repository.getSavedCoordinates ();

        return savedCoordinates;
    }

    public final Address getAddress(){

        Address savedAddress = repository.getSavedAddress ();

        return savedAddress;
    }

    public final Single<AddressSuggestData> suggestAddresses(String streetName){
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Single searchedAddress = repository.loadAddressSuggestByStreet (streetName);

        return searchedAddress;
    }

    public final void saveLocation(Double latitude, Double longitude){

        repository.saveCoordinates (latitude, longitude);
    }

    public final void selectAddress(Address address){
        Intrinsics.checkNotNullParameter(address, "address");
        repository.saveAddress (address);
    }

    /**
     * Replaces a saved entry matching newAddress in place and selects it; otherwise appends it if
     * fewer than ten entries exist. Returns false only when nothing matched and the list already
     * holds ten.
     */
    public final boolean updateAddress(Address newAddress) {
        Intrinsics.checkNotNullParameter(newAddress, "newAddress");

        Address selectedAddress;

        List addresses = (List)((new ArrayList()));
        addresses.addAll (repository.getSavedAddresses ());
        Iterator currentAddresses = repository.getSavedAddresses ().iterator ();

        int index = 0;
        int indexReplace = -1;

        while (currentAddresses.hasNext ()){
            Object item = currentAddresses.next ();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow ();
            }
            selectedAddress = (Address) item;
            if ((Intrinsics.areEqual(selectedAddress.getStreetHouse (), newAddress.getStreetHouse ()) && Intrinsics.areEqual (selectedAddress.getApartment (), newAddress.getApartment ()))
                && Intrinsics.areEqual (selectedAddress.getStage (), newAddress.getStage ()) && Intrinsics.areEqual (selectedAddress.getEntrance (), newAddress.getEntrance ())){

                addresses.remove ((Address) item);
                indexReplace = index;
            }
            index = nextIndex;
        }

        if (indexReplace == -1) {
            if (addresses.size () < 10) {
                addresses.add (newAddress);
                repository.saveAddress (newAddress);
                repository.saveAddresses (addresses);

                return true;
            } else {
                return false;
            }
        } else {
            // The match was removed from the copy and is re-inserted at the same index, so the
            // list keeps its size and order.
            addresses.add (indexReplace, newAddress);
            repository.saveAddress (newAddress);
            repository.saveAddresses (addresses);

            return true;
        }
    }

    /**
     * Builds the Single in two steps: each Location fix is mapped to a SUCCESS answer, then
     * onErrorReturn turns an upstream error into an answer via errorToLocationAnswer.
     */
    private final Single requestLocationAnswer() {

        Single currentLocation = repository.getCurrentLocation ();
        Function1 mapper = location -> toLocationAnswer ((Location) location);
        // applyLocationMapper null-checks the emitted value, invokes the mapper and casts its
        // result back to LocationResult3.
        Object mapped = currentLocation.map((value) -> {return applyLocationMapper (mapper,value);});

        currentLocation = (Single) mapped;

        // failures are turned into an answer carrying the error state
        mapped = currentLocation.onErrorReturn ((error) -> {return errorToLocationAnswer((Throwable) error);});

        Intrinsics.checkNotNullExpressionValue (mapped, "onErrorReturn(...)");
        Single locationAnswer = (Single) mapped;

        return locationAnswer;
    }

    private static final LocationResult3 toLocationAnswer(Location it){
        Intrinsics.checkNotNullParameter(it, "it");
        return new LocationResult3 (it.getLatitude (),it.getLongitude (), LocationError.SUCCESS);
    }

    private static final LocationResult3 applyLocationMapper(Function1 mapper, Object p0){
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (LocationResult3) mapper.invoke (p0);
    }

    private static final LocationResult3 errorToLocationAnswer(Throwable it){
        Intrinsics.checkNotNullParameter(it, "it");
        // The message is compared exactly and with case; any other message, or none at all, yields
        // NO_DATA.
        if (Intrinsics.areEqual (it.getMessage (),"GPS AND NETWORK PROVIDERS ARE NOT AVAILABLE")){
            return new LocationResult3 (null, null,LocationError.PROVIDERS_ARE_DISABLED);
        } else {
            return new LocationResult3 (null, null, LocationError.NO_DATA);
        }
    }
}
