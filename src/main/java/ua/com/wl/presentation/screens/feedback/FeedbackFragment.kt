/*
 * Edits the feedback fields held by the view model and sends them on demand, showing the outcome
 * below the button. The fields are LiveData that the text fields write directly, and the send
 * state comes from uiState. The button stays disabled while a send is loading or while the message
 * is blank.
 */
package ua.com.wl.presentation.screens.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.LoadingState
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.toolbarContent

/** The feedback form: email, phone and message, sent to the business. */
@Injectable
class FeedbackFragment : ComposeFragment<FeedbackFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[FeedbackFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        title = { getString(R.string.FEEDBACK) }
        onNavigationClick = { findNavController().navigateUp() }
    }

    @Composable
    override fun SetComposeView() {
        val vm = viewModel ?: return
        // collectAsState without an initial value needs uiState to be a StateFlow, so its current
        // value shows at once.
        val state by vm.uiState.collectAsState()
        // observeAsState gives null until the LiveData has a value, which is why the fields use
        // orEmpty.
        val email by vm.email.observeAsState()
        val phone by vm.phone.observeAsState()
        val message by vm.message.observeAsState()
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(email.orEmpty(), { vm.email.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.EMAIL)) })
            OutlinedTextField(phone.orEmpty(), { vm.phone.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.PHONE)) })
            OutlinedTextField(message.orEmpty(), { vm.message.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.MESSAGE)) })
            // sendFeedback suspends and runs in the view lifecycle scope, so leaving the screen
            // cancels it. Email and phone may stay empty and only the message is required; a
            // message of only spaces keeps the button off.
            Button({ viewLifecycleScope.launch { vm.sendFeedback() } }, Modifier.fillMaxWidth(), enabled = !message.isNullOrBlank() && !state.isLoading) {
                Text(stringResource(R.string.SEND))
            }
            // NONE draws nothing, so before the first send only the form shows; a failure shows
            // the text that getMessage builds from the context.
            when (val s = state) {
                is UiState.Loading -> LoadingState(fillMaxSize = false)
                is UiState.Success -> Text(stringResource(R.string.FEEDBACK_SENT), style = primaryRegularTextStyle())
                is UiState.Failure -> Text(s.getMessage(LocalContext.current), style = primaryRegularTextStyle())
                else -> {}
            }
        }
    }
}
