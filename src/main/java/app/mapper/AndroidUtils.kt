/*
 * Gathers small helpers for Android screens: toasts, visibility, HTML text, intents, clipboard,
 * resources, Glide image loading, phone, distance and price formatting, and SHA-256 hashing. The
 * helpers share no state and can be called in any order. The work-schedule helpers turn raw nested
 * lists, one per weekday, into WorkTime objects or a display string. formatWorkSchedule and
 * currentTimeHhmm both read the clock in the fixed "UTC+9" zone, so the results do not depend on
 * the device's time zone. The block at the end only forwards to the main helpers under other
 * names.
 */
package app.mapper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.security.MessageDigest
import java.time.ZoneId
import java.time.ZonedDateTime

import ru.rallevel.eda.R
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.entity.WorkTime

fun Context.showToast(msg: String, isLong: Boolean = false) {
    Toast.makeText(this, msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * Visibility follows the raw string, not the parsed result, so HTML that renders as blank text
 * still leaves the view shown.
 */
fun TextView.setHtmlText(str: String?, isHtml: Boolean = false) {

    this.text = if (isHtml) {
        str?.fromHtml()
    } else {
        str
    }

    setVisible(!str.isNullOrBlank())
}

/**
 * Copies the array once per item, keeping list order; an empty list gives an empty array.
 */
fun List<PickupPoint>.getAddresses(): Array<CharSequence> {
    return this.fold(emptyArray()) { list, item ->
        list + item.address
    }
}

fun formatDistance(meters: Int?): String {
    if (meters == null) {
        return ""
    }
    if (meters < 1000) {
        return "$meters м"              // до километра в метрах
    } else {
        // For example, 1500 m becomes 1.5 and gives "1.5 км" or "1,5 км", depending on the default
        // locale.
        val d = meters.toDouble() / 1000
        val f = if (d % 1 == 0.0) "%.0f км" else "%.1f км"
        var numStr = String.format(f, d)     // один знак после запятой
        // Catches values such as 1040 m, where 1.04 is not whole but "%.1f" still prints "1,0".
        // This only works in locales that use a comma as the decimal separator.
        if (numStr.contains(",0")) {                    // без одного знака после запятой
            numStr = numStr.replace(",0", "")
        }
        return numStr
    }
}

fun Activity.isIntentResolvable(intent: Intent): Boolean {
    return applicationContext.packageManager.let {
        intent.resolveActivity(it) != null
    }
}

fun Fragment.isIntentResolvable(intent: Intent): Boolean {
    return requireContext().packageManager.let {
        intent.resolveActivity(it) != null
    }
}

/**
 * getPackageInfo throws NameNotFoundException when the package is absent; reaching the next line
 * therefore means the package is installed.
 */
fun Fragment.isPackageInstalled(packageName: String): Boolean {
    return try {
        requireContext().packageManager?.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * A null url does nothing. Use isIntentResolvable first, because startActivity throws when no app
 * handles the link.
 */
fun Activity.openUrl(url: String?) {
    url?.let {
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(webIntent)
    }
}

fun Fragment.openUrl(url: String?) {
    url?.let {
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(webIntent)
    }
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun Context.getColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * The pixel value is truncated, not rounded.
 */
fun Context.getDimensionPx(@DimenRes dimenRes: Int): Int {
    return resources.getDimension(dimenRes).toInt()
}

/**
 * Integer division truncates: price 999 with discount 15 gives 999*85/100 = 849.
 */
fun applyDiscount(price: Int, discount: Int?): Int {
    return if (discount == null) {
        price
    } else {
        price * (100 - discount) / 100
    }
}

/**
 * Uses the system display metrics rather than a Context's. The result is truncated, so 3 dp at
 * density 1.5 gives 4.
 */
fun dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

fun Context.getDrawable(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

/**
 * Non-digit characters are removed first. "8 (912) 345-67-89" gives "+7 (912) 345-67-89", "123456"
 * gives "12-34-56", and any other length returns the bare digits.
 */
fun String.formatPhone(): String {
    val digits = this.filter { it.isDigit() }

    return when (digits.length) {
        6 -> "${digits.substring(0, 2)}-${digits.substring(2, 4)}-${digits.substring(4, 6)}"
        11 -> {
            // Drops the leading country or trunk digit whatever it is, and replaces it with +7.
            val clean = digits.drop(1)
            "+7 (${clean.substring(0, 3)}) ${clean.substring(3, 6)}-${clean.substring(6, 8)}-${clean.substring(8, 10)}"
        }

        else -> digits
    }
}


private fun currentTimeHhmm(): Int {
    // 09:01 -> 901
    // 18:12 -> 1812
    val utc = ZonedDateTime.now(ZoneId.of("UTC+9"))
    val hours = utc.hour
    val minutes = utc.minute
    // Minutes are zero-padded but hours are not; formatWorkSchedule compares this value against
    // raw schedule entries.
    val result = if (minutes < 10) "$hours" + "0" + "$minutes" else "$hours$minutes"
    return result.toIntOrNull() ?: 0
}

/**
 * For example, 125 gives "02:05" and 600 gives "10:00". Hours do not wrap at 24, so 1500 gives
 * "25:00".
 */
fun formatMinutes(minutes: Int): String {
    var str = ""
    val hours = minutes / 60

    str += if (hours < 10) {
        "0$hours"
    } else {
        "$hours"
    }
    str += ":"

    val extra = minutes % 60
    str += if (extra == 0) {
        "00"
    } else {
        if (extra < 10) {
            "0$extra"
        } else {
            "$extra"
        }
    }

    return str
}

/**
 * Positions missing from the list become null. Any element present that is not an Int throws
 * ClassCastException. dayOfWeek is always set to 0.
 */
@Suppress("UNCHECKED_CAST")
fun List<*>.toWorkTime(rawWorkTime: List<*> = this): WorkTime {
    return WorkTime(
        dayOfWeek = 0,
        start = rawWorkTime.getOrNull(0) as Int?,
        end = rawWorkTime.getOrNull(1) as Int?,
        lunchStart = rawWorkTime.getOrNull(2) as Int?,
        lunchEnd = rawWorkTime.getOrNull(3) as Int?,
    )
}

/**
 * Each element's list index becomes its dayOfWeek, and every element must itself be a List.
 */
@Suppress("UNCHECKED_CAST")
fun List<*>.toWorkTimes(rawWorkTimes: List<*> = this): List<WorkTime> {
    return rawWorkTimes.mapIndexed { day, anyWorkTime ->
        val rawWorkTime = anyWorkTime as List<Any?>
        WorkTime(
            dayOfWeek = day,
            start = rawWorkTime.getOrNull(0) as Int?,
            end = rawWorkTime.getOrNull(1) as Int?,
            lunchStart = rawWorkTime.getOrNull(2) as Int?,
            lunchEnd = rawWorkTime.getOrNull(3) as Int?,
        )
    }
}

/**
 * Expects seven entries indexed from Monday, each a list of [start, end] with an optional
 * [lunchStart, lunchEnd] after them.
 */
@Suppress("UNCHECKED_CAST")
fun formatWorkSchedule(rawWorkTimes: List<*>): String {
    val utc = ZonedDateTime.now(ZoneId.of("UTC+9"))
    val day = utc.dayOfWeek.value.minus(1)      // 0-monday, 6-sunday
    // Monday (0) wraps back to Sunday (6).
    val lastDay = if (day > 0) day - 1 else 6

    val nightTime = currentTimeHhmm()

    // Yesterday's entry still applies when its start is later than its end, meaning it runs past
    // midnight, and the current time is before that end. For example, with [2200, 600] and a
    // current value of 300, yesterday's hours are shown.
    val lastWorkTime = rawWorkTimes.getOrNull(lastDay) as List<Int>?
    val isNightShift = lastWorkTime?.let { workTime ->
        workTime.size > 1 && workTime[0] > workTime[1] && nightTime < workTime[1]
    } ?: false

    val workTime =
        rawWorkTimes.getOrNull(if (isNightShift) lastDay else day) as List<Int>?
    return if (workTime == null || workTime.size <= 1) {
        "Выходной"
    } else {
        val from = workTime[0]
        val to = workTime[1]
        // A pair of zeros means open all day.
        var time = if (from == 0 && to == 0) {
            "Круглосуточно"
        } else {
            "${from.formatTime()} - ${to.formatTime()}"
        }
        if (workTime.size > 3) {
            val fromBr = workTime[2]
            val toBr = workTime[3]
            time += ". перерыв: ${fromBr.formatTime()} - ${toBr.formatTime()}"
        }
        time
    }
}

/**
 * The Context receiver is not used; only the view's window token matters.
 */
fun Context.hideKeyboard(view: View) = view.hideSoftInput()

fun View.hideSoftInput() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * The parent supplies layout params even when the view is not attached to it.
 */
fun ViewGroup.inflateView(@LayoutRes layoutId: Int, isAttachToRoot: Boolean = false): View {
    return LayoutInflater.from(this.context).inflate(layoutId, this, isAttachToRoot)
}

fun ImageView.loadImage(path: String?, isShortPh: Boolean = false, context: Context? = null) {
    val options = RequestOptions()
        .dontAnimate()
        .placeholder(R.drawable.ph_item_img)
        .error(R.drawable.ph_item_img)

    // RequestOptions methods change the same object, so this overrides both default drawables with
    // the badge placeholder.
    if (isShortPh) {
        options.placeholder(R.drawable.ph_badge_img).error(R.drawable.ph_badge_img)
    }

    // The optional context selects which lifecycle Glide ties the request to.
    val ctx = context ?: this.context
    Glide.with(ctx)
        .load(path)
        .apply(options)
        .into(this)
}

fun ImageView.loadRoundedImage(url: String, context: Context? = null) {
    val requestBuilder = Glide.with(context ?: this.context).load(url)

    // corner radius is taken from the view's own context
    val radius = this.context.getDimensionPx(R.dimen.image_corner_radius)

    requestBuilder
        .apply(RequestOptions()
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(radius)
                )
            )
            .placeholder(R.drawable.ph_rounded_img)
            .error(R.drawable.ph_rounded_img))
        .into(this)
}

@Suppress("DEPRECATION")
@SuppressLint("NewApi")
fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * "%02x" formats a negative Byte as its unsigned value, so every byte gives exactly two characters
 * and the result is 64 lowercase hex characters.
 */
fun String.sha256Hex(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val hash = digest.digest(this.toByteArray(Charsets.UTF_8))
    // bytesToHex
    var hexString = ""
    hash.forEach { byte ->
        val hex = String.format("%02x", byte)
        hexString += hex
    }
    return hexString
}

// Names the callers use for the helpers above, and the few helpers they need besides.

fun ViewGroup.inflate(@LayoutRes layoutId: Int, isAttachToRoot: Boolean = false): View =
    inflateView(layoutId, isAttachToRoot)

fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int, isAttachToRoot: Boolean = false): View =
    inflateView(layoutId, isAttachToRoot)

fun Context.getColorCompat(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

fun View.visible(isVisible: Boolean) = setVisible(isVisible)

fun ImageView.loadImageSimple(path: String?) = loadImage(path)

fun ImageView.loadPhoto(path: String?) = loadImage(path)

fun TextView.setTextOrGone(value: String?) {
    text = value
    setVisible(!value.isNullOrBlank())
}

fun TextView.setTextOrHide(value: String?) = setTextOrGone(value)

fun TextView.setTextValue(value: String?) {
    text = value.orEmpty()
}

fun ImageView.showActionImage(url: String?) = loadImage(url)

fun ImageView.showLogo(url: String?) = loadImage(url, isShortPh = true)

/**
 * The JvmName annotations are needed because extension functions compile to static methods that
 * take the receiver as the first parameter. This setter would otherwise share the signature
 * setVisible(View, boolean) with View.setVisible and with the top-level setVisible below.
 */
var View.visible: Boolean
    @JvmName("isVisibleProperty") get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty") set(value) = setVisible(value)

/**
 * Each renamed top-level function would otherwise have the same JVM signature as the extension it
 * wraps, for example String.fromHtml and fromHtml(String).
 */
@JvmName("htmlToSpanned")
fun fromHtml(html: String): Spanned = html.fromHtml()

@JvmName("colorOf")
fun getColor(context: Context, @ColorRes colorId: Int): Int = context.getColor(colorId)

@JvmName("setViewVisible")
fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

@JvmName("copyTextToClipboard")
fun copyToClipboard(context: Context, text: CharSequence) = context.copyToClipboard(text)
