package version

abstract class BinaryVersion(
        vararg numbers: Int
) {
    val components: IntArray = numbers

    val major: Int = numbers.getOrElse(0) { -1 }

    val minor: Int = numbers.getOrElse(1) { -1 }

    private val patch: Int = numbers.getOrElse(2) { -1 }

    /**
     * Components after the third are copied into their own list, and more than 1024 components in
     * total throw.
     */
    private val extraComponents: List<Int> = if (numbers.size > 3) {
        if (numbers.size > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
        }
        numbers.asList().subList(3, numbers.size).toList()
    } else {
        emptyList()
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean = when {
        this.major > major -> true
        this.major < major -> false
        this.minor > minor -> true
        this.minor < minor -> false
        else -> this.patch >= patch
    }

    fun isAtLeast(version: BinaryVersion): Boolean =
            isAtLeast(version.major, version.minor, version.patch)

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean = when {
        this.major < major -> true
        this.major > major -> false
        this.minor < minor -> true
        this.minor > minor -> false
        else -> this.patch <= patch
    }

    /**
     * Equality requires the same runtime subclass, so two subclasses with identical numbers are
     * unequal.
     */
    override fun equals(other: Any?): Boolean = if (other?.javaClass == javaClass) {
        (other as BinaryVersion).major == major &&
                other.minor == minor &&
                other.patch == patch &&
                other.extraComponents == extraComponents
    } else {
        false
    }

    /**
     * With major 0 the minor must match exactly, e.g. 0.2 against 0.3 is false. Otherwise the
     * majors must match and this minor may not exceed ours, e.g. 1.2 against 1.5 is true.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
            if (major == 0) { ourVersion.major == 0 && minor == ourVersion.minor } else { major == ourVersion.major && minor <= ourVersion.minor }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraComponents.hashCode()
        return result
    }

    /**
     * Printing stops at the first -1, e.g. components 1, -1, 3 print as 1, and a leading -1 or no
     * components print as unknown.
     */
    override fun toString(): String = components.takeWhile { it != -1 }.let {
        if (it.isEmpty()) { "unknown" } else { it.joinToString(".") }
    }

    companion object
}
