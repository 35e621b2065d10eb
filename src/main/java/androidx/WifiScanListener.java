/*
 * Callback that receives a location with its wifi scan results, the scan timestamp and the
 * collection timestamp.
 */
package androidx;

import android.location.Location;
import android.net.wifi.ScanResult;

import java.util.List;

public interface WifiScanListener {
    void onLocationScanned(Location location, List<ScanResult> scanResultList, long wifiScanTs, long collectTs);
}
