// Stand-in for 7moor's YKFUtils (com.moor.imkf, customer-service host, not served): keeps the application for the chat stand-in.
package com.moor.imkf.utils;

import android.app.Application;

public class YKFUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getInstance() {
        return application;
    }
}
