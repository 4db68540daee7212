/*
 * Gathers small unrelated helpers in one class. Its interface methods each cast or forward their
 * argument in one or two lines. The companion holds fixed tables (two lists of analytics names and
 * several Android attribute ID arrays), shared empty arrays, several instances and static helpers.
 * toObjectArray and toTypedArray copy a collection by walking its iterator, and resumeCancellable
 * chooses one of three ways to hand a result to a continuation.
 */
package app.util

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.daimajia.androidanimations.library.R
import app.util.s2_2
import org.json.JSONException
import org.json.JSONObject
import s4.ci1
import s4.lo0
import app.internal.Symbol
import s4.nk
import s4.tp0
import s4.wn0
import z4.ga_2
import java.util.Arrays
import java.util.Objects

class ArrayUtils : s2_2, wn0, ci1, Continuation<Any?, Any?> {

    override fun zza_3(): Any {
        return ga_2.r.zza().I().toInt()
    }

    /**
     * Task.getResult throws when the task is not complete or has failed, so this only yields a
     * value for a successful task.
     */
    override fun then(result: Task<Any?>): Any? = result.result

    /**
     * Casting throws on null or any other type. toString(2) indents by two spaces and is what can
     * raise JSONException. The same object is returned unchanged.
     */
    @Throws(JSONException::class)
    override fun d_5(o: Any?): Any {
        val obj = o as JSONObject
        t3.d1_2.k("Ad request signals:")
        t3.d1_2.k(obj.toString(2))

        return obj
    }

    override fun d(o: Any?) {
        (o as lo0).d()
    }

    companion object {

        /**
         * ArrayUtils declares no instance fields, so INSTANCE and the three other instances below
         * differ only by identity.
         */
        @JvmField
        val INSTANCE = ArrayUtils()

        @JvmField
        val analyticsReservedNames = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset",
            "first_open_after_install", "lifetime_user_engagement", "session_user_engagement",
            "non_personalized_ads", "ga_session_number", "ga_session_id",
            "last_gclid", "session_number", "session_id",
        )

        /**
         * Fifteen entries, matching analyticsReservedNames in count; _sno and _sid each appear
         * twice.
         */
        @JvmField
        val analyticsShortNames = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi",
            "_lte", "_se", "_npa", "_sno",
            "_sid", "_lgclid", "_sno", "_sid",
        )

        /**
         * toObjectArray returns this one instance for every empty input.
         */
        @JvmField
        val EMPTY_OBJECTS = arrayOf<Any?>()

        @JvmField
        val UNDEFINED_MARKER = Symbol("UNDEFINED", 6)

        @JvmField
        val REUSABLE_CLAIMED_MARKER = Symbol("REUSABLE_CLAIMED", 6)

        @JvmField
        val SHARED_LOCK = nk(0)

        @JvmField
        val DEFAULT_INSTANCE = ArrayUtils()

        @JvmField
        val SHARED_HOLDER = tp0()

        @JvmField
        val SECONDARY_INSTANCE = ArrayUtils()

        @JvmField
        val TERTIARY_INSTANCE = ArrayUtils()

        @JvmField
        val EMPTY_BYTES: ByteArray = ByteArray(0)

        /**
         * R here is the imported com.daimajia library R, so alpha comes from that library, while
         * the last lStar comes from the app's own R.
         */
        @JvmField
        val colorAttrs = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.attr.lStar
        )

        @JvmField
        val fontProviderAttrs = intArrayOf(
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val fontAttrs = intArrayOf(
            android.R.attr.font, android.R.attr.fontWeight,
            android.R.attr.fontStyle, android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings,
            R.attr.fontWeight, R.attr.ttcIndex
        )

        @JvmField
        val gradientAttrs = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY,
            android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY
        )

        @JvmField
        val colorOffsetAttrs = intArrayOf(
            android.R.attr.color, android.R.attr.offset
        )

        // Resumes the continuation, either through its dispatcher or directly on the event loop
        @JvmStatic
        fun <T> resumeCancellable(
            continuation: y9.d_2<T>,
            result: Any?,
            handler: ((Throwable) -> Unit)?
        ) {
            // Any other continuation gets the raw result through e, and handler is never used.
            if (continuation is pa.c_2<*>) {
                val c = continuation as pa.c_2<T>
                val o1 = e7.a_2.h(result, handler)
                val dispatcher = c.t
                // The wrapped value and c.s = 1 are written into c before c is passed to c.t.J, so
                // they are already set when J receives it.
                if (dispatcher.K()) {
                    c.v = o1
                    c.s = 1
                    c.t.J(c.context, c)
                } else {
                    val eventLoop = ma.g1_2.a()
                    // If P() is true, c is stored the same way and queued with N instead of
                    // running now.
                    if (eventLoop.P()) {
                        c.v = o1
                        c.s = 1
                        eventLoop.N(c)
                    } else {
                        // Otherwise c runs inline. O(true) is matched by exactly one L() on each
                        // exit: after the loop, or just before a failure of c.h is rethrown.
                        eventLoop.O(true)

                        try {
                            val job: ma.t0_2? = c.context.b(ma.t0_2.b_2)
                            var proceedx = true
                            // A job that exists and reports a() false stops the resume. Its
                            // exception goes to o1 when o1 is a ma.o_2, and c receives
                            // d.a_2.l(exception) instead of result.
                            if (job != null && !job.a()) {
                                val exception = job.t()
                                if (o1 is ma.o_2) {
                                    o1.b(exception)
                                }
                                c.e(d.a_2.l(exception))
                                proceedx = false
                            }

                            if (proceedx) {
                                val u1 = c.u
                                val w1 = c.w
                                val context1 = u1.context
                                // ma.s_2.c is asked for i1 only when o2 differs from pa.p_2.a_4.
                                // The finally block calls pa.p_2.a when i1 is null or i1.X() is
                                // true, even if c.u.e throws.
                                val o2 = pa.p_2.b(context1, w1)
                                val i1: ma.i1_2? =
                                    if (o2 !== pa.p_2.a_4) ma.s_2.c(
                                        u1,
                                        context1,
                                        o2
                                    ) else null

                                try {
                                    c.u.e(result)
                                } finally {
                                    if (i1 == null || i1.X()) {
                                        pa.p_2.a(context1, o2)
                                    }
                                }
                            }

                            while (eventLoop.Q()) {
                            }
                        } catch (e: Throwable) {
                            // A failure of c.h is preceded by L() and then propagates.
                            try {
                                c.h(e, null)
                            } catch (e1: Throwable) {
                                eventLoop.L()
                                throw e1
                            }
                        }

                        eventLoop.L()
                    }
                }
            } else {
                continuation.e(result)
            }
        }

        /**
         * Iterates instead of trusting size alone, trimming when the iterator yields fewer
         * elements and growing when it yields more. For example, size 3 with only two elements
         * returns a copy of length 2.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var index = 0

                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by half again, capped near the maximum array size
                            var newSize = (next * 3 + 1).ushr(1)
                            // newSize is next * 3 / 2 rounded up; for example, next 4 gives 13 >>>
                            // 1 = 6. If that overflows or fails to grow, it is capped at
                            // 2147483645, and if next has already reached the cap,
                            // OutOfMemoryError is thrown.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_OBJECTS
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, os: Array<Any?>?): Array<Any?> {
            val array: Array<Any?> = Objects.requireNonNull<Array<Any?>>(os)
            val size = collection.size
            return if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }

                array
            } else {
                val iterator = collection.iterator()

                if (!iterator.hasNext()) {
                    if (array.isNotEmpty()) {
                        array[0] = null
                    }

                    return array
                } else {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Created by reflection so the runtime type matches os; for example, a
                        // String[] stays a String[].
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    var index = 0

                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by half again, capped near the maximum array size
                            var newSize = (next * 3 + 1).ushr(1)
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // With os of length 5 and two elements, slots 0 and 1 hold them, slot
                            // 2 becomes null, and slots 3 and 4 keep their old contents.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                    @Suppress("UNREACHABLE_CODE")
                    array
                }
            }
        }

        @JvmStatic
        fun nextOneBased(i: Int) = when (i) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            else -> 0
        }
    }
}
