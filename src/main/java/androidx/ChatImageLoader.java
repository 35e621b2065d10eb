package androidx;

import com.m7.imkfsdk.utils.imageloader.IMoorImageLoader;

/**
 * The app's image loader handed to the 7moor customer-service chat (KfStartHelper.setImageLoader).
 */
public final class ChatImageLoader implements IMoorImageLoader {
}
