package app.listeners

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.databinding.DialogBarcodeBinding
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity
import ua.com.wl.presentation.screens.card.CardFragmentVM
import ua.com.wl.presentation.views.binding.AttrsShop
import ua.com.wl.utils.openInCustomTab

class LinkClickListener(
    val parent: Any,
    val clickType: Int,
    val type: Any
) : View.OnClickListener {

    /**
     * The types of parent and type depend on clickType. A mismatched pair throws
     * ClassCastException at the cast.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            TORCH_CLICKER -> with(parent as CapturePortraitActivity) {
                val imageButton = type as AppCompatImageButton
                val barcodeScanner = binding.barcodeView
                // isScanning mirrors the torch state. Turning it off greys the button; turning it
                // on tints it with the branded colour.
                if (isScanning) {
                    isScanning = false
                    imageButton.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.color_text_secondary
                        )
                    )
                    barcodeScanner.setTorchOff()
                } else {
                    isScanning = true
                    imageButton.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.color_branded
                        )
                    )
                    barcodeScanner.setTorchOn()
                }
            }
            PRIVACY_POLICY_CLICKER -> with(parent as MaterialTextView) {
                val context = this.context

                // Here type must be a String holding the policy URI.
                val uri = Uri.parse(type as String)
                openInCustomTab(context, uri, true)
            }
            BARCODE_CLICKER -> with(parent as AppCompatImageView) {
                // Each click builds and shows a new dialog bound to the CardFragmentVM passed as
                // type.
                val dialog = Dialog(context, R.style.Theme_dialog_TransparentBackground)

                val dialogBinding = DialogBarcodeBinding.inflate(LayoutInflater.from(context))
                dialogBinding.data = type as CardFragmentVM
                dialog.setContentView(dialogBinding.root)

                dialog.show()
            }
            MAP_CLICKER -> with(parent as View) {
                AttrsShop.openInMaps(this.context, type as ShopLocation)
            }
            else -> {
                // Any unlisted clickType is treated as a plain link: type must be a URI string,
                // and parent must be a View.
                with(parent as View) {
                    val context = this.context
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(type as String)

                    // Any exception from startActivity, such as no app handling the URI, is
                    // caught, and the click then does nothing.
                    try {
                        context.startActivity(intent)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }
    }
}

/**
 * Values other than these four reach the link branch.
 */
const val TORCH_CLICKER = 0
const val PRIVACY_POLICY_CLICKER = 1
const val BARCODE_CLICKER = 2
const val MAP_CLICKER = 3
