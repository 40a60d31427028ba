// Stand-in for the outside UI framework's table column: written for this project, not the framework's code.
package com.ralvotra.rcp.common;

import java.util.HashMap;
import java.util.Map;

/** A table column, given as {name, value} pairs such as {"name", "key"} or {"width", 100}. */
public class Column {

    private final Map<String, Object> properties = new HashMap<>();

    public Column(Object[][] pairs) {
        for (Object[] pair : pairs) {
            properties.put((String) pair[0], pair[1]);
        }
    }

    public Object get(String property) {
        return properties.get(property);
    }
}
