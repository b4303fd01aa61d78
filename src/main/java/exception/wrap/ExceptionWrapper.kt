package exception.wrap

import com.privario.photo_booth.frames.FrameSelectionActivity
import java.lang.reflect.Constructor

/**
 * Kinds 0..3 build a new exception from [target] (an exception constructor) and the given cause;
 * any other kind stores the given index into [target] (a [FrameSelectionActivity]).
 */
class ExceptionWrapper(
    val target: Any?,
    val kind: Int
) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The value must be a Throwable here, otherwise the cast throws.
            0, 1, 2, 3 -> createException(value as Throwable)
            else -> {
                (target as FrameSelectionActivity).selectedPosition = (value as Number).toInt()
                Unit
            }
        }
    }

    // Returns null when the constructor call fails.
    fun createException(e: Throwable): Throwable? {
        val constructor = target as Constructor<*>
        val result =
            when (kind) {
                // Each kind expects a different constructor signature: 0 (String, Throwable), 1
                // (Throwable), 2 (String), else no-arg.
                0 -> runCatching { constructor.newInstance(e.message, e) as Throwable }
                1 -> runCatching { constructor.newInstance(e) as Throwable }
                // initCause throws if the constructor already set a cause; runCatching then turns
                // that into null.
                2 -> runCatching { (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) } }
                else -> runCatching { (constructor.newInstance() as Throwable).also { it.initCause(e) } }
            }
        return result.getOrNull()
    }
}
