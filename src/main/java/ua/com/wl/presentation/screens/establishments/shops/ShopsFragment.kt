/*
 * Shows a paged list of shops with pull-to-refresh, a city filter chosen on another screen, and a
 * search query filled from the device position. Location goes through LocationHelper: it is
 * created in onCreate and paused and resumed with the fragment. checkLocationState starts its
 * updates, asks for location settings, or launches the permission request, and a full grant calls
 * checkLocationState again. When isInitialized is false, paging is wired up: pages come from the
 * view model's pagingData, load states go into uiState, and the list scrolls up when data is
 * presented.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.core.extensions.navigation.getSavedStateLiveData
import ua.com.wl.core.extensions.navigation.removeSavedState
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.core.extensions.widgets.scrollToTop
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationSettings
import ua.com.wl.dlp.databinding.FragmentShopsBinding
import ua.com.wl.presentation.screens.establishments.EstablishmentsFragmentDirections
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.hasPermissions
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.mainDispatcher
import ua.com.wl.utils.pagination.RemotePresentationState
import ua.com.wl.utils.pagination.asPresentationStates

@Injectable
class ShopsFragment : BindingFragment<FragmentShopsBinding, ShopsFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Tapping a shop navigates to that shop's screen by its id; if no controller is found for the
     * establishments destination, the click does nothing.
     */
    val shopsAdapter = ShopsAdapter().apply {
        onItemClick = { shop ->
            getNavControllerForDestination(R.id.establishmentsFragment)?.navigate(
                EstablishmentsFragmentDirections.actionToShop(shop.id)
            )
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started.
     * The location check runs again only if every requested permission was granted; a cancelled
     * request (no results) grants nothing.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.isNotEmpty() && results.values.all { it }) {
                checkLocationState()
            }
        }
    /**
     * Nullable so it can be dropped in onDestroy; every use goes through ?., so later calls are
     * skipped.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Limits the location settings request to one attempt per fragment instance.
     */
    private var locationPermissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext().applicationContext
        // The callback writes the position into searchQuery as "latitude;longitude", so 50.45 and
        // 30.52 become "50.45;30.52".
        locationHelper = LocationHelper(
            context,
            false,
            LocationSettings(isGpsRequired = true, canRequestGps = false),
            null
        ) { location ->
            viewModel?.searchQuery?.value = "${location.latitude};${location.longitude}"
        }
    }

    override fun onDestroy() {
        locationHelper = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // refreshUpdates itself starts nothing without the permission or with GPS off.
        locationHelper?.refreshUpdates()
    }

    override fun onPause() {
        // Location updates stop on pause and restart on resume through refreshUpdates.
        locationHelper?.stopUpdates()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, even when the isInitialized branch below is skipped.
        checkLocationState()
        binding?.refreshLayout?.setOnRefreshListener {
            // The reload is launched in the view lifecycle scope, so it is cancelled if the view
            // is destroyed.
            viewLifecycleScope.launch { shopsAdapter.reload() }
        }

        // Accepts at most one click per 1000 ms and passes the current city filter, or -1 when
        // none is set.
        binding?.filterButton?.onClickDebounced(1000L, false, viewLifecycleScope) {
            getNavControllerForDestination(R.id.establishmentsFragment)?.navigate(
                EstablishmentsFragmentDirections.actionToShopsFilter(
                    viewModel?.filteredCityId ?: -1
                )
            )
        }
        // The filter screen returns its choice under "city_id". The entry is removed as soon as it
        // is read, so observing again on a new view does not apply it twice.
        getSavedStateLiveData<Int?>("city_id")?.observe(viewLifecycleOwner) {
            removeSavedState<Int>("city_id")
            viewModel?.filteredCityId = it
        }
        // The collectors below use lifecycleScope and the fragment as owner, so they are tied to
        // the fragment rather than to one view.
        if (!isInitialized) {
            binding?.apply {
                shopsList.adapter = shopsAdapter.withLoadStateFooter(PagingAppendAdapter())
            }
            lifecycleScope.launch {
                // Each load state maps to whether new data was presented, and each true scrolls
                // the list to the top, for example after a reload.
                shopsAdapter.loadStateFlow.asPresentationStates()
                    .map { state ->
                        state == RemotePresentationState.PRESENTED
                    }
                    .collectLatest { isShow ->
                        if (isShow) {
                            binding?.shopsList?.scrollToTop()
                        }
                    }
            }
            shopsAdapter.loadStateLiveData(this@ShopsFragment).observe(this@ShopsFragment) {
                viewModel?.uiState?.value = it
            }
            // pagingData is collected on the IO dispatcher, but submitData runs on the main
            // dispatcher. The immediate dispatcher skips the extra dispatch when the code is
            // already on main.
            lifecycleScope.launch(ioDispatcher) {
                viewModel?.pagingData?.collectLatest {
                    withContext(mainDispatcher.immediate) {
                        shopsAdapter.submitData(it)
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_shops

    override fun setupBindingListeners() {}

    override fun createViewModel(binding: FragmentShopsBinding): ShopsFragmentVM =
        ViewModelProvider(
            this,
            viewModelFactory
        )[ShopsFragmentVM::class.java]

    /**
     * With permission and GPS on, updates restart. With permission but GPS off, settings are
     * requested only on the first call. Without permission, the request launches unless the
     * "show_location_permission" preference is false; it counts as true when unset.
     */
    fun checkLocationState() {
        val context = requireContext()
        if (context.hasPermissions(LOCATION_PERMISSIONS)) {
            // Comparing with true treats a missing helper or location manager as GPS being off.
            if (locationHelper?.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                locationHelper?.refreshUpdates()
            } else if (!locationPermissionRequested) {
                locationPermissionRequested = true
                locationHelper?.requestLocationSettings(requireActivity())
            }
        } else {
            if (appPreferences.sharedPreferences.getBoolean("show_location_permission", true)) permissionLauncher.launch(
                LOCATION_PERMISSIONS
            )
        }
    }
}
