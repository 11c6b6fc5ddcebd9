package evbevio.ole.com.evbevio.db.model;

/**
 * A key sent to the server with the value shown to the user; spinners show toString(), the value.
 */
public class KeyValue {
    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return value;
    }
}
