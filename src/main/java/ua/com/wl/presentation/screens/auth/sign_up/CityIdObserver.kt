/*
 * For a non-null id, observes the view model's cities through a CityListObserver bound to that id.
 */
package ua.com.wl.presentation.screens.auth.sign_up

internal class CityIdObserver(private val fragment: SignUpFragment) : (Int?) -> Unit {
    override fun invoke(id: Int?) {
        id?.let {
            fragment.viewModel?.cities?.observe(fragment.viewLifecycleOwner, CityListObserver(it, fragment))
        }
    }
}
