/*
 * A raw HashMap whose putValue returns the map itself, so puts can be chained: new
 * EasyMap().putValue("a", 1).putValue("b", 2).
 */
package common.crms.util.copy;

import java.util.HashMap;

public class EasyMap extends HashMap {
    private static final long serialVersionUID = 1L;

    public EasyMap putValue(String key, Object value) {
        put(key, value);
        return this;
    }

}
