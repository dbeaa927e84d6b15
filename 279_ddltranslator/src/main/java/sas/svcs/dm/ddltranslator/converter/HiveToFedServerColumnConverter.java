/*
 * Adjusts the inherited Hive conversions for the HiveToFedServer key, using the no-argument
 * HiveToXXXColumnConverter constructor. It overrides two type-name hooks, INTEGER and TINYINT, and
 * its date, float, double, timestamp and binary factories return fresh converters. Dates become a
 * size-50 column of the getVarCharName type, floats REAL, doubles DOUBLE, timestamps TIMESTAMP,
 * and binaries BINARY with the source size. Each factory call builds a new converter object, and
 * all of them keep the quoted name.
 */
package sas.svcs.dm.ddltranslator.converter;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.OneParameterColumnTypeConfig;

public class HiveToFedServerColumnConverter extends HiveToXXXColumnConverter {

    @Override
    public String getColumnConverterType() {
    	return ColumnConverterTypes.HIVE_TO_FED_SERVER_CREATE_TABLE_SERVICE;
    }

    /**
     * Overrides the inherited integer type-name hook.
     */
    @Override
    protected String getIntTypeName()  {
        return "INTEGER";
    }

    @Override
    protected String getTinyIntTypeName()
    {
        return "TINYINT";
    }

    /**
     * The source size is ignored, so a date column named d renders as "D" VARCHAR(50) when
     * getVarCharName returns VARCHAR.
     */
    @Override
    protected ColumnConverter createFromDateColumnConverter() {
        return new ToStaticSizeVarCharColumnConverter(50, getVarCharName());
    }

    /**
     * No precision is carried over; a float column becomes a bare REAL.
     */
    @Override
    protected ColumnConverter createFromFloatColumnConverter() {
        return  new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "REAL",
                                            columnMetaData.dataType);
            }
        };
    }

    @Override
    protected ColumnConverter createFromDoubleColumnConverter() {
        return  new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "DOUBLE",
                                            columnMetaData.dataType);
            }
        };
    }

    /**
     * Drops any fractional-seconds size from the metadata and writes a bare TIMESTAMP.
     */
    @Override
    protected ColumnConverter createFromTimestampColumnConverter() {
        return  new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "TIMESTAMP",
                                            columnMetaData.dataType);
            }
        };
    }

    /**
     * The source size is copied without any check: size 16 gives BINARY(16), and size 0 gives
     * BINARY(0).
     */
    @Override
    protected ColumnConverter createFromBinaryColumnConverter() {
        return  new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                return new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                        columnMetaData.name,
                                                        "BINARY",
                                                        columnMetaData.dataType,
                                                        String.valueOf(columnMetaData.columnSize));
            }
        };
    }
}
