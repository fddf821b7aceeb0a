// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.serialization.SoapSerializationEnvelope), which the
// registry does not serve. Writes bodyOut (a SoapObject) in SOAP section-5 encoding, each property
// with its xsi:type (string, int, long, boolean, or a registered Marshal such as MarshalBase64 for
// byte[]), and reads the answer's first body element back into a SoapObject whose properties are
// SoapObject (nested elements), String/Integer/Long/Boolean (typed values), byte[] (base64Binary
// with MarshalBase64 registered) or SoapPrimitive (untyped text). A <Fault> becomes a SoapFault.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Only bodyIn is filled. The getResponse() method that ksoap2's SoapSerializationEnvelope offers
 * is not provided here, so callers read bodyIn directly.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET 风格（document/literal）：不写类型与 id/root 标注 */
    public boolean dotNet;

    private final List<Mapping> mappings = new ArrayList<>();
    private int prefixCounter;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        mappings.add(new Mapping(namespace, name, clazz, marshal));
    }

    // ---------------------------------------------------------------- 写出

    @Override
    protected void writeBody(StringBuilder sb) {
        if (!(bodyOut instanceof SoapObject)) {
            super.writeBody(sb);
            return;
        }
        prefixCounter = 0;
        SoapObject request = (SoapObject) bodyOut;
        String prefix = "n" + (prefixCounter++);
        sb.append('<').append(prefix).append(':').append(request.getName());
        if (!dotNet) {
            sb.append(" id=\"o0\" c:root=\"1\"");
        }
        sb.append(" xmlns:").append(prefix).append("=\"").append(escape(nonNull(request.getNamespace()))).append("\">");
        writeProperties(sb, request);
        sb.append("</").append(prefix).append(':').append(request.getName()).append('>');
    }

    private void writeProperties(StringBuilder sb, SoapObject object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            writeElement(sb, object.getPropertyName(i), object.getProperty(i));
        }
    }

    private void writeElement(StringBuilder sb, String name, Object value) {
        sb.append('<').append(name);
        if (value == null) {
            sb.append(" i:").append(version >= VER12 ? "nil" : "null").append("=\"true\" />");
            return;
        }
        if (value instanceof SoapObject) {
            SoapObject child = (SoapObject) value;
            if (!dotNet) {
                writeType(sb, child.getNamespace(), child.getName());
            }
            sb.append('>');
            writeProperties(sb, child);
        } else {
            String typeName;
            String text;
            String typeNamespace = xsd;
            Mapping mapping = mappingFor(value.getClass());
            if (mapping != null) {
                typeNamespace = mapping.namespace;
                typeName = mapping.name;
                text = mapping.marshal.writeInstance(value);
            } else if (value instanceof String) {
                typeName = "string";
                text = (String) value;
            } else if (value instanceof Integer) {
                typeName = "int";
                text = value.toString();
            } else if (value instanceof Long) {
                typeName = "long";
                text = value.toString();
            } else if (value instanceof Boolean) {
                typeName = "boolean";
                text = value.toString();
            } else if (value instanceof SoapPrimitive) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                typeNamespace = primitive.getNamespace();
                typeName = primitive.getName();
                text = primitive.toString();
            } else {
                // 与原库一致：没有登记 Marshal 的类型无法序列化
                throw new RuntimeException("Cannot serialize: " + value);
            }
            if (!dotNet && typeName != null) {
                writeType(sb, typeNamespace, typeName);
            }
            sb.append('>').append(escape(nonNull(text)));
        }
        sb.append("</").append(name).append('>');
    }

    private void writeType(StringBuilder sb, String namespace, String typeName) {
        if (namespace == null || namespace.equals(xsd)) {
            sb.append(" i:type=\"d:").append(typeName).append('"');
        } else {
            String prefix = "n" + (prefixCounter++);
            sb.append(" i:type=\"").append(prefix).append(':').append(typeName).append('"')
                    .append(" xmlns:").append(prefix).append("=\"").append(escape(namespace)).append('"');
        }
    }

    private Mapping mappingFor(Class<?> clazz) {
        for (Mapping mapping : mappings) {
            if (mapping.clazz.equals(clazz)) {
                return mapping;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 读入

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG
                && "Fault".equals(parser.getName()) && env.equals(parser.getNamespace())) {
            super.parseBodyFault(parser);
            return;
        }
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            bodyIn = null;
            return;
        }
        // Body 的第一个元素就是应答；之后的兄弟元素（如 multiRef）不再解析
        Object answer = readElement(parser);
        bodyIn = answer;
    }

    /** 从一个 START_TAG 读到它的 END_TAG */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // An href attribute is not followed, unlike ksoap2, which resolves multiRef references by
        // their id, so a referring element comes back empty.
        String namespace = parser.getNamespace();
        String name = parser.getName();
        String nil = parser.getAttributeValue(xsi, "nil");
        if (nil == null) {
            nil = parser.getAttributeValue(xsi, "null");
        }
        String type = parser.getAttributeValue(xsi, "type");
        String typeNamespace = null;
        String typeName = null;
        if (type != null) {
            int colon = type.indexOf(':');
            typeName = colon >= 0 ? type.substring(colon + 1) : type;
            typeNamespace = parser.getNamespace(colon >= 0 ? type.substring(0, colon) : "");
        }

        SoapObject complex = null;
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if (complex == null) {
                    complex = new SoapObject(namespace, name);
                }
                String childName = parser.getName();
                complex.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        if ("true".equals(nil) || "1".equals(nil)) {
            return null;
        }
        if (complex != null) {
            return complex;
        }
        String value = text.toString();
        if (typeName != null) {
            for (Mapping mapping : mappings) {
                if (mapping.name.equals(typeName)
                        && (typeNamespace == null || mapping.namespace.equals(typeNamespace))) {
                    return mapping.marshal.readInstance(value.trim());
                }
            }
            if (typeNamespace == null || typeNamespace.equals(xsd)) {
                switch (typeName) {
                    case "string":
                        return value;
                    case "int":
                        return Integer.valueOf(value.trim());
                    case "long":
                        return Long.valueOf(value.trim());
                    case "boolean":
                        return Boolean.valueOf(value.trim().equals("1") || value.trim().equalsIgnoreCase("true"));
                    default:
                        break;
                }
            }
            return new SoapPrimitive(typeNamespace, typeName, value);
        }
        return new SoapPrimitive(namespace, name, value);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static final class Mapping {
        final String namespace;
        final String name;
        final Class<?> clazz;
        final Marshal marshal;

        Mapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
            this.namespace = namespace;
            this.name = name;
            this.clazz = clazz;
            this.marshal = marshal;
        }
    }
}
