package ru.rallevel.eda.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A payment method offered at checkout; [code] is the provider code ("cash", "gpbsbp", "cardg"...).
 * Parcelable: the payment-method sheet of my orders gets its list in its arguments.
 */
data class PaymentItem(
    @SerializedName("image_url") val image_url: String?,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("is_selected") var is_selected: Boolean,
    @SerializedName("legalInfo") val legalInfo: String?,
    @SerializedName("hidden") val hidden: Boolean = false,
    @SerializedName("radioBtnId") var radioBtnId: Int? = null
) : Parcelable {

    /** A provider as the checkout lists it. */
    constructor(image_url: String?, name: String, code: String, isSelected: Boolean, legalInfo: String?) :
            this(image_url, name, code, isSelected, legalInfo, false, null)

    /** A provider as my orders list it: [canBeUnavailable] marks the "other" providers, hidden behind a link. */
    constructor(icon: String?, name: String, code: String, isSelected: Boolean, legalInfo: String?, canBeUnavailable: Boolean) :
            this(icon, name, code, isSelected, legalInfo, canBeUnavailable, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_url)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeInt(if (is_selected) 1 else 0)
        parcel.writeString(legalInfo)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeValue(radioBtnId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentItem> {
        override fun createFromParcel(parcel: Parcel) = PaymentItem(
            parcel.readString(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt() == 1,
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<PaymentItem?> = arrayOfNulls(size)
    }
}
