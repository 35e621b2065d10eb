// Stand-in for 7moor's IMChatManager (com.moor.imkf, customer-service host, not served): holds the visitor's extra fields.
package com.moor.imkf;

import org.json.JSONObject;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();
    public String userLabel;
    public JSONObject userParams;
    public boolean updateOther;
    public JSONObject otherParams;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setUserOtherParams(String label, JSONObject params, boolean update, JSONObject other) {
        userLabel = label;
        userParams = params;
        updateOther = update;
        otherParams = other;
    }
}
