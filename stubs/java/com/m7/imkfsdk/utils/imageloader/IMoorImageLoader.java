// Stand-in for 7moor's image-loader hook (com.m7.imkfsdk, customer-service host, not served): the app's loader for chat images.
package com.m7.imkfsdk.utils.imageloader;

public interface IMoorImageLoader {
}
