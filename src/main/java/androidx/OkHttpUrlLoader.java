package androidx;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A model loader that fetches url models using OkHttp.
 */
public class OkHttpUrlLoader implements ModelDataLoader<UrlModel, InputStream> {
  public final Call.Factory callFactory;

  public OkHttpUrlLoader(Call.Factory client) {
    this.callFactory = client;
  }

  @Override public ModelDataLoader.LoadData<InputStream> buildLoadData(
      UrlModel model, int width, int height, LoadOptions options) {
    // Creates one fetcher per model. The call factory is shared across all loads.
    return new ModelDataLoader.LoadData<>(model, new OkHttpFetcher(callFactory, model));
  }

  /**
   * Accepts every UrlModel.
   */
  @Override public boolean handles(UrlModel model) {
    return true;
  }

  /**
   * The default factory for {@link OkHttpUrlLoader}s.
   */
  public static class OkHttpFactory implements ModelDataLoaderFactory<UrlModel, InputStream> {
    public static volatile Call.Factory internalClient;
    public final Call.Factory client;

    /**
     * Constructor for a new Factory that runs requests using a static singleton client.
     */
    public OkHttpFactory() {
      this(getInternalClient());
    }

    /**
     * Constructor for a new Factory that runs requests using given client.
     */
    public OkHttpFactory(Call.Factory client) {
      this.client = client;
    }

    /**
     * Double-checked locking. The volatile field lets other threads see the client without taking
     * the lock. The client is created only when the no-argument constructor is used.
     */
    public static Call.Factory getInternalClient() {
      if (internalClient == null) {
        synchronized (OkHttpFactory.class) {
          if (internalClient == null) {
            internalClient = new OkHttpClient();
          }
        }
      }
      return internalClient;
    }

    @Override public ModelDataLoader<UrlModel, InputStream> build(LoaderRegistry multiFactory) {
      // Every loader built here shares this factory's client. The factory does not close the
      // client on teardown.
      return new OkHttpUrlLoader(client);
    }

    @Override public void teardown() {
      // Do nothing, this instance doesn't own the client.
    }
  }
}
