/*
 * Accumulates a hash code by the rule hash = hash * 37 + elementHash, starting from 17. Each
 * append call folds in one value and returns the builder so calls can be chained. Arrays of any
 * primitive type and object arrays are walked element by element, with nested object arrays
 * handled recursively through append. A null value only multiplies the total by 37. getHashCode
 * and hashCode both return the running total, and overflow wraps silently as int arithmetic does.
 */
package androidx;

public final class HashCodeBuilder {
    public int hashCode = 0;
    public final int multiplier;

    public final int getHashCode() {
        return this.hashCode;
    }

    public final HashCodeBuilder appendLong(long value) {
        // Folds the high 32 bits into the low 32 before truncating, which gives the same value as
        // Long.hashCode. For example, value 1L gives 1, so from 17 the hash becomes 17*37+1 = 630.
        this.hashCode = this.hashCode * this.multiplier + ((int) (value ^ (value >> 32)));
        return this;
    }

    public final HashCodeBuilder appendArray(Object[] array) {
        if (array == null) {
            // A null array still changes the hash, so null and an empty array differ: null gives
            // 17*37 = 629, while an empty array leaves 17.
            this.hashCode *= this.multiplier;
        } else {
            for (Object append : array) {
                append(append);
            }
        }
        return this;
    }

    /**
     * The seed 17 and the multiplier 37 are fixed, since no constructor takes other values.
     */
    public HashCodeBuilder() {
        this.multiplier = 37;
        this.hashCode = 17;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    /**
     * Picks the hashing by runtime type. Non-arrays contribute their own hashCode, each of the
     * eight primitive array types is hashed per element, and the final branch takes any other
     * array as Object[].
     */
    public final HashCodeBuilder append(Object object) {
        if (object == null) {
            this.hashCode *= this.multiplier;
        } else if (!object.getClass().isArray()) {
            // For example, from the start value 17, appending an object whose hashCode is 5 gives
            // 17*37+5 = 634.
            this.hashCode = this.hashCode * this.multiplier + object.hashCode();
        } else if (object instanceof long[]) {
            long[] value = (long[]) object;
            if (value != null) {
                for (long appendLong : value) {
                    appendLong(appendLong);
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else if (object instanceof int[]) {
            int[] value2 = (int[]) object;
            if (value2 != null) {
                for (int i : value2) {
                    this.hashCode = this.hashCode * this.multiplier + i;
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else if (object instanceof short[]) {
            short[] value3 = (short[]) object;
            if (value3 != null) {
                for (short s : value3) {
                    this.hashCode = this.hashCode * this.multiplier + s;
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else if (object instanceof char[]) {
            char[] value4 = (char[]) object;
            if (value4 != null) {
                for (char c : value4) {
                    this.hashCode = this.hashCode * this.multiplier + c;
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else if (object instanceof byte[]) {
            byte[] value5 = (byte[]) object;
            if (value5 != null) {
                for (byte b : value5) {
                    this.hashCode = this.hashCode * this.multiplier + b;
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else if (object instanceof double[]) {
            double[] value6 = (double[]) object;
            if (value6 != null) {
                for (double doubleToLongBits : value6) {
                    // Doubles are hashed through their bit pattern and then the long rule, so 0.0
                    // and -0.0 give different hashes.
                    appendLong(Double.doubleToLongBits(doubleToLongBits));
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else if (object instanceof float[]) {
            float[] value7 = (float[]) object;
            if (value7 != null) {
                for (float floatToIntBits : value7) {
                    // Floats add their int bit pattern directly, so 0.0f and -0.0f also differ.
                    this.hashCode = this.hashCode * this.multiplier + Float.floatToIntBits(floatToIntBits);
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else if (object instanceof boolean[]) {
            boolean[] value8 = (boolean[]) object;
            if (value8 != null) {
                // true adds 0, false adds 1.
                for (boolean z : value8) {
                    this.hashCode = this.hashCode * this.multiplier + (z ? 0 : 1);
                }
            } else {
                this.hashCode *= this.multiplier;
            }
        } else {
            // With all eight primitive array types handled above, only object arrays reach this
            // point. Their elements go back through append, so arrays nested inside are hashed
            // deeply.
            Object[] value9 = (Object[]) object;
            appendArray(value9);
        }
        return this;
    }
}
