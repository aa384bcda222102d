/*
 * An internal subclass of SequenceBuilderKt that adds nothing of its own.
 */
package unnamed

internal class ExtraBase : SequenceBuilderKt()
