package androidx;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

public final class DeviceInfoInterceptor extends Interceptor {

    public static int MAJOR_VERSION = 13;

    public static int MINOR_VERSION = 6;

    public Context context;

    public DeviceInfoInterceptor(Context context, Interceptor next) {
        super(next);
        this.context = context;
    }

    /**
     * Builds the device information block, terminated by a zero byte.
     */
    public static byte[] collectDeviceInfo(Context context) {
        boolean success = false;
        // Stays empty if any write fails, so prependInfo then returns only the payload.
        byte[] outBytes = new byte[0];
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();

        try {
            StreamUtil.writeString(bytesOut, "1.2." + MAJOR_VERSION + "." + MINOR_VERSION);
            StreamUtil.writeString(bytesOut, "Android");
            StreamUtil.writeString(bytesOut, AndroidInfo.getPrimaryId(context));
            StreamUtil.writeString(bytesOut, AndroidInfo.getSecondaryId(context));
            StreamUtil.writeString(bytesOut, AndroidInfo.getTertiaryId(context));
            StreamUtil.writeString(bytesOut, Build.MANUFACTURER);
            StreamUtil.writeString(bytesOut, Build.MODEL);
            StreamUtil.writeString(bytesOut, Build.DEVICE);
            StreamUtil.writeString(bytesOut, AndroidInfo.getExtraId(context));
            StreamUtil.writeString(bytesOut, NetworkInfo2.getPrimaryInfo(context));
            StreamUtil.writeString(bytesOut, NetworkInfo2.getSecondaryInfo(context));
            StreamUtil.writeString(bytesOut, NetworkInfo2.getTertiaryInfo(context));
            bytesOut.write(new byte[]{0});
            outBytes = bytesOut.toByteArray();
            success = true;
        } catch (Throwable e) {
            try {
                ErrorReporter.report(e, "sm", "gh");
            } finally {
                try {
                    bytesOut.close();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }

            }
        }

        // Close only after success, because the failure path already closed the stream in its
        // finally block.
        if (success) {
            try {
                bytesOut.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return outBytes;
    }

    @Override
    public final byte[] prependInfo(byte[] payload) {
        // Device info is collected again on every call.
        byte[] deviceInfo = collectDeviceInfo(context);

        int infoLength = deviceInfo.length;
        int payloadLength = payload.length;
        // For example, a 40-byte info block and a 10-byte payload give a 50-byte result with the
        // info first.
        int total = infoLength + payloadLength;

        byte[] merged = new byte[total];
        System.arraycopy(deviceInfo, 0, merged, 0, infoLength);
        System.arraycopy(payload, 0, merged, infoLength, payloadLength);

        return merged;
    }
}
