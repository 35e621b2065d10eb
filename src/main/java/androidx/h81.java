/*
 * Implements d81 with Long as its type argument; its method takes an e81 and a wx0.
 */
package androidx;

public final class h81 implements d81<Long> {
    @Override
    public Object a(e81 完成流通知, wx0 后续) {
        throw null;
    }

}
