/*
 * Wraps one immutable long value. Comparison, equality, hashing and text all go through static
 * helpers; comparison and formatting use wv0's methods.
 */
package androidx;

public final class LongValue implements Comparable {
  public final long value;
  
  public LongValue(long value) {
    this.value = value;
  }
  
  @Override
  public int compareTo(Object other) {
    // The argument is cast to LongValue, so a null argument throws NullPointerException and any
    // other type throws ClassCastException.
    return compareWith(((LongValue)other).getValue());
  }
  
  @Override
  public boolean equals(Object other) {
    return equalsValue(this.value, other);
  }
  
  @Override
  public int hashCode() {
    return hashLong(this.value);
  }
  
  @Override
  public String toString() {
    return formatLong(this.value);
  }
  
  public static String formatLong(long value) {
    return wv0.c(value);
  }
  
  public static final LongValue box(long value) {
    return new LongValue(value);
  }
  
  public static int compareLongs(long first, long second) {
    return wv0.b(first, second);
  }
  
  public static long identity(long value) {
    return value;
  }
  
  public final int compareWith(long other) {
    return compareLongs(this.value, other);
  }
  
  /**
   * Returns true only for another LongValue holding the same number, and false for null or any
   * other type.
   */
  public static boolean equalsValue(long value, Object other) {
    return (other instanceof LongValue && value == ((LongValue)other).getValue());
  }
  
  public static int hashLong(long value) {
    // XORs the high 32 bits into the low 32 bits before truncating, as Long.hashCode does. For
    // example, 1L << 32 gives 0x100000001, which becomes 1 after the cast.
    return (int)(value ^ value >>> 32L);
  }
  
  public final long getValue() {
    return this.value;
  }
}
