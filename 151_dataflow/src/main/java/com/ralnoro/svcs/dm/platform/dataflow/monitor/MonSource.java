package com.ralnoro.svcs.dm.platform.dataflow.monitor;

import java.util.Objects;

/**
 * The data source of a monitor job: an Avro file, an HCatalog table (database and table) or an
 * HDFS file with its layout file; none after clear().
 */
public class MonSource {

    /** The kinds of source; the names are the type attribute of the job file's source element. */
    public enum SourceType { unknown, avro, hcat, hdfs }

    protected SourceType mSourceType = SourceType.unknown;
    private String mFirst = "";
    private String mSecond = "";

    public void setAvro(String file) {
        set(SourceType.avro, file, "");
    }

    public void setHCat(String database, String table) {
        set(SourceType.hcat, database, table);
    }

    public void setHDFS(String file, String layoutFile) {
        set(SourceType.hdfs, file, layoutFile);
    }

    public void clear() {
        set(SourceType.unknown, "", "");
    }

    private void set(SourceType type, String first, String second) {
        mSourceType = type;
        mFirst = first;
        mSecond = second;
    }

    public String getAvroFile() {
        return mSourceType == SourceType.avro ? mFirst : null;
    }

    public String getHCatDatabase() {
        return mSourceType == SourceType.hcat ? mFirst : null;
    }

    public String getHCatTable() {
        return mSourceType == SourceType.hcat ? mSecond : null;
    }

    public String getHDFSFile() {
        return mSourceType == SourceType.hdfs ? mFirst : null;
    }

    public String getHDFSLayoutFile() {
        return mSourceType == SourceType.hdfs ? mSecond : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MonSource)) {
            return false;
        }
        MonSource source = (MonSource) obj;
        return mSourceType == source.mSourceType && Objects.equals(mFirst, source.mFirst)
            && Objects.equals(mSecond, source.mSecond);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mSourceType, mFirst, mSecond);
    }
}
