/*
 * Writes a fixed five-field table into a BufferBuilder: a byte in slot 0, three ints in slots 1 to
 * 3 and a short in slot 4. Each field is passed 0 as its default.
 */
package androidx;

public final class RequestEncoder extends BufferTable {
    public static int endRequest(BufferBuilder builder) {
        return builder.endTable();
    }

    public static int createRequest(BufferBuilder builder, byte byteValue, int firstInt, int secondInt, int thirdInt, short shortValue) {
        // Fields are added in descending size order: the three ints, then the short, then the
        // byte.
        builder.startTable(5);
        RequestEncoder.addThirdInt(builder, thirdInt);
        RequestEncoder.addSecondInt(builder, secondInt);
        RequestEncoder.addFirstInt(builder, firstInt);
        RequestEncoder.addShortValue(builder, shortValue);
        RequestEncoder.addByteValue(builder, byteValue);
        // endTable returns the offset of the finished table, and that offset is what callers get
        // back.
        return RequestEncoder.endRequest(builder);
    }

    public static void addByteValue(BufferBuilder builder, byte value) {
        builder.addByte(0, value, 0);
    }

    public static void addSecondInt(BufferBuilder builder, int value) {
        builder.addInt(2, value, 0);
    }

    public static void addFirstInt(BufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static void addShortValue(BufferBuilder builder, short value) {
        builder.addShort(4, value, 0);
    }

    public static void addThirdInt(BufferBuilder builder, int value) {
        builder.addInt(3, value, 0);
    }
}
