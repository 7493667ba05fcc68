/*
 * Shows one reservation. It asks the view model to load it by the id argument and writes its
 * details, or its failure message, into one text view.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.screens.UiState

/**
 * A table reservation ("table_reservation_id"). With "to_home" (after booking), back leads to the
 * start of the tab rather than to the booking form.
 */
@Injectable
class BookingFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_booking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this, viewModelFactory)[BookingFragmentVM::class.java]
        val args = requireArguments()
        if (args.getBoolean("to_home")) {
            // The callback is bound to the view lifecycle, so it goes away with this view. Popping
            // to the start destination with inclusive false keeps that screen and removes
            // everything above it, including the booking form.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().run { popBackStack(graph.startDestinationId, false) }
            }
        }
        val text = view.findViewById<TextView>(R.id.booking_text)!!
        vm.booking.observe(viewLifecycleOwner) { state ->
            text.text = when (state) {
                is UiState.Success -> with(state.data) {
                    // A missing date-time shows as empty and missing persons as 0. The T between
                    // date and time becomes a space.
                    getString(R.string.RESERVATION_DETAILS, id, shopName.orEmpty(), dateTime.orEmpty().replace('T', ' '), personsCount ?: 0)
                }
                is UiState.Failure -> state.getMessage(requireContext())
                else -> null
            }
        }
        // The view model outlives a recreated view, so the fetch runs only while nothing has been
        // asked yet. A missing id argument reads as 0.
        if (vm.booking.value == UiState.NONE) vm.load(args.getInt("table_reservation_id"))
    }
}
