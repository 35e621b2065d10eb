package callback;

import java.io.Serializable;

/**
 * The host app's callback settings that travel with each payment screen under the "SDKCallBack" key.
 */
public class SdkCallBack implements Serializable {
}
