/*
 * Implements float kernels for a small neural network over row-major Tensor objects. Some kernels
 * return a new Tensor; bias add, ReLU, softmax and flatten change their argument in place. Every
 * kernel first skips its work when TensorOps is listed in Diagnostics.disabledClasses. Any
 * Throwable is caught and reported to Diagnostics, after which the kernel returns null or leaves
 * its input partly updated, so callers must check results for null. Shapes are not validated up
 * front: a mismatch surfaces as an index error, which takes this same reporting path.
 */
package unnamed;

// Tensor operations for inference.
// Tensor shapes are {d0, d1, ...} arrays with row-major float data.
public abstract class TensorOps {
    public static final SelectorAction SELECTOR_ACTION = new SelectorAction((byte) 10);

    /**
     * Throws IllegalStateException naming the type's canonical name when value is null; otherwise
     * does nothing.
     */
    public static void requireSet(Object value, Class type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static void requireComponentResult(Object value) {
        if (value != null) {
            return;
        }
        Errors.throwNullPointer("Cannot return null from a non-@Nullable component method");
    }

    public static void requireProvidesResult(Object value) {
        if (value != null) {
            return;
        }
        Errors.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
    }

    // Matrix multiply: (M x K) * (K x N) -> (M x N)
    public static final Tensor multiply(Tensor left, Tensor other) {
        // When TensorOps is disabled the kernel does nothing and returns null; every kernel below
        // begins with the same check.
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            // These getClass calls only force a NullPointerException on a null operand, which the
            // catch turns into a report and a null result.
            left.getClass();
            other.getClass();
            // Left's second dimension is never read, so left must be M x K with K equal to other's
            // row count.
            int m = left.shape[0];
            int[] otherShape = other.shape;
            int k = otherShape[0];
            int n = otherShape[1];
            Tensor result = new Tensor(new int[]{m, n});
            float[] aData = left.data;
            float[] bData = other.data;
            float[] cData = result.data;
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < n; j++) {
                    // Each cell is zeroed, then accumulated over p; e.g. with K=2, cell (0,0) =
                    // a[0]*b[0] + a[1]*b[N].
                    cData[i * n + j] = 0.0f;
                    for (int p = 0; p < k; p++) {
                        cData[i * n + j] += aData[i * k + p] * bData[p * n + j];
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    public static final Tensor transpose(Tensor t) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            int[] tShape = t.shape;
            int rows = tShape[0];
            int cols = tShape[1];
            Tensor result = new Tensor(new int[]{cols, rows});
            float[] tData = t.data;
            float[] rData = result.data;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    // Element (i,j) at i*cols+j moves to j*rows+i; e.g. in a 2x3 input, (0,1) at
                    // index 1 lands at 1*2+0 = 2.
                    rData[j * rows + i] = tData[i * cols + j];
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    // Permute 3D tensor (x,y,z) into (z,y,x)
    public static final Tensor permuteDims(Tensor input) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            int[] inShape = input.shape;
            int x = inShape[0];
            int y = inShape[1];
            int z = inShape[2];
            Tensor result = new Tensor(new int[]{z, y, x});
            float[] inData = input.data;
            float[] outData = result.data;
            for (int i = 0; i < x; i++) {
                for (int j = 0; j < y; j++) {
                    for (int k = 0; k < z; k++) {
                        // Input is row-major over (x,y,z) and output over (z,y,x); e.g. with x=2,
                        // y=1, z=3, element (0,0,1) moves from index 1 to 1*2*1 = 2.
                        int inputIndex = (j * z) + (i * y * z) + k;
                        int outputIndex = (k * x * y) + (j * x) + i;
                        outData[outputIndex] = inData[inputIndex];
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    public static final Tensor multiplyAndAddBias(Tensor input, Tensor weights, Tensor bias) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            input.getClass();
            weights.getClass();
            int batch = input.shape[0];
            // The bias length sets the feature count, so it must equal weights' column count for
            // the row stride to match the product's layout.
            int features = bias.shape[0];
            // If multiply fails and returns null, reading result.data throws, and the catch below
            // reports it and returns null.
            Tensor result = multiply(input, weights);
            float[] biasData = bias.data;
            float[] resultData = result.data;
            for (int i = 0; i < batch; i++) {
                for (int j = 0; j < features; j++) {
                    // Adds bias[j] to column j of every row; e.g. with 4 features, row 1, feature
                    // 2 is index 6.
                    resultData[(i * features) + j] = resultData[(i * features) + j] + biasData[j];
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    public static final void addBiasInPlace(Tensor input, Tensor bias) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return;
        }
        try {
            input.getClass();
            int[] shape = input.shape;
            int dim0 = shape[0];
            int dim1 = shape[1];
            int dim2 = shape[2];
            float[] inputData = input.data;
            float[] biasData = bias.data;
            for (int i = 0; i < dim0; i++) {
                for (int j = 0; j < dim1; j++) {
                    for (int k = 0; k < dim2; k++) {
                        // Bias is indexed only by the last dimension, so it needs at least dim2
                        // values; e.g. for 2x3x4, element (1,2,3) is index 3+8+12 = 23 and gets
                        // bias[3].
                        inputData[(k) + (j * dim2) + (i * dim1 * dim2)] += biasData[k];
                    }
                }
            }
        } catch (Throwable th) {
            // A failure midway leaves the elements before it already biased.
            Diagnostics.report(TensorOps.class, th);
        }
    }

    public static final void relu(Tensor t) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return;
        }
        try {
            t.getClass();
            float[] data = t.data;
            // Walks the whole data array regardless of shape; NaN values stay NaN because NaN < 0
            // is false.
            for (int i = 0; i < data.length; i++) {
                if (data[i] < 0.0f) {
                    data[i] = 0.0f;
                }
            }
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
        }
    }

    public static final void softmaxRows(Tensor t) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return;
        }
        try {
            t.getClass();
            int[] shape = t.shape;
            int rows = shape[0];
            int cols = shape[1];
            float[] data = t.data;
            for (int i = 0; i < rows; i++) {
                int start = i * cols;
                int end = start + cols;
                // Subtracting the row maximum keeps every exponent at or below 0, so exp cannot
                // overflow and the ratios are unchanged; e.g. row {1, 3} becomes exp(-2), exp(0) =
                // 0.135, 1, which divides by 1.135 to about 0.119 and 0.881.
                float max = Float.NEGATIVE_INFINITY;
                for (int j = start; j < end; j++) {
                    if (data[j] > max) {
                        max = data[j];
                    }
                }
                float sum = 0.0f;
                for (int j = start; j < end; j++) {
                    data[j] = (float) Math.exp(data[j] - max);
                    sum += data[j];
                }
                for (int j = start; j < end; j++) {
                    data[j] = data[j] / sum;
                }
            }
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
        }
    }

    // out[b][t][oc] = sum_k sum_ic input[b][t+k][ic] * kernel[k][ic][oc]
    public static final Tensor convolve(Tensor input, Tensor kernel) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            input.getClass();
            kernel.getClass();
            int batch = input.shape[0];
            int seqLen = input.shape[1];
            int inChannels = input.shape[2];
            int kernelWidth = kernel.shape[0];
            int outChannels = kernel.shape[2];
            // Valid convolution with stride 1 and no padding, e.g. 128 - 3 + 1 = 126 output steps.
            // kernel.shape[1] is not read, so the kernel's middle dimension must equal inChannels.
            int outLen = seqLen - kernelWidth + 1;
            Tensor result = new Tensor(new int[]{batch, outLen, outChannels});
            float[] inData = input.data;
            float[] outData = result.data;
            float[] kernelData = kernel.data;
            for (int b = 0; b < batch; b++) {
                for (int oc = 0; oc < outChannels; oc++) {
                    for (int t = 0; t < outLen; t++) {
                        float sum = 0.0f;
                        for (int k = 0; k < kernelWidth; k++) {
                            for (int ic = 0; ic < inChannels; ic++) {
                                // The input offset reads time step t+k of batch b; the kernel is
                                // row-major over (width, inChannels, outChannels).
                                float inputVal = inData[(b * seqLen * inChannels) + ((t + k) * inChannels) + ic];
                                float kernelVal = kernelData[(k * inChannels * outChannels) + (ic * outChannels) + oc];
                                sum += inputVal * kernelVal;
                            }
                        }
                        outData[(b * outLen * outChannels) + (t * outChannels) + oc] = sum;
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    // out[b][p][c] = max over k < width of input[b][p+k][c]
    public static final Tensor maxPoolOverTime(Tensor input, int width) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            input.getClass();
            int[] inShape = input.shape;
            int batch = inShape[0];
            int outLen = inShape[1];
            int outChannels = inShape[2];
            // Stride-1 window, so a width equal to the input length leaves one value per channel,
            // e.g. 126 - 126 + 1 = 1.
            int pooledLen = outLen - width + 1;
            Tensor result = new Tensor(new int[]{batch, pooledLen, outChannels});
            float[] inData = input.data;
            float[] outData = result.data;
            for (int b = 0; b < batch; b++) {
                for (int i = 0; i < outChannels; i++) {
                    for (int p = 0; p < pooledLen; p++) {
                        int outputIndex = (b * pooledLen * outChannels) + (p * outChannels) + i;
                        int inputStartIndex = (b * outLen * outChannels) + (p * outChannels) + i;
                        // Starting from negative infinity lets the first compared value win; with
                        // width 0 the cell stays negative infinity.
                        outData[outputIndex] = Float.NEGATIVE_INFINITY;
                        for (int k = 0; k < width; k++) {
                            // Consecutive time steps of one channel lie outChannels floats apart.
                            outData[outputIndex] = Math.max(outData[outputIndex], inData[inputStartIndex + (k * outChannels)]);
                        }
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    // Build a {batch, 128, dim} tensor from the embedding rows of each string's indices.
    public static final Tensor lookupEmbeddings(String[] symbols, Tensor embeddings) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            // Each string fills exactly 128 rows, so toIndices must return at least 128 indices,
            // each a valid row of embeddings.
            int batchSize = symbols.length;
            int embedDim = embeddings.shape[1];
            Tensor result = new Tensor(new int[]{batchSize, 128, embedDim});
            float[] resultData = result.data;
            float[] embedData = embeddings.data;
            for (int b = 0; b < batchSize; b++) {
                int[] indices = Dictionary.shared.toIndices(symbols[b]);
                for (int w = 0; w < 128; w++) {
                    // Copies embedding row indices[w] into slot w of batch b; e.g. with embedDim
                    // 4, index 7 copies floats 28 to 31.
                    System.arraycopy(embedData, indices[w] * embedDim, resultData, (b * 128 * embedDim) + (w * embedDim), embedDim);
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    public static final Tensor concatColumns(Tensor[] tensors) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return null;
        }
        try {
            // The row count comes from the first tensor, so every tensor needs at least that many
            // rows; an empty array throws here and yields null.
            int rows = tensors[0].shape[0];
            int totalCols = 0;
            for (Tensor tensor : tensors) {
                totalCols += tensor.shape[1];
            }
            Tensor result = new Tensor(new int[]{rows, totalCols});
            float[] resultData = result.data;
            for (int i = 0; i < rows; i++) {
                int colOffset = 0;
                for (Tensor tensor2 : tensors) {
                    float[] sourceData = tensor2.data;
                    int sourceCols = tensor2.shape[1];
                    // Row i of each source is placed side by side; e.g. sources of 2 and 3 columns
                    // give 5 columns, with the second source starting at offset 2 in each row.
                    System.arraycopy(sourceData, i * sourceCols, resultData, (i * totalCols) + colOffset, sourceCols);
                    colOffset += sourceCols;
                }
            }
            return result;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
            return null;
        }
    }

    // Flatten tensor to {batch, rest}
    public static final void flatten(Tensor t) {
        if (Diagnostics.disabledClasses.contains(TensorOps.class)) {
            return;
        }
        try {
            t.getClass();
            // Scalars and one-dimensional tensors are left unchanged.
            if (t.shape.length <= 1) {
                return;
            }
            int rest = 1;
            for (int i = 1; i < t.shape.length; i++) {
                // rest is the product of every dimension after the first, e.g. {2,3,4} becomes
                // {2,12}.
                rest *= t.shape[i];
            }
            t.shape = new int[]{t.shape[0], rest};
            int size = 1;
            for (int i2 : t.shape) {
                size *= i2;
            }
            float[] newData = new float[size];
            // Row-major data already has the flat layout, so the values are copied in order;
            // Math.min keeps the copy in bounds if size disagrees with the new product.
            System.arraycopy(t.data, 0, newData, 0, Math.min(t.size, size));
            t.data = newData;
            // size is updated so that it matches the new shape and data.
            t.size = size;
        } catch (Throwable th) {
            Diagnostics.report(TensorOps.class, th);
        }
    }
}
