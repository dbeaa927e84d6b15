/*
 * Holds Hive storage-format keywords as shared string constants, spelled as Hive accepts them
 * after STORED AS in table definitions.
 */
package com.ralnoro.svcs.dm.hadoop.spi.util;

public class HiveConstants {

	public final static String FILE_FORMAT_TEXT = "TEXTFILE";

	public final static String FILE_FORMAT_AVRO = "AVRO";

	public final static String FILE_FORMAT_PARQUET = "PARQUET";

	public final static String FILE_FORMAT_ORC = "ORC";

	public final static String FILE_FORMAT_RCFILE = "RCFILE";

	public final static String FILE_FORMAT_SEQUENCE = "SEQUENCEFILE";

}
