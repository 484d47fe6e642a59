/*
 * Immutable string key-value pair, set once through the constructor and read through its two
 * getters.
 */
package app.model;

public class PairEntry {
     private String key,value;

    public PairEntry(String key,String val) {
        this.value = val;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
