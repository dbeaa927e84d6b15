/*
 * Maps JDBC column metadata from any source database to Hive column type configurations, keyed by
 * java.sql.Types code. initialize builds the map through protected factory methods and only then
 * assigns a fallback that emits a fixed-size VARCHAR. convert needs that map and uses the fallback
 * for any code whose lookup returns null. The parameterless, DECIMAL and VARCHAR converters pass
 * their result through toNoDoubleQuote, inherited from ColumnConverter. VARCHAR capping reads the
 * maximum on each call, while the CLOB and fallback sizes are fixed when those converters are
 * built.
 */
package sas.svcs.dm.ddltranslator.converter;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;

import java.util.HashMap;
import java.util.Map;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.OneParameterColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.TwoParametersColumnTypeConfig;

/**
 * This class is used to translate ANY database to Hive
 * It handles the all column types specified by the JDBC specification: 
 * 
 *      CHAR, VARCHAR, LONGVARCHAR, NCHAR, NVARCHAR, LONGNVARCHAR, NUMERIC,
 *      DECIMAL, BIT, TINYINT, SMALLINT, INTEGER, BIGINT, REAL, FLOAT, DOUBLE,
 *      BINARY, VARBINARY, LONGVARBINARY, DATE, TIME, TIMESTAMP, CLOB, BLOB,
 *      ARRAY, STRUCT, REF, JAVA_OBJECT, DATALINK , SQLXML
 * 
 * For each class, there is the override placeholder. This is to allow easy 
 * customization for each JDBC database.
 */
abstract public class XXXToHiveColumnConverter extends ColumnConverter
{
    
    /**
     * Initial sizes: a default of 4000 within a maximum of 65535.
     */
    private int _defaultVarCharColumnSize = 4000;
    private int _maxVarCharColumnSize = 65535;
    /**
     * Fallback for unmapped type codes; null until initialize assigns it after the map is built.
     */
    private ColumnConverter _defaultColumnConverter = null;
    
    private Map<Integer, ColumnConverter> _toColumnConfigConverterMap;
    
    /** 
     * Constructor
     */
    protected XXXToHiveColumnConverter()
    {
    }
    
    /**
     * Stores the size as given, without the clamp that setDefaultVarCharColumnSize applies; the
     * maximum stays 65535.
     */
    protected XXXToHiveColumnConverter(int defaultVarCharColumnSize)
    {
        _defaultVarCharColumnSize = defaultVarCharColumnSize;
    }
    
    public void initialize()
    {
        // Runs once, so later changes to the default size leave the fallback and CLOB converters
        // with the size they were built with.
        if (_toColumnConfigConverterMap == null)
        {
            // The map is built before the fallback is assigned, so createArrayColumnConverter sees
            // a null fallback and the ARRAY entry holds null; convert then handles ARRAY like any
            // unmapped code and uses the fallback.
            _toColumnConfigConverterMap = createConverterMap();
            // The fallback is built with the type name VARCHAR and the default size current at
            // this point, 4000 unless changed.
            _defaultColumnConverter = new ColumnConverter.ToStaticSizeVarCharColumnConverter(_defaultVarCharColumnSize, "VARCHAR");
        }
    }
    
    /**
     * Builds the converter map, one converter per JDBC source column type.
     */
    private Map<Integer, ColumnConverter> createConverterMap()
    {
        // Each protected factory can be overridden to change one source type's mapping; several
        // entries share the private helpers further down.
        Map<Integer,ColumnConverter> converter = new HashMap<Integer,ColumnConverter>();
        converter.put(java.sql.Types.INTEGER,   createIntegerColumnConverter());
        converter.put(java.sql.Types.BIGINT,    createBigIntColumnConverter());
        converter.put(java.sql.Types.SMALLINT,  createSmallIntColumnConverter());
        converter.put(java.sql.Types.TINYINT,   createTinyIntColumnConverter());
        converter.put(java.sql.Types.DOUBLE,    createDoublePrecisionColumnConverter());
        converter.put(java.sql.Types.FLOAT,     createFloatColumnConverter());
        converter.put(java.sql.Types.REAL,      createRealColumnConverter());
        converter.put(java.sql.Types.DECIMAL,   createDecimalColumnConverter());
        converter.put(java.sql.Types.NUMERIC,   createNumericColumnConverter());
        
        converter.put(java.sql.Types.CHAR,      createCharColumnConverter());
        converter.put(java.sql.Types.VARCHAR,   createVarCharColumnConverter());
        converter.put(java.sql.Types.LONGVARCHAR, createLongVarCharColumnConverter());

        converter.put(java.sql.Types.DATE,      createDateColumnConverter());
        converter.put(java.sql.Types.TIMESTAMP, createTimestampColumnConverter());

        converter.put(java.sql.Types.BLOB,      createBlobColumnConverter());
        converter.put(java.sql.Types.CLOB,      createClobColumnConverter());

        converter.put(java.sql.Types.ARRAY,     createArrayColumnConverter());
        converter.put(java.sql.Types.TIME,      createTimeColumnConverter());

        converter.put(java.sql.Types.NCHAR, createNCharColumnConverter());
        converter.put(java.sql.Types.NVARCHAR, createNVarCharColumnConverter());
        converter.put(java.sql.Types.NCLOB, createNClobColumnConverter());
        
        converter.put(java.sql.Types.BINARY, createBinaryColumnConverter());
        converter.put(java.sql.Types.VARBINARY, createVarBinaryColumnConverter());
        converter.put(java.sql.Types.LONGVARBINARY, createLongVarBinaryColumnConverter());
        
        // The XML entry uses the same size-capped VARCHAR converter as VARCHAR.
        converter.put(2009, createXmlColumnConverter());    // XML Type
        converter.put(java.sql.Types.BIT, createBitColumnConverter());
        
        return converter;
     }

    @Override
    public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
    {
        // Requires initialize first, because the map is null before then; a null lookup, whether
        // the code is absent or mapped to null, selects the fallback.
        ColumnConverter converter = _toColumnConfigConverterMap.get(columnMetaData.dataType);
        if (converter == null)
            converter = _defaultColumnConverter;
        return converter.convert( columnMetaData );
    }
    
    /**
     * Get the call size limit for varchar (string) column translation
     */
    public int getDefaultVarCharColumnSize()
    {
        return _defaultVarCharColumnSize;
    }
    
    public void setDefaultVarCharColumnSize(int defaultVarCharColumnSize)
    {
    	// Clamps to the current maximum: with the initial maximum of 65535, a request for 100000
    	// stores 65535.
    	this._defaultVarCharColumnSize = Math.min(defaultVarCharColumnSize, _maxVarCharColumnSize);
    }
    
    public int getMaxVarCharColumnSize()
    {
        return _maxVarCharColumnSize;
    }

    public void setMaxVarCharColumnSize(int maxVarCharColumnSize)
    {
        _maxVarCharColumnSize = maxVarCharColumnSize;
        // Re-applies the clamp against the new maximum: lowering it to 1000 turns a default of
        // 4000 into 1000, and raising it again leaves 1000. The VARCHAR converters read the
        // maximum on each call, so this setter also takes effect after initialize.
        setDefaultVarCharColumnSize(_defaultVarCharColumnSize);
    }

    //-------------------------------------------------------------------------------------
    // Implementation for the various column type overrides..
    //-------------------------------------------------------------------------------------
    
    protected ColumnConverter createIntegerColumnConverter()
    {
        // Integer types map to Hive types by type name only: INTEGER becomes INT, while BIGINT and
        // SMALLINT keep their names.
        return createColumnTypeConfig("INT");
    }

    protected ColumnConverter createBigIntColumnConverter()
    {
        return createColumnTypeConfig("BIGINT");
    }

    protected ColumnConverter createSmallIntColumnConverter()
    {
        return createColumnTypeConfig("SMALLINT");
    }
    
    /**
     * Builds a parameterless TINYINT converter; the TINYINT map entry comes from
     * createTinyIntColumnConverter instead.
     */
    protected ColumnConverter createByteIntColumnConverter()
    {
        return createColumnTypeConfig("TINYINT");
    }

    /**
     * The result carries only the type name DOUBLE, so any source precision or scale is dropped.
     */
    protected ColumnConverter createDoublePrecisionColumnConverter()
    {
        return createDoubleColumnConverterImpl();
    }

    /**
     * DECIMAL, NUMERIC and the NUMBER factory share one converter that keeps the source precision
     * and scale.
     */
    protected ColumnConverter createDecimalColumnConverter()
    {
        return createDecimalColumnConverterImpl();
    }

    protected ColumnConverter createFloatColumnConverter()
    {
    	return createDoubleColumnConverterImpl();
    }

    protected ColumnConverter createRealColumnConverter()
    {   
        // REAL and FLOAT take the same DOUBLE mapping as DOUBLE.
        return createDoubleColumnConverterImpl();
    }
    
    protected ColumnConverter createNumericColumnConverter()
    {   
        return createDecimalColumnConverterImpl();
    }
    
    protected ColumnConverter createNumberColumnConverter()
    {
        return createDecimalColumnConverterImpl();
    }

    protected ColumnConverter createDateColumnConverter()
    {
		return createColumnTypeConfig("DATE");
    }
    
    /**
     * TIMESTAMP, TIME and the period and interval factories all yield a parameterless TIMESTAMP.
     */
    protected ColumnConverter createTimestampColumnConverter()
    {
        return createTimestampColumnConverterImpl();
    }

    /**
     * Uses the one-argument constructor, which is given no type name, unlike the fallback built in
     * initialize.
     */
    protected ColumnConverter createToStaticSizeVarCharColumnConverter(int size)
    {
        return new ColumnConverter.ToStaticSizeVarCharColumnConverter(size);
    }
    
    protected ColumnConverter createCharColumnConverter()
    {
        // CHAR and NCHAR both become converters of type name CHAR; their results are not passed
        // through toNoDoubleQuote.
        return new ColumnConverter.ToNamedTypeWithColSizePredicateColumnConverter("CHAR");
    }

    protected ColumnConverter createNCharColumnConverter()
    {
        return new ColumnConverter.ToNamedTypeWithColSizePredicateColumnConverter("CHAR");
    }
    
    protected ColumnConverter createVarCharColumnConverter()
    {
        // VARCHAR, LONGVARCHAR, XML, NVARCHAR and the NVARCHAR2 factory all share the size-capped
        // VARCHAR converter.
        return createVarCharColumnConverterImpl();
    }
    
    protected ColumnConverter createLongVarCharColumnConverter()
    {
        return createVarCharColumnConverterImpl();
    }
    
    protected ColumnConverter createXmlColumnConverter()
    {
        return createVarCharColumnConverterImpl();
    }
    
    protected ColumnConverter createNVarCharColumnConverter()
    {
        return createVarCharColumnConverterImpl();
    }
    
    protected ColumnConverter createNVarChar2ColumnConverter()
    {
        return createVarCharColumnConverterImpl();
    }

	protected ColumnConverter createByteColumnConverter() {
		// The byte, varbyte and BLOB factories all build ToHexVarCharColumnConverter; of these,
		// only BLOB has a map entry.
		return new ColumnConverter.ToHexVarCharColumnConverter();	
	}

	protected ColumnConverter createVarByteColumnConverter() {
		return new ColumnConverter.ToHexVarCharColumnConverter();
	}

	protected ColumnConverter createBlobColumnConverter() {
		return new ColumnConverter.ToHexVarCharColumnConverter();
	}

    protected ColumnConverter createClobColumnConverter()
    {
        // The size is captured from the default at creation, so CLOB and NCLOB keep 4000 unless
        // the default was changed before initialize.
        return new ColumnConverter.ToStaticSizeVarCharColumnConverter(_defaultVarCharColumnSize);
    }

    protected ColumnConverter createNClobColumnConverter()
    {
        return new ColumnConverter.ToStaticSizeVarCharColumnConverter(_defaultVarCharColumnSize);
    }

    protected ColumnConverter createArrayColumnConverter()
    {
        // Returns whatever the fallback field holds at the moment of the call; during initialize
        // that is null.
        return _defaultColumnConverter;
    }

    protected ColumnConverter createTimeColumnConverter()
    {
        return createTimestampColumnConverterImpl();
    }

    protected ColumnConverter createPeriodColumnConverter()
    {
        return createTimestampColumnConverterImpl();
    }

    protected ColumnConverter createIntervalColumnConverter()
    {
        return createTimestampColumnConverterImpl();
    }

    protected ColumnConverter createBinaryColumnConverter()
    {
        // BINARY, VARBINARY and LONGVARBINARY become a parameterless BINARY, while BLOB takes the
        // hex VARCHAR path.
        return createBinaryColumnConverterImpl();
    }
    
    protected ColumnConverter createVarBinaryColumnConverter()
    {
        return createBinaryColumnConverterImpl();
    }
    
    protected ColumnConverter createLongVarBinaryColumnConverter()
    {
        return createBinaryColumnConverterImpl();
    }

    protected ColumnConverter createTinyIntColumnConverter() 
    {
        return createTinyIntColumnConverterImpl();
    }
    
    protected ColumnConverter createBitColumnConverter() 
    {
        // BIT shares the TINYINT mapping.
        return createTinyIntColumnConverterImpl();
    }
    
    private ColumnConverter createTinyIntColumnConverterImpl()
    {
        return createColumnTypeConfig("TINYINT");
    }
    
    private ColumnConverter createBinaryColumnConverterImpl()
    {
        return createColumnTypeConfig("BINARY");
    }
    
    private ColumnConverter createVarCharColumnConverterImpl()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                // Caps the size at the maximum, which is read on each call. With the initial
                // maximum, a source size of 100000 becomes 65535; sizes of zero or less pass
                // through unchanged.
                int columnSize = Math.min( columnMetaData.columnSize, _maxVarCharColumnSize );
                
                ColumnTypeConfig ctc = new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                                        columnMetaData.name,
                                                                        "VARCHAR",
                                                                        columnMetaData.dataType,
                                                                        String.valueOf(columnSize));
                // The result passes through toNoDoubleQuote, like the results of the other private
                // helper converters.
                return toNoDoubleQuote(ctc);
            }
        };
    }

    private ColumnConverter createDecimalColumnConverterImpl()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                // Copies precision and scale unchanged, so DECIMAL(10,2) stays DECIMAL(10,2); a
                // source size of 0 is emitted as 0, and no default is substituted.
                ColumnTypeConfig ctc = new TwoParametersColumnTypeConfig(columnMetaData.ordinalPosition,
                                columnMetaData.name, 
                                "DECIMAL", 
                                columnMetaData.dataType, 
                                String.valueOf(columnMetaData.columnSize),
                                String.valueOf(columnMetaData.decimalDigits));
                
                return toNoDoubleQuote(ctc);
            }
        };    
    }

    // Converter to a parameterless type given by its type name
    private ColumnConverter createColumnTypeConfig(final String typeName)
    {
        // Captures typeName at creation; the ordinal position, name and source type code come from
        // each call's metadata.
        return new ColumnConverter() 
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                ColumnTypeConfig columnTypeConfig = new ColumnTypeConfig(
                        columnMetaData.ordinalPosition,
                        columnMetaData.name, 
                        typeName,
                        columnMetaData.dataType);
                
                return toNoDoubleQuote(columnTypeConfig);
            }
        };
    }
    
    private ColumnConverter createTimestampColumnConverterImpl()
    {
        return createColumnTypeConfig("TIMESTAMP");
    }
    
    private ColumnConverter createDoubleColumnConverterImpl()
    {
        return createColumnTypeConfig("DOUBLE");
    }
}
