/*
 * Top-level helpers grouped under the JVM class name CommonUtils: stream and reader copying,
 * unwrapping a Context to its Application, a table of cropper style attribute ids, small float
 * kernels over Tensor data, slider value snapping, length unit conversion, and thin wrappers for
 * coroutines, precondition checks and nullable arrays. The Tensor kernels treat data as a flat
 * row-major FloatArray indexed through shape. They either fill a freshly built Tensor or change
 * the given one in place. The only shared state is the cached DecimalFormat that snapSliderValue
 * creates on first use.
 */
@file:JvmName("CommonUtils")

package app.util2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.widget.SeekBar
import app.tensor.Tensor
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Created once with English symbols and a '.' separator, so the text it produces always parses
 * back with String.toFloat whatever the device locale is.
 */
private var decimalFormat: DecimalFormat? = null


/**
 * Copies until read returns -1 and returns the byte count. For example, a 10,000-byte input with a
 * 8,192-byte buffer takes two writes and returns 10000. Neither stream is closed here.
 */
@Throws(IOException::class)
fun copyStream(input: InputStream, output: OutputStream): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytesRead = input.read(buffer)
    var totalBytes = 0L

    while (bytesRead >= 0) {
        output.write(buffer, 0, bytesRead)
        totalBytes += bytesRead
        bytesRead = input.read(buffer)
    }

    return totalBytes
}


/**
 * Drains the reader into one String, giving "" when it is already at its end. The reader is left
 * open.
 */
@Throws(IOException::class)
fun readFully(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(DEFAULT_BUFFER_SIZE)
    var charsRead = reader.read(buffer)

    while (charsRead >= 0) {
        writer.write(buffer, 0, charsRead)
        charsRead = reader.read(buffer)
    }

    return writer.toString()
}


/**
 * Walks the baseContext chain one wrapper at a time and returns the first Application it meets. It
 * throws IllegalStateException when the chain ends at a Context that is not a ContextWrapper.
 */
fun Context.getApplication(): Application {
    if (this is Application) return this
    var current: Context? = this
    // Unwrap context wrappers until an Application is found
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) return current
    }
    throw IllegalStateException("Could not find an Application in the given context: $this")
}


/**
 * Reordering these ids changes the index each attribute gets in a TypedArray obtained with this
 * array.
 */
val cropperAttrs = intArrayOf(
    R.attr.cornerShape,
    R.attr.cropAspectRatioX,
    R.attr.cropAspectRatioY,
    R.attr.cropAutoZoomEnabled,
    R.attr.cropBackgroundColor,
    R.attr.cropBorderCornerColor,
    R.attr.cropBorderCornerLength,
    R.attr.cropBorderCornerOffset,
    R.attr.cropBorderCornerThickness,
    R.attr.cropBorderLineColor,
    R.attr.cropBorderLineThickness,
    R.attr.cropCenterMoveEnabled,
    R.attr.cropCornerCircleFillColor,
    R.attr.cropCornerRadius,
    R.attr.cropFixAspectRatio,
    R.attr.cropFlipHorizontally,
    R.attr.cropFlipVertically,
    R.attr.cropGuidelines,
    R.attr.cropGuidelinesColor,
    R.attr.cropGuidelinesThickness,
    R.attr.cropInitialCropWindowPaddingRatio,
    R.attr.cropMaxCropResultHeightPX,
    R.attr.cropMaxCropResultWidthPX,
    R.attr.cropMaxZoom,
    R.attr.cropMinCropResultHeightPX,
    R.attr.cropMinCropResultWidthPX,
    R.attr.cropMinCropWindowHeight,
    R.attr.cropMinCropWindowWidth,
    R.attr.cropMultiTouchEnabled,
    R.attr.cropSaveBitmapToInstanceState,
    R.attr.cropScaleType,
    R.attr.cropShape,
    R.attr.cropShowCropOverlay,
    R.attr.cropShowLabel,
    R.attr.cropShowProgressBar,
    R.attr.cropSnapRadius,
    R.attr.cropTouchRadius,
    R.attr.cropperLabelText,
    R.attr.cropperLabelTextColor,
    R.attr.cropperLabelTextSize,
)


/**
 * Returns null for empty text, a minus sign or a value above ULong.MAX_VALUE.
 */
fun String.parseULong(): ULong? = this.toULongOrNull()


/**
 * Adds bias[c] to every element along the last axis of a [d0, d1, d2] tensor in place. The element
 * (q, r, c) sits at q*d1*d2 + r*d2 + c, so for shape [2,3,4] the element (1,2,3) is index 23. The
 * bias needs at least d2 values.
 */
fun addInPlace(output: Tensor, bias: Tensor) {
    val warps = output.shape[1]
    val rows = output.shape[0]
    val cols = output.shape[2]
    val data = output.data
    val biasData = bias.data
    for (r in 0 until warps)
        for (q in 0 until rows)
            for (c in 0 until cols)
                data[r * cols + q * warps * cols + c] += biasData[c]
}


/**
 * Multiplies a rows×k input by a k×outCols weight matrix, where k comes from weights.shape[0],
 * into a new rows×outCols tensor. The bias pass then strides rows by bias.shape[0], which lines up
 * with the output rows when that length equals outCols.
 */
fun matrixMultiplyAdd(input: Tensor, weights: Tensor, bias: Tensor): Tensor {
    val rows = input.shape[0]
    val cols = bias.shape[0]
    val k = weights.shape[0]
    val outCols = weights.shape[1]

    val output = Tensor(intArrayOf(rows, outCols))
    val inData = input.data
    val weightData = weights.data
    val outData = output.data

    for (col in 0 until outCols) {
        for (row in 0 until rows) {
            // Dot product of input row `row` with weight column `col`. For example, [1,2]·[3,4]
            // gives 0 + 1*3 + 2*4 = 11.
            val sum = (0 until k).fold(0f) { acc, i ->
                acc + inData[row * k + i] * weightData[i * outCols + col]
            }
            outData[row * outCols + col] = sum
        }
    }

    // Add bias
    val biasData = bias.data
    for (row in 0 until rows) {
        for (col in 0 until cols) {
            outData[row * cols + col] += biasData[col]
        }
    }

    return output
}


/**
 * Moves element (i, j) from i*cols + j to j*rows + i. In a 2×3 input, index 2, which is (0,2),
 * lands at index 4 of the 3×2 output.
 */
fun Tensor.transpose2D(): Tensor {
    val rows = shape[0]
    val cols = shape[1]
    val output = Tensor(intArrayOf(cols, rows))
    val inData = data
    val outData = output.data

    for (i in 0 until rows) {
        for (j in 0 until cols) {
            outData[j * rows + i] = inData[i * cols + j]
        }
    }

    return output
}


/**
 * Reverses all three axes, so [batch, rows, cols] becomes [cols, rows, batch]. For example, input
 * (b=1, row=0, col=2) in shape [2,3,4] is read at 14 and written to 2*3*2 + 0 + 1 = 13.
 */
fun transpose3D(input: Tensor): Tensor {
    val batch = input.shape[0]
    val rows = input.shape[1]
    val cols = input.shape[2]
    val output = Tensor(intArrayOf(cols, rows, batch))
    val inData = input.data
    val outData = output.data

    for (b in 0 until batch) {
        for (row in 0 until rows) {
            for (col in 0 until cols) {
                outData[row * batch + col * batch * rows + b] = inData[row * cols + b * rows * cols + col]
            }
        }
    }

    return output
}


/**
 * Slides a kernel of kernelSize positions along axis 1 with stride 1 and no padding. Each output
 * value sums input[b][s+k][c] * weights[k][c][f] over k and c. The weights must be laid out
 * [kernelSize, channels, featuresOut]. A length of 10 with a kernel of 3 gives 8 segments.
 */
fun contractTensors(input: Tensor, weights: Tensor): Tensor {
    val batchSize = input.shape[0]
    val length = input.shape[1]
    val channels = input.shape[2]
    val kernelSize = weights.shape[0]
    val numSegments = length - kernelSize + 1
    val featuresOut = weights.shape[2]
    val output = Tensor(intArrayOf(batchSize, numSegments, featuresOut))
    val inData = input.data
    val outData = output.data
    val weightData = weights.data

    for (b in 0 until batchSize) {
        for (f in 0 until featuresOut) {
            for (s in 0 until numSegments) {
                var sum = 0.0f
                for (k in 0 until kernelSize) {
                    for (c in 0 until channels) {
                        sum += inData[(k + s) * channels + length * channels * b + c] *
                            weightData[(k * channels + c) * featuresOut + f]
                    }
                }
                outData[s * featuresOut + numSegments * featuresOut * b + f] = sum
            }
        }
    }

    return output
}


/**
 * Takes the maximum over a window of poolSize consecutive positions on axis 1, stepping one
 * position at a time, with each channel kept apart. A length of 5 with poolSize 2 yields 4
 * outputs.
 */
fun maxPool(input: Tensor, poolSize: Int): Tensor {
    val b = input.shape[0]
    val max = input.shape[1]
    val c = input.shape[2]
    val pooledLen = max - poolSize + 1 // Same as Conv1D

    val out = Tensor(intArrayOf(b, pooledLen, c))
    val inData = input.data
    val outData = out.data

    for (i in 0 until b) {
        for (ch in 0 until c) {
            for (pos in 0 until pooledLen) {
                val outIndex = i * pooledLen * c + pos * c + ch
                val inIndex = i * max * c + pos * c + ch
                // Starting at negative infinity lets a window of all-negative values keep its true
                // maximum. A poolSize of 0 leaves negative infinity in every output.
                var maxVal = Float.NEGATIVE_INFINITY
                for (k in 0 until poolSize) {
                    // Adding k*c moves k positions down the length axis within the same batch and
                    // channel.
                    val value = inData[k * c + inIndex]
                    maxVal = maxOf(maxVal, value)
                }
                outData[outIndex] = maxVal
            }
        }
    }

    return out
}

// remove all negative numbers in tensor and change them to zero
fun clampNegativesToZero(input: Tensor) {
    // Works on the tensor's own data array. NaN and -0f both fail the < 0f test, so they are left
    // unchanged.
    val data = input.data
    for (i in data.indices) {
        if (data[i] < 0f) {
            data[i] = 0f
        }
    }
}


/**
 * Keeps the first dimension and multiplies the rest together, so [2,3,4] becomes [2,12]. Rank 0 or
 * 1 is left untouched. The new size equals the old one, so the copy carries every value across.
 */
fun flattenToMatrix(tensor: Tensor) {
    val shape = tensor.shape
    if (shape.size <= 1) return

    val batchSize = shape[0]
    var flatSize = 1
    for (i in 1 until shape.size) {
        flatSize *= shape[i]
    }

    val newShape = intArrayOf(batchSize, flatSize)

    tensor.shape = newShape

    val newSize = Tensor.computeSize(newShape)
    val newData = FloatArray(newSize)
    tensor.data.copyInto(newData, destinationOffset = 0, startIndex = 0, endIndex = minOf(tensor.size, newSize))
    tensor.data = newData
    tensor.size = newSize
}


/**
 * Maps a touch x coordinate to a fraction of the bar's width and rounds it to two decimals. It
 * snaps that to a multiple of precision, then offsets it from the Int stored in the SeekBar tag.
 * With left 0, width 200, x 150, precision 0.25 and tag 3, this gives frac 0.75, value 0.75 and
 * result 3 - 0.25 = 2.75.
 */
fun snapSliderValue(seekBar: SeekBar, precision: Float, values: Float): Float {
    val formatter = run {
        if (decimalFormat == null) {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH).apply { decimalSeparator = '.' }
            decimalFormat = DecimalFormat("#.##", symbols)
        }
        decimalFormat!!
    }

    val frac = formatter.format((values - seekBar.left) / seekBar.width).toFloat()

    val value = Math.round(frac / precision) * precision
    // Fails at runtime unless the tag holds an Int.
    val position = seekBar.tag as Int

    return formatter.format(position - (1f - value)).toFloat()
}


/**
 * Clamps value into [0, max], then returns step itself whenever the clamped value is not an exact
 * float multiple of step. For example, value 7.5, max 10 and step 2 gives 7.5 % 2 = 1.5, so the
 * result is 2. Value 12 clamps to 10, which divides evenly and is returned. A step of 0 yields NaN
 * for the remainder, so 0 is returned.
 */
fun clampToStep(value: Float, max: Int, step: Float): Float {
    var clampedValue = value
    if (clampedValue < 0f) clampedValue = 0f
    if (clampedValue > max) clampedValue = max.toFloat()
    return if (clampedValue % step != 0f) step else clampedValue
}


/**
 * Converts through meters in two steps: multiply by the source factor, then divide by the target
 * factor. Unit names must match exactly, case included. For example, 1 Mile to Foot is 1609.34 /
 * 0.3048 ≈ 5279.99.
 */
fun convertLength(value: Double, fromUnit: String, toUnit: String): Double {
    val toMeterValue = when (fromUnit) {
        "Kilometer" -> value * 1000.0
        "Meter" -> value
        "Decimeter" -> value * 0.1
        "Centimeter" -> value * 0.01
        "Millimeter" -> value * 0.001
        "Micrometer" -> value * 1e-6
        "Nanometer" -> value * 1e-9
        "Mile" -> value * 1609.34
        "Yard" -> value * 0.9144
        "Foot" -> value * 0.3048
        "Inch" -> value * 0.0254
        "Nautical mile" -> value * 1852.0
        else -> throw IllegalArgumentException("Invalid 'fromUnit' value: $fromUnit")
    }

    // Uses the same factors as the first step, so converting a unit to itself returns the input
    // unchanged apart from rounding.
    return when (toUnit) {
        "Kilometer" -> toMeterValue / 1000.0
        "Meter" -> toMeterValue
        "Decimeter" -> toMeterValue / 0.1
        "Centimeter" -> toMeterValue / 0.01
        "Millimeter" -> toMeterValue / 0.001
        "Micrometer" -> toMeterValue / 1e-6
        "Nanometer" -> toMeterValue / 1e-9
        "Mile" -> toMeterValue / 1609.34
        "Yard" -> toMeterValue / 0.9144
        "Foot" -> toMeterValue / 0.3048
        "Inch" -> toMeterValue / 0.0254
        "Nautical mile" -> toMeterValue / 1852.0
        else -> throw IllegalArgumentException("Invalid 'toUnit' value: $toUnit")
    }
}


// Convert a given length value (as a String) from the provided unit to meters.
fun toMeters(value: String, unit: String): Float {
    // Unparsable text fails with "Invalid input value" before the unit is looked at.
    val numericValue = value.toFloatOrNull() ?: throw IllegalArgumentException("Invalid input value")
    return when (unit) {
        "Meter" -> numericValue
        "Kilometer" -> numericValue * 1000f
        "Centimeter" -> numericValue * 0.01f
        "Millimeter" -> numericValue * 0.001f
        "Mile" -> numericValue * 1609.34f
        "Yard" -> numericValue * 0.9144f
        "Foot" -> numericValue * 0.3048f
        "Inch" -> numericValue * 0.0254f
        "Nautical mile" -> numericValue * 1852f
        "Nanometer" -> numericValue * 0.000000001f
        "Micrometer" -> numericValue * 0.000001f
        "Decimeter" -> numericValue * 0.1f
        else -> throw IllegalArgumentException("Invalid input unit")
    }
}


/**
 * Multiplies by rounded reciprocal factors rather than dividing. As a result, toMeters followed by
 * fromMeters may not return the exact input: 1 Mile gives 1609.34 * 0.0006214 ≈ 1.00004.
 */
fun fromMeters(value: String, unit: String): Float {
    val numericValue = value.toFloatOrNull() ?: throw IllegalArgumentException("Invalid input value")
    return when (unit) {
        "Meter" -> numericValue
        "Kilometer" -> numericValue * 0.001f
        "Centimeter" -> numericValue * 100f
        "Millimeter" -> numericValue * 1000f
        "Mile" -> numericValue * 0.0006214f
        "Nautical mile" -> numericValue * 0.000539957f
        "Yard" -> numericValue * 1.0936133f
        "Foot" -> numericValue * 3.28084f
        "Inch" -> numericValue * 39.3701f
        "Nanometer" -> numericValue * 1e9f
        "Micrometer" -> numericValue * 1e6f
        "Decimeter" -> numericValue * 10f
        else -> throw IllegalArgumentException("Invalid output unit")
    }
}


@OptIn(InternalCoroutinesApi::class)
fun ensureActive(job: Job) {
    // Throws for any job that is not active, so a normally completed job fails this check as well
    // as a cancelled one.
    if (!job.isActive) throw job.getCancellationException()
}


/**
 * Suspends the caller until block finishes in the merged context, then returns the block's result.
 */
suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)


/**
 * The job has no parent and is active from creation, so cancelling it affects only its own
 * children.
 */
fun newJob(): CompletableJob = Job(null)


fun cancelContext(context: CoroutineContext, cause: CancellationException?) {
    // Does nothing when the context holds no Job.
    context[Job]?.cancel(cause)
}


/**
 * Returns a new list in the array's order.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): List<E> = entries.toList()


/**
 * Uses ==, so two nulls compare equal and a single null compares unequal.
 */
fun <T> equalsNullable(a: T?, b: T?) = a == b


/**
 * Throws NullPointerException with this message when reference is null, and otherwise returns it
 * as non-null.
 */
fun <T : Any> checkNotNullFromProvides(reference: T?): T =
    Objects.requireNonNull<T>(reference, "Cannot return null from a non-@Nullable @Provides method")


fun checkBuilderRequirement(requirement: Any?, clazz: Class<*>) {
    // A class with no canonical name, such as an anonymous one, puts "null" into the message.
    if (requirement == null) throw IllegalStateException("${clazz.canonicalName} must be set")
}


fun checkState(expression: Boolean, template: String, vararg args: Any?) {
    // The message is formatted with String.format in the default locale, and only when the check
    // fails.
    if (!expression) throw IllegalStateException(String.format(template, *args))
}


/**
 * Only %s is treated as a placeholder. Arguments beyond the placeholders are appended in brackets,
 * and unused placeholders stay literal. For example, "x=%s" with (1, 2, 3) gives "x=1 [2, 3]",
 * while "a %s b %s" with (1) gives "a 1 b %s".
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val value = values[i]
        values[i] = if (value == null) {
            "null"
        } else {
            // An argument whose toString throws is shown as <Class@hash threw ExceptionClass>, and
            // the exception is logged at WARNING instead of being propagated.
            try {
                value.toString()
            } catch (e: Exception) {
                val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // Reserves about 16 characters per argument beyond the template length.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) break
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2
        i++
    }
    // Copies the rest of the template, including any %s left without an argument.
    builder.append(template, templateStart, template.length)

    // Arguments without a placeholder are appended in square brackets
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (j in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[j])
        }
        builder.append(']')
    }
    return builder.toString()
}


/**
 * Negative sizes fail the require check with IllegalArgumentException. Every slot starts as null.
 */
fun <E : Any> newArray(size: Int): Array<E?> {
    require(size >= 0) { "capacity must be non-negative." }

    @Suppress("UNCHECKED_CAST") return arrayOfNulls<Any>(size) as Array<E?>
}


/**
 * Truncates the array when newSize is smaller and pads it with nulls when it is larger.
 */
fun <E : Any> copyArray(array: Array<E?>, newSize: Int): Array<E?> = array.copyOf(newSize)


fun arrayIterator(items: Array<*>): Iterator<*> = items.iterator()


fun <E> clearElement(array: Array<E?>, index: Int) {
    array[index] = null
}


/**
 * Clears from inclusive to exclusive, does nothing when from >= to, and throws for indices outside
 * the array.
 */
fun <E> clearRange(array: Array<E?>, from: Int, to: Int) {
    for (i in from until to) {
        array[i] = null
    }
}


/**
 * Returns the Job from launch. Failures in block go to the scope's exception handling.
 */
fun CoroutineScope.runWithDefaults(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
) = this.launch(context, start, block)


/**
 * Returns a Deferred<Unit> that holds any failure in block until it is awaited.
 */
fun CoroutineScope.startAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
) = this.async(context, start, block)


/**
 * Returns null for negative numbers, non-numeric text or values above UInt.MAX_VALUE.
 */
fun parseUInt(string: String): UInt? = string.toUIntOrNull()
