package constants

/**
 * Keys of a fragment's arguments.
 */
object ArgumentKeys {
    fun positionKey() = "position"

    fun characterPackNoKey() = "characterPackNo"
}
