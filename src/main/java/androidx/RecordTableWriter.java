/*
 * Writes a five-slot record table through a TableBuilder. writeRecord opens the table, adds an
 * int, a short and three bytes at fixed slot numbers, closes it, and returns the int that endTable
 * gives back.
 */
package androidx;

public final class RecordTableWriter extends TableBase {
    public static int endRecordTable(TableBuilder builder) {
        return builder.endTable();
    }

    public static int writeRecord(TableBuilder builder, byte slot0, byte slot1, short slot2, byte slot3, int slot4) {
        // Fields are added widest first: the int in slot 4, the short in slot 2, then the bytes in
        // slots 3, 1 and 0. Each add call passes 0 as its third argument.
        builder.startTable(5);
        addIntAtSlot4(builder, slot4);
        addShortAtSlot2(builder, slot2);
        addByteAtSlot3(builder, slot3);
        addByteAtSlot1(builder, slot1);
        addByteAtSlot0(builder, slot0);
        return endRecordTable(builder);
    }

    public static void addByteAtSlot0(TableBuilder builder, byte value) {
        builder.addByte(0, value, 0);
    }

    public static void addByteAtSlot1(TableBuilder builder, byte value) {
        builder.addByte(1, value, 0);
    }

    public static void addByteAtSlot3(TableBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static void addIntAtSlot4(TableBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static void addShortAtSlot2(TableBuilder builder, short value) {
        builder.addShort(2, value, 0);
    }
}
