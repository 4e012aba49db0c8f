/*
 * Wraps a list of requirements. create returns the shared EMPTY table when u() on its argument
 * returns 0, and otherwise wraps what v() returns.
 */
package version

import metadata.VersionRequirementTable as w_2

class VersionRequirementTable private constructor(
        private val requirements: List<*>
) {
    companion object {

        /**
         * Table which contains no VersionRequirement's.
         */
        val EMPTY = VersionRequirementTable(emptyList<Any>())

        fun create(table: w_2): VersionRequirementTable =
                if (table.getVersionRequirementCount() == 0) {
                    EMPTY
                } else {
                    VersionRequirementTable(table.getVersionRequirements())
                }
    }
}
