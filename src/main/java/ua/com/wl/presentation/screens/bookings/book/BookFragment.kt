/*
 * Shows the booking form and fills it with defaults on first creation. It lists the view model's
 * shops in the spinner, and on click it hands the chosen shop and the field texts to the view
 * model. A failure's message then appears under the form, and a success opens the new reservation
 * by its id.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.getDateForDayOffset

/** Books a table: shop, date, time and persons; a made reservation opens, else its error shows. */
@Injectable
class BookFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_book, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this, viewModelFactory)[BookFragmentVM::class.java]
        val shopSpinner = view.findViewById<Spinner>(R.id.shop_spinner)!!
        val date = view.findViewById<TextView>(R.id.date_field)!!
        val time = view.findViewById<TextView>(R.id.time_field)!!
        val persons = view.findViewById<TextView>(R.id.persons_field)!!
        val error = view.findViewById<TextView>(R.id.error_text)!!
        // Defaults are written only on first creation, so a recreated view keeps what its restored
        // state holds.
        if (savedInstanceState == null) {
            // Tomorrow at 19:00 for two
            date.text = (24 * 60).getDateForDayOffset().formatDate()
            time.text = "19:00"
            persons.text = "2"
        }
        vm.shops.observe(viewLifecycleOwner) { shops ->
            shopSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, shops.map { it.name.orEmpty() })
        }
        view.findViewById<View>(R.id.book_button)!!.setOnClickListener {
            // Nothing is sent while the shops are unloaded or nothing is selected, because a
            // position of -1 or past the end of the list gives null.
            val shop = vm.shops.value?.getOrNull(shopSpinner.selectedItemPosition) ?: return@setOnClickListener
            // Date and time are trimmed, and a persons text that is not a whole number is sent as
            // 0.
            vm.book(shop.id, date.text.toString().trim(), time.text.toString().trim(), persons.text.toString().toIntOrNull() ?: 0)
        }
        vm.uiState.observe(viewLifecycleOwner) { state ->
            error.text = (state as? UiState.Failure)?.getMessage(requireContext())
            if (state is UiState.Success) {
                // The state is reset before navigating because LiveData replays its last value to
                // the observer of a view created again after back, which would open the booking a
                // second time.
                vm.uiState.value = UiState.NONE
                findNavController().navigate(BookFragmentDirections.Booking(state.data.id))
            }
        }
    }
}
