/*
 * Mutable request record: a type byte plus wifi and cell lists set by the constructor. Headers,
 * body and priority are assigned afterwards through the public fields.
 */
package androidx;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OfflineRequest {
    public byte mType;

    public List<Long> mWifiList;
    public List<String> mCellList;
    public HashMap<String, String> mHeaders;
    public byte[] mBody;
    public int priority;

    /**
     * The lists are stored by reference, so later changes to the caller's lists show up here.
     */
    public OfflineRequest(byte requestType, List<Long> wifiList, List<String> cellList) {
        this.mType = requestType;
        this.mWifiList = wifiList;
        this.mCellList = cellList;
    }

    @Override
    public String toString() {
        // The body is printed with Arrays.toString, which lists its bytes rather than the array
        // identity. Priority is left out of the text.
        return "OfflineRequest{" +
                "mType=" + mType +
                ", mWifiList=" + mWifiList +
                ", mCellList=" + mCellList +
                ", mHeaders=" + mHeaders +
                ", mBody=" + Arrays.toString(mBody) +
                '}';
    }

}
