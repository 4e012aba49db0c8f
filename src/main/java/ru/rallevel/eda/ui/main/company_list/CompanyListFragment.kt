/*
 * Shows a company list screen that connects an injected Moxy presenter to a RecyclerView of mixed
 * delegate rows and to an address bottom sheet. The presenter drives the screen through the
 * CompanyListView callbacks: showCompaniesOnMap and showDeliveryOption feed CompanyItemsAdapter,
 * showSelectedAddress and resetList set up the location sheet, and showLoading and showRefreshing
 * toggle progress. Clicks travel back from the adapter delegates through private fragment handlers
 * into presenter calls. Injection must happen in onCreate before anything reads the presenter, and
 * onActivityCreated finishes by starting the location permission check that ends in
 * presenter.loadIfNoLocations. lastAddress is shared state: showCurrentAddress writes it and the
 * sheet's set-address listener reads it.
 */
package ru.rallevel.eda.ui.main.company_list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CheckoutItem
import app.adapters.CompanyAdapter
import app.adapters.CompanyWithBackgroundAdapter
import app.adapters.ItemDiffCallback
import app.adapters.LocationBottomSheetAdapter
import app.adapters.PlaceholderDelegate
import app.adapters.SpacingItemDecoration
import viewbinding.FragmentViewBindingDelegate
import app.dialogs.BaseFragment
import app.dialogs.EmptyStateView
import app.mapper.getColor
import app.mapper.openUrl
import app.mapper.setVisible
import app.mapper.showToast
import app.ui.adapters.ActionsAdapter
import app.ui.adapters.AddressListAdapter
import app.ui.adapters.DeliveryOptionAdapter
import app.ui.adapters.KitchenListAdapter
import app.ui.adapters.SelectionDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import app.binding2.LocationMapBinding
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.AddressData
import ru.rallevel.eda.entity.BottomSheetType
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Kitchen
import ru.rallevel.eda.entity.LocationBottomSheetItem
import ru.rallevel.eda.entity.Search
import ru.rallevel.eda.presentation.main.company_list.CompanyListPresenter
import ru.rallevel.eda.presentation.main.company_list.CompanyListView

class CompanyListFragment : BaseFragment(), CompanyListView {
   /**
    * Filled by the app component in onCreate and handed to Moxy through providePresenter, so Moxy
    * uses this injected instance.
    */
   @Inject
   @InjectPresenter
   lateinit var presenter: CompanyListPresenter
   /**
    * Stays null until onActivityCreated, so showEmptyState calls made earlier do nothing because
    * of the safe calls.
    */
   private var emptyLayoutHolder: EmptyStateView? = null
   private val binding by FragmentViewBindingDelegate(this, LocationMapBinding::class)
   /**
    * Both adapters keep a reference to this fragment and are created on first use.
    */
   private val locationAdapter by lazy { LocationItemsAdapter(this) }
   private val itemsAdapter by lazy { CompanyItemsAdapter(this) }
   /**
    * Set only by showCurrentAddress; while it is null, tapping the sheet's set-address action has
    * no effect.
    */
   private var lastAddress: Address? = null
   private lateinit var rxPermissions: RxPermissions
   /**
    * Holds the permission request subscription so onDestroy can cancel it.
    */
   private val disposables = CompositeDisposable()
   override val layoutRes: Int
      get() = R.layout.location_map

   @ProvidePresenter
   fun providePresenter(): CompanyListPresenter = presenter

   override fun createFragment(factory: FragmentFactory): Fragment = this

   override fun onCreate(savedInstanceState: Bundle?) {
      // Injection runs before super.onCreate so the lateinit presenter is already assigned when
      // the base class starts up and may ask for it.
      EdaApp.DAGGER.appComponent.inject(this)
      super.onCreate(savedInstanceState)
      // Must exist before onActivityCreated and before any view callback, because they all call
      // isGranted on it.
      rxPermissions = RxPermissions(this)
   }

   override fun onDestroy() {
      super.onDestroy()
      // Drops a pending permission request so its result is not delivered to a destroyed fragment.
      disposables.clear()
   }

   override fun onResume() {
      super.onResume()
      // Runs on every return to the screen, not only on first display, so the delivery option is
      // re-applied after other screens change it.
      presenter.restoreDeliveryOption()
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      // Pull-to-refresh passes resetRefresh = true, unlike the empty-state retry, which calls
      // refreshSearch with its defaults.
      binding.refresh.setOnRefreshListener { refreshCompanies() }
      val recyclerView = binding.recyclerView
      val context = recyclerView.context
      recyclerView.layoutManager = LinearLayoutManager(context)
      recyclerView.setHasFixedSize(true)
      recyclerView.adapter = itemsAdapter
      val horizontalSpacing = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_16)
      recyclerView.addItemDecoration(
         SpacingItemDecoration(
            horizontalSpacing,
            getColor(recyclerView.context, android.R.color.transparent),
            0,
            2
         )
      )
      binding.statusBar.emptyLayout.let { emptyLayoutHolder = EmptyStateView(it) }
      // Only sets the filter delegate's wide flag before any data arrives.
      itemsAdapter.enableLoadingState()
      // Runs last, after the adapters and the empty view are in place, because the presenter's
      // callbacks write to them.
      checkLocationPermission()
   }

   private fun checkLocationPermission() {
      // Checks only fine location. The presenter ends up in loadIfNoLocations either way; the only
      // difference is whether the user is prompted first.
      if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
         presenter.loadIfNoLocations()
      } else {
         requestLocationPermission()
      }
   }

   private fun refreshCompanies() {
      presenter.refreshSearch(true)
   }

   private fun requestLocationPermission() {
      // The request emits one Boolean with the user's answer. The subscription is kept so
      // onDestroy can dispose it.
      disposables.add(
         rxPermissions
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(::onLocationPermissionResult)
      )
   }

   private fun onLocationPermissionResult(granted: Boolean) {
      // Loading continues whatever the user chose, and showSelectedAddress reads the permission
      // state again on its own.
      presenter.loadIfNoLocations()
   }


   override fun showEmptyState(show: Boolean) {
      if (show) {
         // The retry button goes through loadCompanies, which is refreshSearch with default
         // arguments.
         emptyLayoutHolder?.showNoConnection { loadCompanies() }
      } else {
         emptyLayoutHolder?.hide()
      }
   }

   /**
    * Picks one of three sheet modes. With saved addresses it shows a selectable list. With none
    * but with permission and GPS on, it asks the presenter for the street name. Otherwise it shows
    * the empty mode. For example, with two saved addresses where the second equals address, only
    * the second item is marked selected.
    */
   override fun showSelectedAddress(address: Address?) {
      val addresses = presenter.getSavedAddresses()
      // Coarse or fine both count here, while checkLocationPermission looks only at fine.
      val hasLocationPermission = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
         || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
      if (addresses.isNotEmpty()) {
         binding.locationSheet.setType(BottomSheetType.CHOICE_LOCATION_ADDRESS)
         if (isGpsEnabled() && hasLocationPermission) presenter.reloadWithStreetName()
         binding.locationSheet.setCurrentPositionVisible(hasLocationPermission && isGpsEnabled())
         // Every item carries address = it, which onLocationSelected relies on for its non-null
         // assertion. If address is null, no item is selected.
         val locations = addresses.map {
            LocationBottomSheetItem(
               null,
               ContextCompat.getDrawable(requireContext(), R.drawable.ic_list_add),
               it.streetHouse,
               null,
               true,
               address = it,
               check_radio = it == address,
               is_edit = true
            )
         }
         locationAdapter.updateLocations(locations)
         binding.locationSheet.setAdapter(locationAdapter)
      } else if (hasLocationPermission && isGpsEnabled()) {
         binding.locationSheet.setType(BottomSheetType.GET_GPS_LOCATION_ADDRESS)
         presenter.reloadWithStreetName()
      } else {
         binding.locationSheet.setType(BottomSheetType.EMPTY_LOCATION_ADDRESS)
      }
      // The listeners are set again on every call. The map entry passes false to onAddAddressClick
      // and the action entry passes true, and both close the sheet.
      binding.locationSheet.setOnOpenMapListener {
         presenter.onAddAddressClick(false)
         binding.locationSheet.setSheetVisible(false)
      }
      binding.locationSheet.setOnActionListener {
         presenter.onAddAddressClick(true)
         binding.locationSheet.setSheetVisible(false)
      }
      binding.locationSheet.setOnSetAddressListener {
         lastAddress?.let {
            presenter.onCurrentAddressClick(it)
            binding.locationSheet.setSheetVisible(false)
         }
      }
      binding.locationSheet.setVisible(true)
      binding.locationSheet.setSheetVisible(true)
   }

   /**
    * Only the GPS provider counts, so network-based location alone reports false. requireContext
    * throws if the fragment is detached.
    */
   private fun isGpsEnabled(): Boolean =
      (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
         .isProviderEnabled(LocationManager.GPS_PROVIDER)

   /**
    * A null address is ignored. Otherwise the call records the event, opens the map with the
    * address wrapped in AddressData, and closes the sheet.
    */
   private fun editAddress(address: Address?) {
      if (address != null) {
         presenter.reportEvent("clickEditAddressHeader", HashMap())
         presenter.showAddressData(AddressData(address))
         binding.locationSheet.setSheetVisible(false)
      }
   }

   /**
    * Only flips the two delegates' background flags and rebinds every row.
    */
   override fun showMapProgress(show: Boolean) {
      itemsAdapter.setDeliveryBadgeVisible(show)
   }

   /**
    * Coordinates reach the delegates at once, while the list submission is posted to the
    * RecyclerView's queue. This means the posted bind already sees the new coordinates.
    */
   override fun showCompaniesOnMap(
      show: Boolean,
      data: List<Any>,
      coordinates: HashMap<String, Double>
   ) {
      binding.recyclerView.setVisible(show)
      binding.recyclerView.post { submitCompanies(data) }
      itemsAdapter.updateCoordinates(coordinates)
   }

   private fun submitCompanies(data: List<Any>) {
      itemsAdapter.updateCompanies(data)
   }

   override fun showMessage(message: String) {
      requireContext().showToast(message)
   }

   /**
    * Pull-to-refresh is disabled while loading, and the refresh spinner is stopped on a posted
    * pass.
    */
   override fun showLoading(show: Boolean) {
      binding.progressView.setVisible(show)
      binding.refresh.isEnabled = !show
      binding.refresh.post { stopRefreshing() }
   }

   private fun stopRefreshing() {
      // The posted runnable can run after the view is gone, and touching binding then would fail.
      if (isAdded && view != null) {
         binding.refresh.isRefreshing = false
      }
   }

   private fun loadCompanies() {
      presenter.refreshSearch(false)
   }

   /**
    * The second argument to setAddressText is true only when there are no saved addresses and some
    * location permission is granted.
    */
   override fun showCurrentAddress(address: Address) {
      lastAddress = address
      val addresses = presenter.getSavedAddresses()
      val hasLocationPermission = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
         || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
      binding.locationSheet.setAddressText(address.streetHouse, addresses.isEmpty() && hasLocationPermission)
   }

   override fun showRefreshing(show: Boolean) {
      binding.refresh.isRefreshing = show
   }

   override fun showDeliveryOption(deliveryOption: DeliveryOption, locationIsKnown: Boolean) {
      itemsAdapter.updateDeliveryOption(deliveryOption, locationIsKnown)
   }

   override fun openCompanyLink(companyName: String, link: String) {
      // A null link is ignored.
      if (link != null) {
         // Links flagged with browser=true are opened outside the in-app web page
         if (Regex("browser=true").find(link) != null) {
            openUrl(link)
         } else {
            presenter.openWebPage(companyName, link)
         }
      }
   }

   /**
    * Does the same as the empty branch of showSelectedAddress, but leaves the location adapter
    * untouched.
    */
   override fun resetList() {
      binding.locationSheet.setType(BottomSheetType.EMPTY_LOCATION_ADDRESS)
      binding.locationSheet.setOnOpenMapListener {
         presenter.onAddAddressClick(false)
         binding.locationSheet.setSheetVisible(false)
      }
      binding.locationSheet.setOnActionListener {
         presenter.onAddAddressClick(true)
         binding.locationSheet.setSheetVisible(false)
      }
      binding.locationSheet.setOnSetAddressListener {
         lastAddress?.let {
            presenter.onCurrentAddressClick(it)
            binding.locationSheet.setSheetVisible(false)
         }
      }
      binding.locationSheet.setVisible(true)
      binding.locationSheet.setSheetVisible(true)
   }

   /** Location is off on the device: the permission sheet offers its settings, as after an error. */
   override fun showLocationProvidersDisabled() {
      showError()
   }

   override fun scrollToPosition(position: Int) {
      binding.recyclerView.scrollToPosition(position)
   }

   /**
    * Hides the address sheet and shows the permission sheet, whose button opens the system
    * settings.
    */
   override fun showError() {
      binding.locationSheet.setVisible(false)
      binding.locationSheet.setSheetVisible(false)
      binding.locationPermissionSheet.setVisible(true)
      binding.locationPermissionSheet.setSheetVisible(true)
      binding.locationPermissionSheet.setOnClickOpenSettingsListener { openLocationSettings() }
   }

   private fun openLocationSettings() {
      // No result is awaited; the permission sheet is hidden right away.
      startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
      binding.locationPermissionSheet.setVisible(false)
      binding.locationPermissionSheet.setSheetVisible(false)
   }

   /**
    * Holds all main-list rows in one list of Any. Each row is drawn by the delegate that accepts
    * its type, and the addDelegate order fixes the view type ids.
    */
   private class CompanyItemsAdapter(
      private val fragment: CompanyListFragment
   ) : ListDelegationAdapter<List<Any>>() {
      private val companyDelegate = CompanyAdapter(fragment::onCompanyClick)
      private val promotedCompanyDelegate = CompanyWithBackgroundAdapter(fragment::onCompanyOpen)
      private val filterDelegate = SelectionDelegate(fragment::onFilterClick)
      private val kitchenDelegate = KitchenListAdapter(fragment::onKitchenClick, fragment::onEmptyActionClick)
      private val tabDelegate = DeliveryOptionAdapter(fragment::onTabClick, fragment::onSortClick)

      init {
         // Both update methods clear and refill this list in place, so it must be assigned first.
         items = mutableListOf()
         delegatesManager.addDelegate(AddressListAdapter(fragment::onAddressHeaderClick))
         delegatesManager.addDelegate(ActionsAdapter(fragment::onActionClick) as AdapterDelegate<List<Any>>)
         delegatesManager.addDelegate(kitchenDelegate)
         delegatesManager.addDelegate(tabDelegate as AdapterDelegate<List<Any>>)
         delegatesManager.addDelegate(filterDelegate as AdapterDelegate<List<Any>>)
         delegatesManager.addDelegate(companyDelegate)
         delegatesManager.addDelegate(promotedCompanyDelegate)
         delegatesManager.addDelegate(PlaceholderDelegate() as AdapterDelegate<List<Any>>)
      }

      /**
       * A missing "latitude" or "longitude" key leaves the matching delegate field null.
       */
      fun updateCoordinates(coordinates: HashMap<String, Double>) {
         promotedCompanyDelegate.userLatitude = coordinates["latitude"]
         promotedCompanyDelegate.userLongitude = coordinates["longitude"]
         companyDelegate.userLatitude = coordinates["latitude"]
         companyDelegate.userLongitude = coordinates["longitude"]
      }

      fun updateCompanies(data: List<Any>) {
         // A copy is taken because items is changed in place; without it the diff would compare
         // the new list with itself.
         val oldList = items!!.toMutableList()
         (items as MutableList<Any>).clear()
         (items as MutableList<Any>).addAll(data)
         notifyDataSetChanged()
         DiffUtil
            .calculateDiff(ItemDiffCallback(items!!, oldList), false)
            .dispatchUpdatesTo(this)
      }

      fun enableLoadingState() {
         filterDelegate.wide = true
      }

      fun updateDeliveryOption(deliveryOption: DeliveryOption, locationIsKnown: Boolean) {
         // This compares against the option held before it is overwritten on the next line.
         // Re-sending the same option therefore gives false, and a different one gives true.
         tabDelegate.isPendingSpinnerReset = (deliveryOption != tabDelegate.deliveryOption)
         tabDelegate.deliveryOption = deliveryOption
         tabDelegate.isTakeAwayAllowed = locationIsKnown
         companyDelegate.deliveryOption = deliveryOption
         promotedCompanyDelegate.deliveryOption = deliveryOption
         kitchenDelegate.scrollToSelected = true
      }

      fun setDeliveryBadgeVisible(visible: Boolean) {
         companyDelegate.hideWithoutBackground = visible
         promotedCompanyDelegate.showBackgroundImages = visible
         // A full rebind is needed because the changed flags live in the delegates, not in the
         // items, so no diff would see them.
         notifyDataSetChanged()
      }
   }

   /**
    * Shows the saved-address rows in the location sheet and sends row and edit clicks back to the
    * fragment.
    */
   private class LocationItemsAdapter(private val fragment: CompanyListFragment) : ListDelegationAdapter<List<Any>>() {
      init {
         items = mutableListOf()
         delegatesManager.addDelegate(LocationBottomSheetAdapter(::onLocationItemClick, ::onLocationEditClick) as AdapterDelegate<List<Any>>)
      }

      private fun onLocationItemClick(item: LocationBottomSheetItem) {
         fragment.onLocationSelected(item)
      }

      private fun onLocationEditClick(item: LocationBottomSheetItem) {
         fragment.editAddress(item.address)
      }

      /**
       * Replaces the whole list and rebinds it; no diff is computed.
       */
      fun updateLocations(data: List<LocationBottomSheetItem>) {
         (items as MutableList<Any>).clear()
         (items as MutableList<Any>).addAll(data)
         notifyDataSetChanged()
      }
   }

   private fun onActionClick(action: Action) {
      presenter.onPromoAction(action)
   }

   private fun onCompanyClick(company: Company) {
      presenter.onCompanyClick(company)
   }

   private fun onCompanyOpen(company: Company) {
      presenter.onCompanyClick(company)
   }

   private fun onFilterClick(item: CheckoutItem.DeliveryOptionItem) {
      presenter.onDeliveryOptionChanged(item)
   }

   private fun onKitchenClick(kitchen: Any) {
      presenter.onKitchenClick(kitchen as Kitchen)
   }

   private fun onEmptyActionClick() {
      presenter.onSearchClick()
   }

   private fun onTabClick(index: Int) {
      presenter.onFilterChanged(index)
   }

   private fun onSortClick(which: Int) {
      presenter.onSortChanged(which)
   }

   private fun onLocationSelected(item: LocationBottomSheetItem) {
      // The assertion holds for items built in showSelectedAddress, which always set address.
      presenter.onAddressChosen(item.address!!)
      binding.locationSheet.setSheetVisible(false)
   }

   /**
    * Public entry point that hands a Search to the presenter to restore.
    */
   fun searchCompanies(search: Search) {
      presenter.restoreSearch(search)
   }

   /**
    * Records the header click, then reopens the sheet with the header's address preselected.
    */
   private fun onAddressHeaderClick(address: Address?) {
      presenter.reportEvent("clickAddressHeader", HashMap())
      showSelectedAddress(address)
   }
}
