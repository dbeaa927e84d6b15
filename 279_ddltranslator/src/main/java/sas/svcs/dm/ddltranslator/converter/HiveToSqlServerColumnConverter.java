/*
 * Adjusts the inherited Hive conversions for the HiveToSqlServer key: doubles become FLOAT(53),
 * and chars become CHAR with a size of at least one. Everything else comes from
 * HiveToXXXColumnConverter, constructed with 4000.
 */
package sas.svcs.dm.ddltranslator.converter;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.OneParameterColumnTypeConfig;

public class HiveToSqlServerColumnConverter extends HiveToXXXColumnConverter {
	
	@Override
	public String getColumnConverterType() {
    	return ColumnConverterTypes.HIVE_TO_SQL_SERVER_CREATE_TABLE_SERVICE;
    }
	
    /**
     * Passes 4000 to the inherited constructor, while the Oracle and FedServer converters use its
     * no-argument form.
     */
    public HiveToSqlServerColumnConverter() {
        super(4000);
    }

    @Override
    protected ColumnConverter createFromDoubleColumnConverter() {
        // Source size and digits are ignored; every double column becomes FLOAT(53) with a quoted
        // name.
        return new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                int defaultPrecision = 53; //double's mantissa has 53 bits of precision

                return new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                        columnMetaData.name,
                                                        "FLOAT",
                                                        columnMetaData.dataType,
                                                        String.valueOf(defaultPrecision));
            }
        };
    }

    @Override
    protected ColumnConverter createFromCharColumnConverter() {
        return new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                // A non-positive size falls back to 1: size 0 gives CHAR(1), and size 20 gives
                // CHAR(20).
                int columnSize = (columnMetaData.columnSize > 0) ? columnMetaData.columnSize : 1;

                return new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                        columnMetaData.name,
                                                        "CHAR",
                                                        columnMetaData.dataType,
                                                        String.valueOf(columnSize));
            }
        };
    }
}
