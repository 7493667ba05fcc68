/*
 * Shows a cancelable dialog with a coupon's barcode as an image and as text, taken from the
 * "barcode" argument. onCreate reads that argument and injects the Configurator before any view is
 * built. onViewCreated then binds the views, using the configured barcode format to pick both the
 * title and the rendering, so injection must already have run. A debounced button closes the
 * dialog.
 */
package ua.com.wl.presentation.screens.coupon.barcode

import javax.inject.Inject
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import dagger.android.support.AndroidSupportInjection

import io.uployal.mashket.R

import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseDialogFragment
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.views.binding.AttrsImageView

class CouponBarcodeDialog : BaseDialogFragment() {

    private var barcode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays null when there are no arguments or no "barcode" key, and that null is passed
        // as is to the image binding and the text view.
        this.barcode = arguments?.getString("barcode")
        // This must run before onViewCreated, which reads the lateinit configurator and would
        // throw if it were not yet set.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_view_coupon_barcode, container)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Dialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleTextView = view.findViewById<MaterialTextView>(R.id.title_text_view)!!
        barcodeImageView = view.findViewById<AppCompatImageView>(R.id.barcode_image_view)!!
        barcodeTextView = view.findViewById<MaterialTextView>(R.id.barcode_text_view)!!

        val dismissButton: MaterialButton = view.findViewById<MaterialButton>(R.id.dismiss_button)!!
        dismissButton.onClickDebounced(scope = viewLifecycleScope) {
            // Falls back to a state-loss dismissal when the regular one fails
            try {
                dismiss()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }

        // Without an attached context the title and barcode stay unbound, but the dismiss button
        // is already wired.
        val context = context ?: return

        // The QR format gets its own title, and every other format shares the barcode title.
        titleTextView.setText(
            getString(
                when (configurator.barcodeFormat) {
                    Configurator.BarcodeFormat.QR -> R.string.COUPON_QR_TITLE
                    else -> R.string.COUPON_BARCODE_TITLE
                }
            )
        )

        val barcodeColor = context.getColorCompat(R.color.color_barcode_bit)
        val emptyBitColor = context.getColorCompat(R.color.color_barcode_empty_bit)
        // The barcode is drawn with the two bit colors and the same configured format that chose
        // the title.
        AttrsImageView.bindBarcode(
            color = barcodeColor,
            emptyBitColor = emptyBitColor,
            imageView = barcodeImageView,
            barcode = barcode,
            format = configurator.barcodeFormat
        )

        barcodeTextView.text = barcode
    }

    companion object

    /**
     * These are assigned in onViewCreated, and reading them earlier throws.
     */
    private lateinit var titleTextView: MaterialTextView
    private lateinit var barcodeImageView: AppCompatImageView
    private lateinit var barcodeTextView: MaterialTextView

    @Inject
    lateinit var configurator: Configurator

}
