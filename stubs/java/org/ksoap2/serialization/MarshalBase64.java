// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.serialization.MarshalBase64), which the registry
// does not serve. Registered on an envelope it lets byte[] properties go out as xsd:base64Binary,
// and reads xsd:base64Binary answers back into byte[].
package org.ksoap2.serialization;

import android.util.Base64;

public class MarshalBase64 implements Marshal {

    public static final Class<?> BYTE_ARRAY_CLASS = new byte[0].getClass();

    @Override
    public Object readInstance(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    @Override
    public String writeInstance(Object value) {
        return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "base64Binary", BYTE_ARRAY_CLASS, this);
    }
}
