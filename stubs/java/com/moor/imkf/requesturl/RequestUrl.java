// Stand-in for 7moor's RequestUrl (com.moor.imkf, customer-service host, not served): which cloud the chat would use.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int TENCENT_REQUEST = 1;
    public static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
