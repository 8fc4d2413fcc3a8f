/*
 * Companion-level numeric helpers over the Tensor type, which holds a shape array, an element
 * count and a flat float array read in row-major order (for [R, C], element (r, c) sits at r * C +
 * c). Each op first returns early (null for those that build a result) when zc.a_2.b is true for
 * TensorOps, and any throwable from the body goes to zc.a_2.a, with null returned where a tensor
 * is expected. Some ops change their input in place; the rest allocate a new Tensor of the
 * computed shape. denseWithBias is built on matMul, and getCache lazily builds one shared cache
 * object. The instance side runs perform on the background scheduler.
 */
package app.ops

import android.content.Context
import app.scheduler.Schedulers
import app.ui.ActionAdapter
import ia.DiskCache
import ia.EmptyCallback
import kotlin.math.exp
import kotlinx.coroutines.withContext
import q1.Reporter

/**
 * The rest of [TensorOps], waiting here (their types are in no file): library code copied into the merged class that
 * nothing in the app calls (on-device model tensor ops, an image cache holder, member-overriding
 * and reflection hooks), and the use-case members, which stand in the build as
 * `app.coroutines.SuspendUseCase`.
 */
abstract class TensorOps : sa.a_2<Any?> {

    companion object {

        @Volatile
        @JvmField
        var diskCache: DiskCache? = null
        @JvmField
        var reporter: Reporter? = null

        /**
         * Volatile so the unlocked first read in getCache sees a cache fully built by another
         * thread.
         */
        @Volatile
        @JvmField
        var memoryCache: EmptyCallback? = null

        // ── Matrix / tensor ops ───────────────────────────────────────────────

        @JvmStatic
        fun softmaxRows(t: Tensor) {
            // Works in place on a 2-D tensor, one row at a time. For the row [1, 2] the max is 2,
            // the exponentials are 0.368 and 1, their sum is 1.368, and the row becomes [0.269,
            // 0.731].
            if (zc.a_2.b(TensorOps::class.java)) return
            try {
                val rows = t.shape[0]
                val cols = t.shape[1]
                val d = t.data
                for (r in 0 until rows) {
                    val base = r * cols
                    // Subtract row max for numerical stability
                    var max = Float.NEGATIVE_INFINITY
                    for (i in base until base + cols) if (d[i] > max) max = d[i]
                    var sum = 0f
                    for (i in base until base + cols) {
                        d[i] = exp((d[i] - max).toDouble()).toFloat()
                        sum += d[i]
                    }
                    // Because the largest entry gives exp(0) = 1, the sum is at least 1 for finite
                    // rows, so this division never divides by zero.
                    for (i in base until base + cols) d[i] /= sum
                }
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t) }
        }

        @JvmStatic
        fun transpose(t: Tensor): Tensor? {
            // Returns a new [cols, rows] tensor. For a 2x3 input, element (0, 2) at source index 2
            // moves to destination index 2 * 2 + 0 = 4.
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val rows = t.shape[0]
                val cols = t.shape[1]
                val result = Tensor(intArrayOf(cols, rows))
                val src = t.data
                val dst = result.data
                for (r in 0 until rows)
                    for (c in 0 until cols)
                        dst[c * rows + r] = src[r * cols + c]
                result
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second read
         * under the lock stops two threads from each building a cache. The application context is
         * stored rather than ctx itself, so no activity is kept alive.
         */
        @JvmStatic
        fun getCache(ctx: Context): EmptyCallback =
            memoryCache ?: synchronized(EmptyCallback::class.java) {
                memoryCache ?: EmptyCallback(ActionAdapter(ctx.applicationContext, 25), 0)
                    .also { memoryCache = it }
            }

        @JvmStatic
        fun reluInPlace(t: Tensor) {
            if (zc.a_2.b(TensorOps::class.java)) return
            // Negative entries become 0 in place; zero and positive ones stay.
            try { val d = t.data; for (i in d.indices) if (d[i] < 0f) d[i] = 0f }
            catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t) }
        }

        /**
         * Reverses the order of the three axes, [A, B, C] to [C, B, A]. With A=2, B=3, C=4,
         * element (a=1, b=0, c=0) at source index 12 lands at destination index 1.
         */
        @JvmStatic
        fun permuteDims3d(t: Tensor): Tensor? {
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val A = t.shape[0]
                val B = t.shape[1]
                val C = t.shape[2]
                val result = Tensor(intArrayOf(C, B, A))
                val src = t.data
                val dst = result.data
                for (a in 0 until A)
                    for (b in 0 until B)
                        for (c in 0 until C)
                            dst[b * A + a + c * A * B] = src[a * B*C + b * C + c]
                result
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }

        /**
         * Adds src along the last axis of the 3-D dst: every (a, b, c) gets s[c], so src needs at
         * least dst.shape[2] elements, and its own shape is not read.
         */
        @JvmStatic
        fun addInPlace(dst: Tensor, src: Tensor) {
            if (zc.a_2.b(TensorOps::class.java)) return
            try {
                val A = dst.shape[0]
                val B = dst.shape[1]
                val C = dst.shape[2]
                val d = dst.data; val s = src.data
                for (a in 0 until A)
                    for (b in 0 until B)
                        for (c in 0 until C)
                            d[a * B*C + b * C + c] += s[c]
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t) }
        }

        /**
         * Joins 2-D tensors side by side; the row count is taken from the first tensor. For [2, 1]
         * and [2, 2] inputs, totalCols is 3 and row 1 gets the first tensor's value at 3 and the
         * second's at 4..5. An empty array fails on tensors[0] and returns null.
         */
        @JvmStatic
        fun concatColumns(tensors: Array<Tensor>): Tensor? {
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val rows = tensors[0].shape[0]
                val totalCols = tensors.sumOf { it.shape[1] }
                val result = Tensor(intArrayOf(rows, totalCols))
                val dst = result.data
                for (row in 0 until rows) {
                    var colOffset = row * totalCols
                    for (t in tensors) {
                        val cols = t.shape[1]
                        System.arraycopy(t.data, row * cols, dst, colOffset, cols)
                        colOffset += cols
                    }
                }
                result
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }

        /**
         * Stride-1 max over a sliding window along axis 1 with no padding: seqLen 5 and window 3
         * give 3 outputs covering positions 0-2, 1-3 and 2-4. Each output starts at negative
         * infinity so the first value read always replaces it.
         */
        @JvmStatic
        fun maxPoolWindow(x: Tensor, window: Int): Tensor? {
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val bs     = x.shape[0]
                val seqLen = x.shape[1]
                val C      = x.shape[2]
                val outLen = seqLen - window + 1
                val result = Tensor(intArrayOf(bs, outLen, C))
                val src = x.data
                val dst = result.data
                for (b in 0 until bs)
                    for (c in 0 until C)
                        for (o in 0 until outLen) {
                            dst[b * outLen * C + o * C + c] = Float.NEGATIVE_INFINITY
                            for (w2 in 0 until window)
                                dst[b * outLen * C + o * C + c] = maxOf(
                                    dst[b * outLen * C + o * C + c],
                                    src[b * seqLen * C + (o + w2) * C + c]
                                )
                        }
                result
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }

        /** Flattens all dimensions after the first into one: [bs, d1, d2, ...] -> [bs, d1 * d2 * ...] */
        @JvmStatic
        fun flattenToMatrix(t: Tensor) {
            // Rank 0 or 1 stays as it is. For [2, 3, 4], features is 12 and the new shape [2, 12]
            // holds 24 elements; shape, size and data are replaced on the same object, so existing
            // references see the new layout.
            if (zc.a_2.b(TensorOps::class.java)) return
            try {
                if (t.shape.size <= 1) return
                val features = (1 until t.shape.size).fold(1) { acc, i -> acc * t.shape[i] }
                val newShape = intArrayOf(t.shape[0], features)
                val newSize  = Tensor.elementCount(newShape)
                val newData  = FloatArray(newSize)
                System.arraycopy(t.data, 0, newData, 0, minOf(t.size, newSize))
                t.shape = newShape
                t.size  = newSize
                t.data  = newData
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t) }
        }

        /**
         * Output is [texts, 128, embedDim]: for each text, the first 128 ids from
         * DetailView.tokenizer.tokenize select whole rows of weights. With embDim 64, id 7 copies
         * weights[448..511]. Fewer than 128 ids, or an id past the last row, throws and gives
         * null.
         */
        @JvmStatic
        fun lookupEmbeddings(texts: Array<String>, weights: Tensor): Tensor? {
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val bs       = texts.size
                val embedDim = weights.shape[1]
                val result   = Tensor(intArrayOf(bs, 128, embedDim))
                val dst      = result.data
                val src      = weights.data
                for (b in 0 until bs) {
                    val ids = DetailView.tokenizer.tokenize(texts[b])
                    for (s in 0 until 128) {
                        val embStart = ids[s] * embedDim
                        val outStart = b * 128 * embedDim + s * embedDim
                        System.arraycopy(src, embStart, dst, outStart, embedDim)
                    }
                }
                result
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }

        /**
         * Valid convolution along axis 1 with weights laid out [kernel, inCh, outCh]; seqLen 10
         * and kernel 3 give 8 output steps, each the sum of kernel * inCh products for one output
         * channel.
         */
        @JvmStatic
        fun conv2d(input: Tensor, weights: Tensor): Tensor? {
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val bs       = input.shape[0]
                val seqLen   = input.shape[1]
                val inCh     = input.shape[2]
                val kernel   = weights.shape[0]
                val outLen   = seqLen - kernel + 1
                val outCh    = weights.shape[2]
                val result   = Tensor(intArrayOf(bs, outLen, outCh))
                val src      = input.data
                val dst      = result.data
                val w        = weights.data
                for (b in 0 until bs)
                    for (oc in 0 until outCh)
                        for (o in 0 until outLen) {
                            var sum = 0f
                            for (k in 0 until kernel)
                                for (ic in 0 until inCh)
                                    sum += src[b * seqLen * inCh + (o + k) * inCh + ic] *
                                        w[k * inCh * outCh + ic * outCh + oc]
                            dst[b * outLen * outCh + o * outCh + oc] = sum
                        }
                result
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }

        /**
         * The bias length fixes outDim, which must match the column count of weights. A null from
         * matMul makes the !! throw, which is caught and turns into a null result.
         */
        @JvmStatic
        fun denseWithBias(input: Tensor, weights: Tensor, bias: Tensor): Tensor? {
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val bs       = input.shape[0]
                val outDim   = bias.shape[0]
                val result   = matMul(input, weights)!!
                val dst      = result.data
                val b        = bias.data
                for (i in 0 until bs)
                    for (j in 0 until outDim)
                        dst[i * outDim + j] += b[j]
                result
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }

        // ── Core ops ──────────────────────────────────────────────────────────────

        @JvmStatic
        fun matMul(a: Tensor, b: Tensor): Tensor? {
            if (zc.a_2.b(TensorOps::class.java)) return null
            return try {
                val m = a.shape[0]
                val k = b.shape[0]
                val n = b.shape[1]
                val c = Tensor(intArrayOf(m, n))
                val ad = a.data; val bd = b.data; val cd = c.data
                for (i in 0 until m)
                    for (j in 0 until n) {
                        cd[i * n + j] = 0f
                        for (p in 0 until k) cd[i * n + j] += ad[i * k + p] * bd[p * n + j]
                    }
                c
            } catch (t: Throwable) { zc.a_2.a(TensorOps::class.java, t); null }
        }
    }

    open fun setOverriddenMembers(member: uw.d_2, overridden: Collection<uw.d_2>) {
        member.k0(overridden)
    }

    // Runs perform() on the background dispatcher.
    open suspend fun execute(params: Any?): Any? =
        withContext(Schedulers.background()) { perform(params) }

    abstract fun onMemberAdded(member: uw.d_2)

    abstract fun onMemberPair(first: uw.d_2, second: uw.d_2)
}
