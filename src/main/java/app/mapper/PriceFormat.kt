package app.mapper

// The price and time helpers of PriceTimeKt as the extensions Kotlin callers use.

fun Int.formatPrice(): String = PriceTimeKt.formatPrice(this)

fun Int.formatTime(): String = PriceTimeKt.formatTime(this)

fun Int.roundUpToWholeRubles(): Int = PriceTimeKt.roundUpToWholeRubles(this)

@JvmName("formatPriceOf")
fun formatPrice(price: Int): String = PriceTimeKt.formatPrice(price)
