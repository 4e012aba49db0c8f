/*
 * Unchecked exception carrying an optional message passed to RuntimeException.
 */
package ru.rallevel.eda.entity

class ServerError(
    val msg: String? = null
) : RuntimeException(msg)
