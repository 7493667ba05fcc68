/*
 * A five-item rating picker: five image views from an inflated layout each stand for a Rating from
 * negative to positive, and performRatingChoice redraws all of them from the current rating. The
 * constructor reads size, padding, margins, colors, drawables, indicator type and the starting
 * rating from styled attributes, lays out the views, attaches click handlers unless read-only,
 * then renders once. Clicks notify the listener, while setting intRating redraws silently.
 * updateImage picks the active or inactive drawable for each view and tints it unless the
 * NativeColorRule yields color 0.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import io.uployal.mashket.R
import ua.com.wl.dlp.databinding.ViewRatingBinding

class RatingView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0) {

    // public data

    enum class Rating(val value: Int) {
        /**
         * Value 0 means nothing chosen: no item matches it in either indicator mode, so all five
         * views show the inactive drawable.
         */
        NO_RATING(0),
        RATING_NEGATIVE(1),
        RATING_NEGATIVE_LIGHT(2),
        RATING_NEUTRAL(3),
        RATING_POSITIVE_LIGHT(4),
        RATING_POSITIVE(5);

        companion object {

            /**
             * 0 gives NO_RATING and any int outside 0..5 throws, which also reaches the intRating
             * setter and the constructor.
             */
            fun fromValue(value: Int): Rating {
                return when (value) {
                    NO_RATING.value -> NO_RATING
                    RATING_NEGATIVE.value -> RATING_NEGATIVE
                    RATING_NEGATIVE_LIGHT.value -> RATING_NEGATIVE_LIGHT
                    RATING_NEUTRAL.value -> RATING_NEUTRAL
                    RATING_POSITIVE_LIGHT.value -> RATING_POSITIVE_LIGHT
                    RATING_POSITIVE.value -> RATING_POSITIVE
                    else -> throw IllegalArgumentException("Value must be in range from 1 to 5 inclusive")
                }
            }
        }
    }

    enum class IndicatorType(val value: Int) {
        FILL(0),
        SINGLE(1);

        companion object
    }

    /**
     * Decides in which state the tint is replaced by 0, so the drawable keeps its own colors.
     */
    enum class NativeColorRule(val value: Int) {
        NEVER(0),
        ALWAYS(1),
        WHEN_ACTIVE(2),
        WHEN_INACTIVE(3);

        companion object
    }

    interface OnRatingChangeListener {
        fun onRatingChanged(value: Int)
    }

    /**
     * Inflated and attached at construction, so the five image views exist before init lays them
     * out.
     */
    private val binding: ViewRatingBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_rating, this, true, null)

    /**
     * Only consulted in init, so click handlers are attached or not once, at construction.
     */
    private var readOnly: Boolean = false
    private var indicatorType: IndicatorType = IndicatorType.SINGLE
    private var nativeColorRule: NativeColorRule = NativeColorRule.NEVER
    /**
     * updateImage treats a color of 0 as no tint, so leaving these unset keeps the drawables' own
     * colors.
     */
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0
    /**
     * Null when the attribute is absent; updateImage then sets a null image on the view.
     */
    private var activeDrawable: Drawable? = null
    private var inactiveDrawable: Drawable? = null

    private var rating = Rating.NO_RATING
    var onRatingChangeListener: OnRatingChangeListener? = null
    /**
     * Setting goes through performRatingChoice with notify false, so programmatic changes redraw
     * but never call the listener.
     */
    var intRating: Int
        get() = rating.value
        set(value) = performRatingChoice(Rating.fromValue(value), false)

    init {
        var size = ViewGroup.LayoutParams.WRAP_CONTENT
        var margin = 0
        var marginsEnabled = false
        var paddingLeft = 0
        var paddingTop = 0
        var paddingRight = 0
        var paddingBottom = 0
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, ua.com.wl.dlp.R.styleable.RatingView)

            // Attributes are read by styleable index; the rating goes through fromValue, so an
            // out-of-range value fails construction.
            rating = Rating.fromValue(typedArray.getInt(12, rating.value))
            readOnly = typedArray.getBoolean(10, readOnly)
            indicatorType = when (typedArray.getInt(
                11,
                indicatorType.value
            )) {
                0 -> IndicatorType.FILL
                1 -> IndicatorType.SINGLE
                else -> throw IllegalArgumentException("Value must be in range from 0 to 1 inclusive")
            }
            // If the attribute is absent, size stays WRAP_CONTENT and is written into width and
            // height as that constant.
            size = typedArray.getDimensionPixelSize(7, size)
            margin = typedArray.getDimensionPixelSize(8, margin)
            marginsEnabled =
                typedArray.getBoolean(9, marginsEnabled)
            paddingLeft = typedArray.getDimensionPixelSize(5, paddingLeft)
            paddingTop = typedArray.getDimensionPixelSize(6, paddingTop)
            paddingRight =
                typedArray.getDimensionPixelSize(4, paddingRight)
            paddingBottom =
                typedArray.getDimensionPixelSize(3, paddingBottom)
            activeColor = typedArray.getColor(0, activeColor)
            inactiveColor = typedArray.getColor(1, inactiveColor)
            nativeColorRule =
                when (typedArray.getInt(2, nativeColorRule.value)) {
                    0 -> NativeColorRule.NEVER
                    1 -> NativeColorRule.WHEN_ACTIVE
                    2 -> NativeColorRule.WHEN_INACTIVE
                    else -> throw IllegalArgumentException("Value must be in range from 0 to 2 inclusive")
                }
            activeDrawable = typedArray.getDrawable(13)
            inactiveDrawable = typedArray.getDrawable(14)

            typedArray.recycle()
        }
        // Only the first view passes marginStart and only the last passes marginEnd.
        applyImageViewLayout(size, marginsEnabled, margin, paddingLeft, paddingTop, paddingRight, paddingBottom, binding.negativeImageView, marginStart = true)
        applyImageViewLayout(size, marginsEnabled, margin, paddingLeft, paddingTop, paddingRight, paddingBottom, binding.negativeLightImageView)
        applyImageViewLayout(size, marginsEnabled, margin, paddingLeft, paddingTop, paddingRight, paddingBottom, binding.neutralImageView)
        applyImageViewLayout(size, marginsEnabled, margin, paddingLeft, paddingTop, paddingRight, paddingBottom, binding.positiveLightImageView)
        applyImageViewLayout(size, marginsEnabled, margin, paddingLeft, paddingTop, paddingRight, paddingBottom, binding.positiveImageView, marginEnd = true)
        if (!readOnly) {
            binding.negativeImageView.setOnClickListener { performRatingChoice(Rating.RATING_NEGATIVE, true) }
            binding.negativeLightImageView.setOnClickListener { performRatingChoice(Rating.RATING_NEGATIVE_LIGHT, true) }
            binding.neutralImageView.setOnClickListener { performRatingChoice(Rating.RATING_NEUTRAL, true) }
            binding.positiveLightImageView.setOnClickListener { performRatingChoice(Rating.RATING_POSITIVE_LIGHT, true) }
            binding.positiveImageView.setOnClickListener { performRatingChoice(Rating.RATING_POSITIVE, true) }
        }
        // Renders the initial rating without notifying; without this call the views would keep the
        // layout's own images until the first choice.
        performRatingChoice(rating, false)
    }

    fun setOnRatingChangeListener(callback: (Int) -> Unit) {
        onRatingChangeListener = object : OnRatingChangeListener {
            override fun onRatingChanged(value: Int) {
                callback(value)
            }
        }
    }

    /**
     * Stores the rating first, then asks the evaluator for each item whether it is active. Example
     * with FILL and RATING_NEUTRAL (3): items 1 to 3 give 3 >= n true, items 4 and 5 false; with
     * SINGLE only item 3 is active.
     */
    fun performRatingChoice(rating: Rating, notify: Boolean) {
        this.rating = rating
        // FILL marks every item up to the chosen rating, SINGLE only the chosen one
        val evaluator = { current: Rating, fixedRating: Rating ->
            when (indicatorType) {
                IndicatorType.FILL -> current.value >= fixedRating.value
                IndicatorType.SINGLE -> current == fixedRating
            }
        }
        with(this.binding) {
            updateImage(rating.modifyComparisonResult(Rating.RATING_NEGATIVE, evaluator), negativeImageView)
            updateImage(rating.modifyComparisonResult(Rating.RATING_NEGATIVE_LIGHT, evaluator), negativeLightImageView)
            updateImage(rating.modifyComparisonResult(Rating.RATING_NEUTRAL, evaluator), neutralImageView)
            updateImage(rating.modifyComparisonResult(Rating.RATING_POSITIVE_LIGHT, evaluator), positiveLightImageView)
            updateImage(rating.modifyComparisonResult(Rating.RATING_POSITIVE, evaluator), positiveImageView)
        }
        if (notify) onRatingChangeListener?.onRatingChanged(this.rating.value)
    }

    private fun updateImage(active: Boolean, imageView: AppCompatImageView) {
        val drawable = if (active) activeDrawable else inactiveDrawable
        // Example: WHEN_ACTIVE with an active item yields 0, leaving the drawable untinted, while
        // an inactive item gets inactiveColor.
        val color = when (nativeColorRule) {
            NativeColorRule.NEVER -> {
                if (active) activeColor
                else inactiveColor
            }
            NativeColorRule.ALWAYS -> 0
            NativeColorRule.WHEN_ACTIVE -> {
                if (active) 0
                else inactiveColor
            }
            NativeColorRule.WHEN_INACTIVE -> {
                if (active) activeColor
                else 0
            }
        }
        if (drawable != null && color != 0) {
            drawable.clearColorFilter()
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the given
            // color.
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
            drawable.invalidateSelf()
            DrawableCompat.setTint(drawable.mutate(), color)
        }
        imageView.setImageDrawable(drawable)
    }

    // private data & methods

    // marginStart / marginEnd mark the outer items, whose outer margin is applied only when margins are enabled
    private fun applyImageViewLayout(
        size: Int,
        marginsEnabled: Boolean,
        margin: Int,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int,
        imageView: AppCompatImageView,
        marginStart: Boolean = false,
        marginEnd: Boolean = false
    ) {
        imageView.layoutParams.width = size
        imageView.layoutParams.height = size
        // Margins are set only for LinearLayoutCompat params; otherwise just size and padding
        // change.
        if (imageView.layoutParams is LinearLayoutCompat.LayoutParams) {
            // The condition reduces to not-outer or margins enabled. Example: a margin of 4 px
            // gives 4 + 4 = 8 px between neighbours, while the first view's start margin keeps its
            // inflated value unless marginsEnabled.
            if (!marginStart || marginStart && marginsEnabled) {
                (imageView.layoutParams as LinearLayoutCompat.LayoutParams).marginStart = margin
            }
            if (!marginEnd || marginEnd && marginsEnabled) {
                (imageView.layoutParams as LinearLayoutCompat.LayoutParams).marginEnd = margin
            }
        }
        imageView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        imageView.requestLayout()
    }

    /**
     * Calls the evaluator with the receiver as the chosen rating and fixedRating as the item being
     * drawn.
     */
    private fun Rating.modifyComparisonResult(fixedRating: Rating, evaluator: (Rating, Rating) -> Boolean): Boolean {
        return evaluator(this, fixedRating)
    }

}
