/*
 * Describes one row of a location bottom sheet: an image as a URL or Drawable, a name, an optional
 * description, radio and edit flags, and an optional Address. The secondary constructor builds the
 * saved-address row. It passes url into name, isLastItem into is_radio, isMoreVisible into is_edit
 * and isSelected into check_radio.
 */
package ru.rallevel.eda.entity

import android.graphics.drawable.Drawable

import com.google.gson.annotations.SerializedName

/**
 * Only name is required. Every other property defaults to null or false, so a row can be built
 * from its name alone.
 */
data class LocationBottomSheetItem(
        @SerializedName("image_url")
        val image_url:String? = null,
        @SerializedName("image")
        val image:Drawable? = null,
        @SerializedName("name")
        val name:String,
        @SerializedName("description")
        val description:String? = null,
        @SerializedName("is_radio")
        val is_radio:Boolean = false,
        @SerializedName("is_edit")
        val is_edit:Boolean = false,
        @SerializedName("check_radio")
        val check_radio:Boolean? = null,
        @SerializedName("is_address")
        val is_address:Boolean = false,
        @SerializedName("address")
        val address:Address? = null
) {
        /** The checkout's saved-address row: icon, address line, selection and the edit ("more") action. */
        constructor(icon: Drawable?, url: String, isLastItem: Boolean, isSelected: Boolean, address: Address?, isMoreVisible: Boolean) :
                this(image = icon, name = url, is_radio = isLastItem, is_edit = isMoreVisible, check_radio = isSelected, address = address)
}
