/*
 * Runs a portrait barcode scan screen. onCreate inflates the layout, hands the barcode view to a
 * CaptureManager and starts decoding. Each later lifecycle, permission and saved-state callback is
 * then passed on to that manager, so it needs onCreate to have run first. A flash button switches
 * the torch on and off and updates its own label, with isScanning tracking whether the torch is
 * on.
 */
package ua.com.wl.presentation.helpers.zxing

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent

import androidx.core.view.isVisible

import app.listeners.LinkClickListener
import app.listeners.TORCH_CLICKER

import com.journeyapps.barcodescanner.CaptureManager

import io.uployal.mashket.R

import ua.com.wl.dlp.databinding.ActivityBarcodeScannerBinding

class CapturePortraitActivity : Activity() {
    /**
     * True after the flash button has turned the torch on, and false after it turns the torch off.
     */
    var isScanning = false

    private var captureManager: CaptureManager? = null
    lateinit var binding: ActivityBarcodeScannerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        captureManager = CaptureManager(this, binding.barcodeView)
        // The manager is set up from the launching intent and any saved state before decode starts
        // scanning.
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()

        binding.flashButton.run {
            // The flash button is hidden on devices that report no camera flash.
            isVisible = applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

            setOnClickListener {
                // The first tap turns the torch on and sets the label to FLASH_OFF. The next tap
                // reverses both, and so on in turn.
                if (!isScanning) {
                    binding.barcodeView.setTorchOn()
                    isScanning = true
                    text = getString(R.string.FLASH_OFF)
                } else {
                    binding.barcodeView.setTorchOff()
                    isScanning = false
                    text = getString(R.string.FLASH_ON)
                }
            }
        }

        binding.torchId.setOnClickListener(LinkClickListener(this, TORCH_CLICKER, binding.torchId))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The manager is released here, after the activity's own teardown.
        captureManager?.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view gets the key event first. Default handling runs only when the view
        // returns false.
        return binding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    public override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    public override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    companion object{
          const val INITIAL_VALUE = 0
    }
}
