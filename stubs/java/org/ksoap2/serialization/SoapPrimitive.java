// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.serialization.SoapPrimitive), which the registry
// does not serve. A simple value read from an answer whose type has no mapping; toString() gives
// its text, which is what the app reads.
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return value;
    }
}
