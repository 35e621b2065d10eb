/*
 * Writes FlatBuffers data through a FlatBufferBuilder. buildRecord writes one table of three ints
 * and a byte, and the two vector helpers write int arrays. Each int field uses a fixed slot: the
 * first int uses 0, the second 2 and the third 3, with the byte in slot 1. Each field is passed 0
 * as its last argument.
 */
package androidx;

public final class TableBuilder extends Table {
public TableBuilder() { super(); }
  public static void addFirstInt(FlatBufferBuilder builder, int firstInt) { builder.A(0, firstInt, 0); }
  public static void addSecondInt(FlatBufferBuilder builder, int secondInt) { builder.A(2, secondInt, 0); }
  public static void addThirdInt(FlatBufferBuilder builder, int thirdInt) { builder.A(3, thirdInt, 0); }
  public static void addByteField(FlatBufferBuilder builder, byte byteField) { builder.addByte(1, byteField, 0); }
  /**
   * Iterates from the last element down to index 0, the order FlatBuffers needs because it fills
   * its buffer from the back. This leaves data[0] first in the finished vector. The same body
   * appears in createIntListVector.
   */
  public static int createIntVector(FlatBufferBuilder builder, int[] data) { builder.h(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.E(data[i]); return builder.o(); }
  public static int createIntListVector(FlatBufferBuilder builder, int[] data) { builder.h(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.E(data[i]); return builder.o(); }
  /**
   * The three ints are added before the byte, the size-descending order FlatBuffers code uses to
   * keep padding small. The value returned by endTable is returned unchanged.
   */
  public static int buildRecord(FlatBufferBuilder builder, int firstInt, byte field2, int secondInt, int thirdInt) {
    builder.F(4);
    TableBuilder.addThirdInt(builder, thirdInt);
    TableBuilder.addSecondInt(builder, secondInt);
    TableBuilder.addFirstInt(builder, firstInt);
    TableBuilder.addByteField(builder, field2);
    return TableBuilder.endTable(builder);
  }
  public static int endTable(FlatBufferBuilder builder) { return builder.D(); }
}
