/*
 * Runs HttpRequest objects through HttpConnector and returns the response or its body.
 * executeRequest checks the request, builds the URL and body, and replaces any failure other than
 * RequestException with a generic RequestException. fetchBytes and fetchBytesReported differ only
 * in the connector flag they pass and in the latter reporting unexpected failures to
 * ErrorReporter. None of them declares the exceptions it throws, which sneakyThrow makes possible.
 */
package androidx;

import android.text.TextUtils;

import com.loc.RequestException;

import java.net.URLConnection;
import java.util.Map;

public final class HttpRequestExecutor {
	public static int counter;
	public static String defaultTag = "";
	public static HttpRequestExecutor instance;


	/**
	 * Creates the shared instance on the first call and returns it afterwards.
	 */
	public static HttpRequestExecutor getInstance(){
		if (instance == null) {
			instance = new HttpRequestExecutor();
		}
		return instance;
	}

	public static HttpResponse executeRequest(HttpRequest request, boolean connectorFlag) {
		try {
			try {
				// A null request or an empty URL raises RequestException before any connector is
				// built.
				if (request == null) {
					throw new RequestException("requeust is null");
				} else if (request.getUrl() == null || "".equals(request.getUrl())) {
					throw new RequestException("request url is empty");
				} else {
					HttpConnector connector = new HttpConnector(request.connectTimeout, request.readTimeout, request.proxy == null ? null : request.proxy, connectorFlag);
					String url;
					Map<String, String> params;
					byte[] body = request.getBody();
					// When the request has both a body and params, the encoded params are appended
					// to the URL after "?"; otherwise the URL is used as given.
					if (!(body == null || body.length == 0 || (params = request.getParams()) == null)) {
						String query = HttpConnector.encodeParams(params);
						url = new StringBuffer().append(request.getUrl()).append("?").append(query).toString();
					} else {
						url = request.getUrl();
					}


					boolean secure = request.isSecure();
					String hostAddress = request.getHostAddress();
					Map<String, String> headers = request.getHeaders();
					byte[] requestBody = request.getBody();
					// Without a body, the encoded params become the body, so params travel in the
					// query or in the body but never in both.
					if (requestBody == null || requestBody.length == 0) {
						String encodedParams = HttpConnector.encodeParams(request.getParams());
						if (!TextUtils.isEmpty(encodedParams)) {
							requestBody = ByteUtils.toBytes(encodedParams);
						}
					}

					return connector.execute(url, secure, hostAddress, headers, requestBody, request.getExtra());

				}
			} catch (RequestException e) {
				// RequestException passes through unchanged; anything else is printed and replaced
				// by a generic RequestException.
				throw e;
			} catch (Throwable th) {
				th.printStackTrace();
				throw new RequestException("未知的错误");
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static byte[] fetchBytes(HttpRequest request) {
		try {
			HttpResponse response;
			try {
				// keeps RequestException catchable here although executeRequest does not declare it
				if (false) {
					throw (RequestException) null;
				}
				response = executeRequest(request, true);
			} catch (RequestException e) {
				throw e;
			} catch (Throwable th) {
				throw new RequestException("未知的错误");
			}
			// A null response yields null rather than an exception.
			if (response != null) {
				return response.body;
			}
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static byte[] fetchBytesReported(HttpRequest request) {
		try {
			HttpResponse response;
			try {
				// keeps RequestException catchable here although executeRequest does not declare it
				if (false) {
					throw (RequestException) null;
				}
				// Same as fetchBytes except that the connector flag is false and unexpected
				// failures are sent to ErrorReporter before being wrapped.
				response = executeRequest(request, false);
			} catch (RequestException e) {
				throw e;
			} catch (Throwable th) {
				ErrorReporter.report(th, "bm", "msp");
				throw new RequestException("未知的错误");
			}
			if (response != null) {
				return response.body;
			}
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public interface ConnectionProvider {
		URLConnection openConnection();
	}
}
