// Stand-in for the BlurView library (eightbitlab), which no registry here serves: a plain frame
// without the blur, so the shop and chain layouts inflate and their bindings run.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        // Opaque white where the library's BlurView shows a blur of the views behind.
        background = ColorDrawable(Color.WHITE)
    }
}
