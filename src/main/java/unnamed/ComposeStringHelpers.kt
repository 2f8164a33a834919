/*
 * Gathers small stateless helpers that build strings with StringBuilder, do integer and float
 * arithmetic, add strings to a set, enqueue a Coil image request, check a Retrofit response, build
 * a Kotlin property reference and run a Compose content lambda. The functions share no state.
 * Those that take a caller's StringBuilder append to it, and most of them return its whole text,
 * not just the part they added.
 */
@file:JvmName("ComposeStringHelpers")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import java.util.HashSet
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1
import retrofit2.Call
import retrofit2.Response

/**
 * Appends into the caller's builder and returns nothing, so the caller must read the builder
 * itself.
 */
fun appendClassNameTo(
    targetClass: Class<*>,
    stringBuilder: StringBuilder,
    append: String
) {
    stringBuilder.append(targetClass.name)
    stringBuilder.append(append)
}

fun builderWithInt(
    prefix: String,
    value: Int,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix)
        .append(value)
        .append(suffix)
}

/**
 * A null value is appended as the text null, as StringBuilder.append(Object) does.
 */
fun concatObject(
    prefix: String,
    value: Any?
): String {
    return StringBuilder(prefix)
        .append(value)
        .toString()
}

fun concatInt(
    prefix: String,
    value: Int
): String {
    return StringBuilder(prefix)
        .append(value)
        .toString()
}

/**
 * The fragment is appended through its toString, and a null fragment gives the text null.
 */
fun concatFragment(
    prefix: String,
    fragment: Fragment?,
    suffix: String
): String {
    return StringBuilder(prefix)
        .append(fragment)
        .append(suffix)
        .toString()
}

/**
 * Returns the builder's whole contents, including anything already in it before these two appends.
 */
fun appendTwo(
    builder: StringBuilder,
    first: String,
    second: String
): String {
    return builder
        .append(first)
        .append(second)
        .toString()
}

fun concatTwo(
    prefix: String,
    value: String
): String {
    return StringBuilder(prefix)
        .append(value)
        .toString()
}

fun appendClassName(
    javaClass: Class<*>,
    stringBuilder: StringBuilder,
    suffix: String
): String {
    stringBuilder.append(javaClass.name)
    stringBuilder.append(suffix)
    return stringBuilder.toString()
}

/**
 * Adds result to the list's content hash, then multiplies, with Int overflow wrapping; hash 10,
 * result 5 and multiplier 31 give 465.
 */
fun List<*>.hashWithMultiplier(
    result: Int,
    multiplier: Int
): Int {
    return (hashCode() + result) * multiplier
}

/**
 * Multiplying before dividing means integer division truncates only once: 7, 3, 2, 1 gives 21 / 2
 * = 10, plus 1 is 11. A zero denominator throws ArithmeticException.
 */
fun scaleInt(
    value: Int,
    numerator: Int,
    denominator: Int,
    offset: Int
): Int {
    return value * numerator / denominator + offset
}

/**
 * Scales the difference of the first two arguments by current and shifts it by previousY; 5, 3, 2,
 * 1 gives 2 * 2 + 1 = 5.
 */
fun lerp(
    value: Float,
    valueY: Float,
    current: Float,
    previousY: Float
): Float {
    return (value - valueY) * current + previousY
}

fun appendIntChar(
    stringBuilder: StringBuilder,
    id: Int,
    char: Char
): String {
    stringBuilder.append(id)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun appendListChar(
    stringBuilder: StringBuilder,
    listWithPlaceholder: List<*>,
    char: Char
): String {
    stringBuilder.append(listWithPlaceholder)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun newBuilderTwo(
    a: String,
    b: String
): StringBuilder {
    return StringBuilder()
        .append(a)
        .append(b)
}

/**
 * The first request serves only to supply the context that picks Coil's image loader. The second
 * request is the one enqueued, and the handle the enqueue returns is dropped.
 */
fun enqueueImage(
    placeholderUri: ImageRequest,
    imageRequest: ImageRequest
) {
    Coil.imageLoader(placeholderUri.context).enqueue(imageRequest)
}

fun concatThree(
    x: String,
    y: String,
    z: String
): String {
    return x + y + z
}

fun appendFloatChar(
    stringBuilder: StringBuilder,
    id: Float,
    char: Char
): String {
    stringBuilder.append(id)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun newBuilderThree(
    value1: String,
    value2: String,
    value3: String
): StringBuilder {
    return StringBuilder(value1)
        .append(value2)
        .append(value3)
}

/**
 * HashSet ignores duplicates, so the set grows by fewer than four when arguments repeat or are
 * already present.
 */
fun addFour(
    set: HashSet<String>,
    first: String,
    s: String,
    cityReportAlertSubtype: String,
    zoneAlertSubtype: String
) : Unit {
    set.add(first)
    set.add(s)
    set.add(cityReportAlertSubtype)
    set.add(zoneAlertSubtype)

}

/**
 * Appends the status code, the separator and the HTTP reason message, so 404, a space and Not
 * Found give 404 Not Found after any existing contents.
 */
fun appendResponseStatus(
    response: Response<*>,
    stringBuilder: StringBuilder,
    char: Char
): String {
    stringBuilder.append(response.code())
    stringBuilder.append(char)
    stringBuilder.append(response.message())
    return stringBuilder.toString()
}

fun isSuccessfulCall(
    call: Call<*>?,
    callParamName: String,
    response: Response<*>?,
    responseParamName: String
) : Boolean {
    // Each check throws if its argument is null, naming the given parameter name, so the !! below
    // never meets null.
    Intrinsics.checkNotNullParameter(call, callParamName)
    Intrinsics.checkNotNullParameter(response, responseParamName)
    return response!!.isSuccessful
}

fun propertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): KProperty1<*, *> {
    // Builds a reflective reference from owner, name, signature and flags and returns it as a
    // KProperty1 through the Kotlin reflection factory.
    return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
}

fun invokeComposable(
    remember: Int,
    changed: Function3<SkippableUpdater<*>, Composer, Int, Unit>,
    applier: SkippableUpdater<*>,
    composer: Composer,
    currentCompositeKeyHash: Int
) {
    // Runs the lambda first, with the remember value as its Int, then opens a replaceable group
    // keyed by currentCompositeKeyHash, which a matching end call must later close.
    changed.invoke(applier, composer, remember)
    composer.startReplaceableGroup(currentCompositeKeyHash)
}

/**
 * Appends true or false as text, then the char.
 */
fun appendBooleanChar(
    stringBuilder: StringBuilder,
    r: Boolean,
    char: Char
): String {
    stringBuilder.append(r)
    stringBuilder.append(char)
    return stringBuilder.toString()
}
