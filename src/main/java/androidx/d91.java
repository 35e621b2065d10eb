package androidx;

public final class d91 implements e81 {
    @Override
    public Object emit(Object obj, wx0 continuation) {
        // Always throws a NullPointerException
        throw null;
    }
}
