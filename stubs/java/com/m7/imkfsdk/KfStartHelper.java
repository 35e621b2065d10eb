// Stand-in for 7moor's KfStartHelper (com.m7.imkfsdk, customer-service host, not served): the chat start says the service is not reachable here.
package com.m7.imkfsdk;

import android.widget.Toast;

import com.m7.imkfsdk.utils.imageloader.IMoorImageLoader;
import com.moor.imkf.utils.YKFUtils;

public class KfStartHelper {
    private static final KfStartHelper INSTANCE = new KfStartHelper();
    public IMoorImageLoader imageLoader;
    public String accessId, userName, userId;

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IMoorImageLoader loader) {
        imageLoader = loader;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        this.accessId = accessId;
        this.userName = userName;
        this.userId = userId;
        if (YKFUtils.getInstance() != null) {
            Toast.makeText(YKFUtils.getInstance(), "在线客服（" + userName + "）：客服服务暂不可用", Toast.LENGTH_LONG).show();
        }
    }
}
