package com.ralnoro.dm.datadirector.model.conversion;

/**
 * One option of a table in generated code: its type (such as "SAS.LIBOPTIONS" or
 * "HADOOP.PROPERTY"), its name and its value.
 */
public class TableOptionKeyValue {

    private String type;
    private String key;
    private String value;

    public TableOptionKeyValue() {
    }

    public TableOptionKeyValue(String type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
