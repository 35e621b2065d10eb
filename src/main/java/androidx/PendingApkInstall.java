package androidx;

/**
 * The pending APK install that InstallApkActivity carries out: result callback, FileProvider
 * authority and the downloaded file's path.
 */
public final class PendingApkInstall {
    public static a_2 a;
    public static String b;
    public static String c;

    public interface a_2 {
        void a(boolean installing);
    }
}
