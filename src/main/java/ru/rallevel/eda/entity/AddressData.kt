/*
 * Pairs an Address with isGpsLocation, which defaults to false.
 */
package ru.rallevel.eda.entity

data class AddressData(val address: Address, val isGpsLocation: Boolean = false)
