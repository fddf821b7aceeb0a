// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.transport.HttpTransportSE), which the registry does
// not serve. call() writes the envelope, POSTs it to the service URL over HttpURLConnection
// (SOAPAction header for SOAP 1.1, application/soap+xml for 1.2) and parses the answer body with
// the platform's XmlPullParser into envelope.bodyIn. HTTP 200/202 and 500 (a SOAP fault) are
// parsed; any other status throws an IOException.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpTransportSE {

    /** 连接与读取超时，毫秒 */
    private static final int DEFAULT_TIMEOUT = 20000;
    private static final String USER_AGENT = "ksoap2-android/2.6.0+";

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this.url = url;
        this.timeout = DEFAULT_TIMEOUT;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] requestData = envelope.writeEnvelope().getBytes("UTF-8");

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", USER_AGENT);
            connection.setRequestProperty("Accept-Encoding", "gzip");
            connection.setRequestProperty("Connection", "close");
            if (envelope.version >= SoapEnvelope.VER12) {
                connection.setRequestProperty("Content-Type",
                        "application/soap+xml;charset=utf-8;action=\"" + (soapAction == null ? "" : soapAction) + "\"");
            } else {
                connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
                connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            }
            connection.setFixedLengthStreamingMode(requestData.length);

            OutputStream os = connection.getOutputStream();
            try {
                os.write(requestData);
                os.flush();
            } finally {
                os.close();
            }

            int status = connection.getResponseCode();
            InputStream is = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if ((status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_ACCEPTED
                    && status != HttpURLConnection.HTTP_INTERNAL_ERROR) || is == null) {
                if (is != null) {
                    is.close();
                }
                // ksoap2 reports a failed status as an HttpResponseException that carries the
                // status code; this stub throws a plain IOException with the code only in its
                // message.
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                is = new GZIPInputStream(is);
            }
            try {
                parseResponse(envelope, new BufferedInputStream(is));
            } finally {
                is.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void parseResponse(SoapEnvelope envelope, InputStream is) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(is, null);
        envelope.parse(parser);
    }
}
