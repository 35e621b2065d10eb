package androidx;

public final class TransactionInfo2 {

    /**
     * Fields start empty rather than null, but the setters store whatever is passed, including
     * null.
     */
    public String merchantId = "";

    public String orderId = "";

    public String transactionId = "";

    public String payload = "";

    public long timestamp = 0L;

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Accepts a value but stores nothing, and no field holds it.
     */
    public final void setReserved(long res) {
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    public final String getPayload() {
        return payload;
    }

}
