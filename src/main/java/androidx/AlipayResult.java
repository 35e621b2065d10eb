package androidx;

import java.util.Map;

/** Alipay's payV2 answer read from the map PayTask returns: the result text and the status code. */
public final class AlipayResult {
    private final String result;
    private final String resultStatus;

    public AlipayResult(Map<String, String> payResult) {
        result = payResult.get("result");
        resultStatus = payResult.get("resultStatus");
    }

    public String a() {
        return result;
    }

    public String b() {
        return resultStatus;
    }
}
