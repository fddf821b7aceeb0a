// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.serialization.Marshal), which the registry does not
// serve: how one Java type is written to and read from SOAP text, registered on an envelope.
package org.ksoap2.serialization;

public interface Marshal {

    /** 把元素正文读成 Java 值 */
    Object readInstance(String text);

    /** 把 Java 值写成元素正文（未转义） */
    String writeInstance(Object value);

    void register(SoapSerializationEnvelope envelope);
}
