/*
 * Inflates the main activity's data binding with a view model whose configurator has the barcode
 * format set for each call, then checks which drawable the card button loaded. Each call builds a
 * new binding, so the two cases share no state.
 */
package ua.com.wl.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import io.uployal.mashket.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.main.MainActivityVM

@RunWith(RobolectricTestRunner::class)
class MainActivityBindingTest {

    private val app = RuntimeEnvironment.getApplication()

    // The binding reads only the configurator; the interactors are never called here.
    private inline fun <reified T> never() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun cardIcon(format: String): Int {
        // The theme wrapper lets the layout's theme attributes resolve during inflation.
        val binding = DataBindingUtil.inflate<ActivityMainBinding>(
            LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), R.layout.activity_main, null, false
        )
        binding.setVariable(21, MainActivityVM(app, Configurator(mapOf("DLP_BARCODE_FORMAT" to format)), never<ShopsInteractor>(), never<ConsumerInteractor>()))
        // Bindings normally run on the next frame; this applies them now.
        binding.executePendingBindings()
        // The shadow reports the resource id the drawable was created from, which is compared with
        // the expected icon.
        return shadowOf(binding.cardButton.drawable).createdFromResId
    }

    @Test
    fun cardButtonShowsTheCodeTypeTheBrandUses() {
        assertEquals(R.drawable.ic_nav_card_qr, cardIcon("QR"))
        assertEquals(R.drawable.ic_nav_card_barcode, cardIcon("CODE_128"))
    }
}
