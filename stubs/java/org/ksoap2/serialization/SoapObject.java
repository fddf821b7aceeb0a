// Stand-in for ksoap2-android 3.6.2 (org.ksoap2.serialization.SoapObject), which the registry does
// not serve. A named element with ordered properties: the request the app builds with addProperty,
// and the answer element HttpTransportSE reads back (getProperty(0) is the first child).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> propertyNames = new ArrayList<>();
    private final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    /** 下标越界时抛 RuntimeException，与原库一致 */
    public Object getProperty(int index) {
        if (index < 0 || index >= propertyValues.size()) {
            throw new RuntimeException("illegal property: " + index);
        }
        return propertyValues.get(index);
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public int getPropertyCount() {
        return propertyValues.size();
    }

    public String getPropertyName(int index) {
        return propertyNames.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < propertyValues.size(); i++) {
            Object value = propertyValues.get(i);
            sb.append(propertyNames.get(i)).append('=')
                    .append(value instanceof byte[] ? "byte[" + ((byte[]) value).length + "]" : value)
                    .append("; ");
        }
        return sb.append('}').toString();
    }
}
