/*
 * Holds a float buffer sized to the product of its dimensions.
 */
package app.tensor

/**
 * A float tensor stored row-major in [data], with the members the tensor helpers in
 * app/util2/CommonUtils.kt use.
 */
class Tensor(var shape: IntArray) {
    /**
     * Computed once at construction; assigning a new shape later does not update size or data.
     */
    var size: Int = computeSize(shape)
    var data: FloatArray = FloatArray(size)

    companion object {
        // An empty shape gives 1 and any zero dimension gives 0; for example, [2, 3, 4] gives 24.
        fun computeSize(shape: IntArray): Int = shape.fold(1) { acc, dim -> acc * dim }
    }
}
