/*
 * Builds the donation sheet in code as one vertical column: the amount field, one button per
 * preset amount, and the donate button. The field's text watcher and focus listener both work on
 * the view model. Each change of the view model's bonuses or balance passes both values to
 * setParticipateButton for every preset button. A tap on donate calls the view model's donate with
 * the "charity_id" argument. A failure shows its message on the amount field. A success hands the
 * amount back through the previous back stack entry and closes the sheet.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseBottomSheetDialogFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.views.binding.AmountBonusesTextWatcher
import ua.com.wl.presentation.views.binding.AmountFocusListener
import ua.com.wl.presentation.views.binding.setParticipateButton

/**
 * Donating bonuses to a social project (argument "charity_id"): an amount typed or picked, then
 * donated. The donated sum goes back to the project screen as "donation_sum".
 */
@Injectable
class ToParticipateInSocialProjectFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory is read on first use, and that use must come after injection has
     * filled the lateinit field.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ToParticipateInSocialProjectFragmentVM::class.java] }

    lateinit var amountView: AppCompatEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        amountView = AppCompatEditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        amountView.addTextChangedListener(AmountBonusesTextWatcher(amountView, viewModel))
        amountView.onFocusChangeListener = AmountFocusListener(amountView, viewModel)
        val presets = PRESETS.map { MaterialButton(context).apply { text = it.toString() } }
        val donate = MaterialButton(context).apply { setText(R.string.DONATE) }
        // Blocks double taps. It is set before the request starts and cleared only on failure, so
        // any tap made while a donation runs does nothing.
        var donating = false
        // Refreshes every preset button from the current bonuses and balance, reading 0 when
        // either value is missing. Both observers call it, so a change in either value updates all
        // the presets.
        val update = { presets.forEachIndexed { i, b -> b.setParticipateButton(this, PRESETS[i], viewModel.bonuses.value ?: 0, viewModel.balance.value ?: 0) } }
        viewModel.bonuses.observe(this) { update(); donate.isEnabled = (it ?: 0) > 0 }
        viewModel.balance.observe(this) { update() }
        donate.setOnClickListener {
            if (donating) return@setOnClickListener
            donating = true
            lifecycleScope.launch {
                // Read before the request starts, at the same moment donate reads bonuses, so the
                // sum handed back matches the sum sent.
                val amount = viewModel.bonuses.value ?: 0
                val error = viewModel.donate(requireArguments().getInt("charity_id"))
                if (error != null) {
                    donating = false
                    amountView.error = error.localizedMessage
                } else {
                    // Written to the previous entry so the screen underneath can read
                    // "donation_sum" after the pop. With no previous entry the sum is dropped.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("donation_sum", amount)
                    findNavController().popBackStack()
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(amountView)
            presets.forEach(::addView)
            addView(donate)
        }
    }

    /** Puts a picked amount into the amount field. */
    fun selectAmount(amount: Long) = amountView.setText(amount.toString())

    companion object {
        val PRESETS = listOf(10L, 50L, 100L)
    }
}
