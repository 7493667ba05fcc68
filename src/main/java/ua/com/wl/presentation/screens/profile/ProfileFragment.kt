/*
 * Hosts the profile screen in Compose and links it to ProfileFragmentVM. While the view lives,
 * uiState is observed: a ProfileOperation success shows a toast, a failure shows an error dialog,
 * and IDLE dismisses any open dialog. Clicks in ProfileScreen open a gender dialog or a date
 * picker, and each pick is sent to saveProfile as a request holding only that field. The error
 * dialog and the gender dialog share one dialog field, so each new one dismisses the previous one
 * first.
 */
package ua.com.wl.presentation.screens.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.toCalendar
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.utils.GenderWrapper
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.getGenderOptions
import ua.com.wl.utils.showDatePicker
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showShortToast
import ua.com.wl.utils.showSingleChoiceDialog

@Injectable
class ProfileFragment : ComposeFragment<ProfileFragmentVM>(), Toolbared, Navigabless {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Passed back into showShortToast with every new message, and cancelled in onDestroyView.
   */
  private var toast: Toast? = null
  private var dialog: AlertDialog? = null

  override fun getToolbarContent(): ToolbarContent = toolbarContent {
    navigationIcon = ProfileToolbarBackIcon
    // The back arrow goes through the activity's back dispatcher, so registered back callbacks
    // still run.
    onNavigationClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    toast?.cancel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With no view model nothing is observed; asLiveData ties collection to viewLifecycleOwner.
    viewModel?.let { vm ->
      vm.uiState.asLiveData(vm.viewModelContext()).observe(viewLifecycleOwner) { uiState ->
        when (uiState) {
          is UiState.IDLE -> dialog?.dismiss()
          is UiState.Success -> (uiState.data as? ProfileUiState.ProfileOperation)?.let {
            toast = showShortToast(toast, requireContext(), it.message)
          }
          is UiState.Failure -> {
            dialog?.dismiss()
            dialog = showMaterialDialog(
              requireContext(),
              title = getString(R.string.API_ERROR),
              message = uiState.getMessage(requireContext()),
              positiveButtonText = getString(R.string.CLOSE),
              positiveAction = { it.dismiss() }
            )
          }
          else -> Unit
        }
      }
    }
  }

  @Composable
  override fun SetComposeView() {
    // Renders nothing while the view model is missing.
    val vm = viewModel ?: return
    ProfileScreen(
      profileViewModel = vm,
      onProfileClick = {
        // checked position in the gender list, -1 when no gender is set
        val index = when (it) {
          // Positions 0 and 1 must agree with the mapping back to GenderEnum in positiveListener
          // below.
          Gender.MALE -> 0
          Gender.FEMALE -> 1
          else -> -1
        }
        dialog?.dismiss()
        dialog = showSingleChoiceDialog(
          context = requireContext(),
          title = getString(R.string.PROVIDE_GENDER),
          neutralText = getString(R.string.CLOSE),
          items = getGenderOptions(requireContext()).map(GenderWrapper::title).toTypedArray(),
          checkedItem = index,
          positiveListener = { dialog, i ->
            if (i != index) {
              // Saves only on a real change: with MALE set (index 0), picking 0 sends nothing;
              // with no gender set (-1), any pick saves.
              viewModel?.saveProfile(profileRequest {
                // Every position other than 0 is saved as FEMALE.
                gender = if (i == 0) GenderEnum.MALE else GenderEnum.FEMALE
              })
            }
            dialog.dismiss()
          },
          negativeListener = { _, dialog -> dialog.dismiss() }
        )
      },
      onDateClick = {
        showDatePicker(
          context = requireContext(),
          currentDate = it?.toCalendar("yyyy-MM-dd"),
          maxDate = DateTimeFormatter.minDateCalendar
        ) {
          // The request carries only birthDate, formatted from the picked date.
          viewModel?.saveProfile(profileRequest {
            birthDate = it.time.formatDate()
          })
        }
      },
      onDeleteClick = { getNavControllerForDestination(R.id.profileFragment)?.navigate(R.id.deleteAccount) }
    )
  }

  /**
   * viewModelFactory must be injected before this runs, or the lateinit access throws.
   */
  override fun createViewModel() = ViewModelProvider(this, viewModelFactory).get(ProfileFragmentVM::class.java)
}
