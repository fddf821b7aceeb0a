// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.SoapFault), which the registry does not serve.
// The <Fault> element of an answer, read into faultcode/faultstring/faultactor/detail; the app
// only tests "bodyIn instanceof SoapFault".
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * detail holds the trimmed text of the detail element, not a kxml Node as in ksoap2, and the SOAP
 * 1.2 names Code, Reason, Role and Detail are read here, where ksoap2 uses a separate SoapFault12
 * class.
 */
public class SoapFault extends IOException {

    private static final long serialVersionUID = 1L;

    public String faultcode;
    public String faultstring;
    public String faultactor;
    public String detail;
    public int version;

    public SoapFault(int version) {
        this.version = version;
    }

    /** 解析从 Fault 的 START_TAG 开始，停在它的 END_TAG 上；兼容 SOAP 1.1 与 1.2 的写法 */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        String current = null;
        StringBuilder text = new StringBuilder();
        while (depth > 0) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
                if (depth == 2) {
                    current = parser.getName();
                    text.setLength(0);
                }
            } else if (type == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (type == XmlPullParser.END_TAG) {
                if (depth == 2 && current != null) {
                    String value = text.toString().trim();
                    if ("faultcode".equals(current) || "Code".equals(current)) {
                        faultcode = value;
                    } else if ("faultstring".equals(current) || "Reason".equals(current)) {
                        faultstring = value;
                    } else if ("faultactor".equals(current) || "Role".equals(current)) {
                        faultactor = value;
                    } else if ("detail".equals(current) || "Detail".equals(current)) {
                        detail = value;
                    }
                    current = null;
                }
                depth--;
            } else if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring
                + "' faultactor: '" + faultactor + "' detail: " + detail;
    }
}
