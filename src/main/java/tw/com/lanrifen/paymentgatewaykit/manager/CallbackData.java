package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * Result handed to the host app: the status of the flow and the gateway's RtnCode and RtnMsg.
 */
public class CallbackData implements Serializable {
    private CallbackStatus callbackStatus;
    private int rtnCode;
    private String rtnMsg;

    public CallbackStatus getCallbackStatus() {
        return callbackStatus;
    }

    public void setCallbackStatus(CallbackStatus callbackStatus) {
        this.callbackStatus = callbackStatus;
    }

    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }
}
