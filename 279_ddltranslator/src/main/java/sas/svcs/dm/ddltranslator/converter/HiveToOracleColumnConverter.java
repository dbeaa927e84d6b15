/*
 * Maps Hive column metadata for the HiveToOracle key by overriding the factory methods inherited
 * from HiveToXXXColumnConverter. The four integer factories return one shared INTEGER converter,
 * and the decimal, float and double factories return one shared NUMBER converter; both are built
 * once for each instance. Timestamps become TIMESTAMP, and dates become a size-50 column of the
 * getVarCharName type. Names keep their double quotes in every converter defined here.
 */
package sas.svcs.dm.ddltranslator.converter;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.TwoParametersColumnTypeConfig;

public class HiveToOracleColumnConverter extends HiveToXXXColumnConverter {

	@Override
	public String getColumnConverterType() {
    	return ColumnConverterTypes.HIVE_TO_ORACLE_CREATE_TABLE_SERVICE;
    }
	
    /**
     * Initialized by calling this class's own createFromDecimalColumnConverterImpl, so the shared
     * converter emits NUMBER with the precision and scale rule defined below.
     */
    private final ColumnConverter toNumberConveter = createFromDecimalColumnConverterImpl("NUMBER");

    /**
     * Holds no state, so one instance serves int, bigint, smallint and tinyint columns; each
     * becomes a bare INTEGER.
     */
    private final ColumnConverter _XIntConverter = new ColumnConverter() {
        @Override
        public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
            return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                        columnMetaData.name,
                                        "INTEGER",
                                        columnMetaData.dataType);
        }
    };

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
     * The source size is ignored; every date column gets size 50.
     */
    @Override
    protected ColumnConverter createFromDateColumnConverter() {
        return new ToStaticSizeVarCharColumnConverter(50, getVarCharName());
    }

    @Override
    protected ColumnConverter createFromIntColumnConverter() {
        return _XIntConverter;
    }

    @Override
    protected ColumnConverter createFromBigIntColumnConverter() {
        return  _XIntConverter;
    }

    @Override
    protected ColumnConverter createFromSmallIntColumnConverter() {
        return  _XIntConverter;
    }

    @Override
    protected ColumnConverter createFromTinyIntColumnConverter() {
        return  _XIntConverter;
    }

    @Override
    protected ColumnConverter createFromDecimalColumnConverter() {
        return toNumberConveter;
    }

    /**
     * Float columns reuse the NUMBER converter, so their size and decimal-digit metadata choose
     * between NUMBER and NUMBER(p, s).
     */
    @Override
    protected ColumnConverter createFromFloatColumnConverter() {
        return toNumberConveter;
    }

    @Override
    protected ColumnConverter createFromDoubleColumnConverter() {
        return  toNumberConveter;
    }

    @Override
    protected ColumnConverter createFromDecimalColumnConverterImpl(final String typeName) {
        return new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                // When the size does not exceed the decimal digits, as with 0 and 0 or 5 and 5,
                // only the bare type is written. Otherwise size 10 with 2 digits gives NUMBER(10,
                // 2).
                ColumnTypeConfig ctc = (columnMetaData.columnSize <= columnMetaData.decimalDigits)
                               ? new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                                      columnMetaData.name,
                                                      typeName,
                                                      columnMetaData.dataType)
                               : new TwoParametersColumnTypeConfig(columnMetaData.ordinalPosition,
                                                                   columnMetaData.name,
                                                                   typeName,
                                                                   columnMetaData.dataType,
                                                                   String.valueOf(columnMetaData.columnSize),
                                                                   String.valueOf(columnMetaData.decimalDigits));
                return ctc;
            }
        };
    }
}
