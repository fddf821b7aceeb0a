// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.SoapEnvelope), which the registry does not serve.
// Holds the outgoing body (bodyOut) and the parsed answer (bodyIn, a SoapObject or a SoapFault),
// writes the SOAP envelope around bodyOut and reads the envelope of an answer. Only what the app's
// upload tasks use, plus what HttpTransportSE needs to write and read it.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Unlike ksoap2, whose base envelope writes bodyOut and reads bodyIn as kxml Node trees, this stub
 * writes bodyOut.toString() as escaped text and reads a Body that is not a fault into bodyIn as
 * the joined text of its content. A Header is skipped, not kept as ksoap2 keeps headerIn.
 */
public class SoapEnvelope {

    /** SOAP 1.1 */
    public static final int VER11 = 110;
    /** SOAP 1.2 */
    public static final int VER12 = 120;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** 解析出的应答体：SoapObject 或 SoapFault */
    public Object bodyIn;
    /** 要发送的请求体 */
    public Object bodyOut;

    public String env;
    public String enc;
    public String xsd;
    public String xsi;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
        if (version >= VER12) {
            env = ENV2003;
            enc = ENC2003;
        } else {
            env = ENV;
            enc = ENC;
        }
        xsd = XSD;
        xsi = XSI;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** 生成整个请求报文（UTF-8 文本） */
    public String writeEnvelope() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"").append(xsi)
                .append("\" xmlns:d=\"").append(xsd)
                .append("\" xmlns:c=\"").append(enc)
                .append("\" xmlns:v=\"").append(env).append("\">");
        sb.append("<v:Header />");
        sb.append("<v:Body>");
        writeBody(sb);
        sb.append("</v:Body>");
        sb.append("</v:Envelope>");
        return sb.toString();
    }

    /** 写出 bodyOut；子类按序列化规则覆写 */
    protected void writeBody(StringBuilder sb) {
        if (bodyOut != null) {
            sb.append(escape(bodyOut.toString()));
        }
    }

    /** 读入应答报文，跳过 Header，把 Body 交给 parseBody */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        // Any namespace on Envelope is accepted here and then becomes env, while ksoap2 requires
        // the namespace its version chose; the closing Body and Envelope tags are not checked
        // either.
        parser.require(XmlPullParser.START_TAG, null, "Envelope");
        String envNamespace = parser.getNamespace();
        if (envNamespace != null && envNamespace.length() > 0) {
            env = envNamespace;
        }
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
            skipElement(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, env, "Body");
        parseBody(parser);
    }

    /** 读 Body 的内容；子类按序列化规则覆写 */
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG
                && "Fault".equals(parser.getName()) && env.equals(parser.getNamespace())) {
            parseBodyFault(parser);
        } else {
            StringBuilder text = new StringBuilder();
            int depth = 1;
            while (depth > 0) {
                int type = parser.next();
                if (type == XmlPullParser.START_TAG) {
                    depth++;
                } else if (type == XmlPullParser.END_TAG) {
                    depth--;
                } else if (type == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                } else if (type == XmlPullParser.END_DOCUMENT) {
                    break;
                }
            }
            bodyIn = text.toString();
        }
    }

    /** 从 Fault 的 START_TAG 读出 SoapFault，放进 bodyIn */
    protected void parseBodyFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapFault fault = new SoapFault(version);
        fault.parse(parser);
        bodyIn = fault;
    }

    /** 当前 START_TAG 起跳过整个元素，停在它的 END_TAG 上 */
    protected static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
            } else if (type == XmlPullParser.END_TAG) {
                depth--;
            } else if (type == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }

    public static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
