/*
 * Serializes device details and a batch of request items into a binary buffer, then encodes it for
 * sending. buildRequestBytes first builds the device block, which seals its own buffer with
 * PayloadCipher under the app id. It then resets the shared builder to write the key, the items
 * and that block into the outer request. Any failure along the way yields null.
 */
package androidx;

import android.content.Context;
import android.os.Build;

public class DeviceRequestBuilder extends BufferRequestBase {
  public DeviceRequestBuilder() {
    // Initial capacity in bytes for the builder shared by both methods.
    super(5120);
  }

  public byte[] buildRequestBytes(Context context, DeviceProfile device, RequestBatch batch) {
    byte[] result = null;
    try {
      byte[] key = ByteConverter.toBytes(PayloadCipher.keyFor(AppIdentity.getId(context)));
      byte[] deviceBlock = this.buildDeviceBlock(context, device);
      int size = batch.items.size();
      // An empty batch or a missing key yields null rather than a request without items.
      if(size > 0 && key != null) {
        // The reset is required because buildDeviceBlock has just left its own finished table in
        // the same builder.
        this.reset();
        int keyOffset = RequestRecord.createKeyVector(this.builder, key);
        int[] itemOffsets = new int[size];
        for(int i = 0; i < size; ++i) {
          RequestItem item = batch.items.get(i);
          int dataOffset = ItemRecord.createData(this.builder, item.getData());
          itemOffsets[i] = ItemRecord.createItem(this.builder, ((byte)item.getType()), dataOffset);
        }

        int itemsOffset = RequestRecord.createItemVector(this.builder, itemOffsets);
        // Offset 0 leaves the device block out when it could not be built.
        int deviceOffset = deviceBlock != null ? RequestRecord.createDeviceVector(this.builder, deviceBlock) : 0;
        int requestOffset = RequestRecord.createRequest(this.builder, keyOffset, deviceOffset, itemsOffset);
        this.builder.finish(requestOffset);
        // The finished request bytes are passed through PayloadCodec before they are returned.
        result = PayloadCodec.encode(this.builder.toByteArray());
      }
    }
    catch(Throwable ignored) {
    }

    return result;
  }

  public final byte[] buildDeviceBlock(Context context, DeviceProfile device) {
    super.reset();
    int appId = this.builder.createString(AppIdentity.getId(context));
    int appVersion = this.builder.createString(device.getAppVersion());
    int androidId = this.builder.createString(DeviceInfo.getAndroidId(context));
    int language = this.builder.createString(device.getLanguage());
    int wifiAddress = this.builder.createString(TextFormatter.format(DeviceInfo.getWifiAddress(context)));
    int bluetoothAddress = this.builder.createString(TextFormatter.format(DeviceInfo.getBluetoothAddress(context)));
    long memory = NumberParser.toLong(DeviceInfo.getMemoryInfo(context));
    int model = this.builder.createString(DeviceInfo.getModel());
    int manufacturer = this.builder.createString(DeviceInfo.getManufacturer());
    int country = this.builder.createString(device.getCountry());
    int channel = this.builder.createString(device.getChannel());
    // The SDK level is narrowed to a byte. The user id and memory are written as plain values and
    // the other fields as the string offsets created above.
    int deviceOffset = DeviceRecord.createDevice(this.builder, device.getUserId(), appId, appVersion, (byte) Build.VERSION.SDK_INT, androidId, language, wifiAddress, bluetoothAddress, memory, model, manufacturer, country, channel);
    this.builder.finish(deviceOffset);
    byte[] result = null;
    try {
      // If sealing fails, result stays null and the caller leaves the device block out of the
      // request.
      result = PayloadCipher.seal(AppIdentity.getId(context), this.builder.toByteArray());
    }
    catch(Exception ignored) {
    }
    return result;
  }
}
