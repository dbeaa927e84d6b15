/*
 * Adjusts the inherited Hive conversions for the HiveToTeradata key and passes 4000 and 32000 to
 * the HiveToXXXColumnConverter constructor. Tiny integers are named BYTEINT through the type-name
 * hook, and doubles become DOUBLE PRECISION. Floats take whatever getFloatTypeName returns, FLOAT
 * here, and timestamps become TIMESTAMP. All of these have no size parameters and keep quoted
 * names.
 */
package sas.svcs.dm.ddltranslator.converter;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;

public class HiveToTeradataColumnConverter extends HiveToXXXColumnConverter {
	
	@Override
	public String getColumnConverterType() {
    	return ColumnConverterTypes.HIVE_TO_TERADATA_CREATE_TABLE_SERVICE;
    }
	
    public HiveToTeradataColumnConverter() {
        super(4000, 32000);
    }

    /**
     * Overrides the inherited hook so tinyint columns use BYTEINT.
     */
    @Override
    protected String getTinyIntTypeName()
    {
        return "BYTEINT";
    }

    @Override
    protected String getFloatTypeName()
    {
        return "FLOAT";
    }

    /**
     * Ignores size and digits; the two-word type is written as is, so a column named amount gives
     * "AMOUNT" DOUBLE PRECISION.
     */
    @Override
    protected ColumnConverter createFromDoubleColumnConverter() {
        return new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "DOUBLE PRECISION",
                                            columnMetaData.dataType);
            }
        };
    }

    /**
     * Calls getFloatTypeName at each convert, so a subclass that overrides that hook changes the
     * emitted type without replacing this converter.
     */
    @Override
    protected ColumnConverter createFromFloatColumnConverter() {
        return new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            getFloatTypeName(),
                                            columnMetaData.dataType);
            }
        };
    }

    /**
     * Any size in the metadata is dropped, leaving a bare TIMESTAMP.
     */
    @Override
    protected ColumnConverter createFromTimestampColumnConverter() {
        return new ColumnConverter() {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "TIMESTAMP",
                                            columnMetaData.dataType);
            }
        };
    }
}
