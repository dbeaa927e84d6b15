/*
 * Maps JDBC column metadata from a Hive source to target column type configurations, with one
 * converter per java.sql.Types code. initialize builds a map from type code to converter through
 * overridable factory methods, plus a fallback that emits a fixed-size VARCHAR. convert needs that
 * map: it looks up the column's dataType, uses the fallback for codes with no entry, and delegates
 * to the chosen converter. Values handed to converters when they are built, such as the VARCHAR
 * type name and fixed sizes, stay fixed once the map exists. Fields read inside a converter on
 * each call, such as the CHAR default size, still take effect after initialize.
 */
package sas.svcs.dm.ddltranslator.converter;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;

import java.util.HashMap;
import java.util.Map;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.OneParameterColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.TwoParametersColumnTypeConfig;

/**
 * This class is used to translate Hive to the XXX database
 * It handles the all column types specified by the JDBC specification: 
 * For each class, there is the override placeholder. This is to allow easy 
 * customization for each JDBC database.
 * 
 */
public abstract class HiveToXXXColumnConverter extends ColumnConverter
{
    /**
     * Starting values for the instance fields below; the VARCHAR default and maximum are equal, so
     * the clamp in setDefaultVarCharColumnSize leaves the initial default as it is.
     */
    public static final int    DEFAULT_VAR_CHAR_COLUMN_SIZE = 4000;
    public static final int    DEFAULT_MAX_VAR_CHAR_COLUMN_SIZE = 4000;
    public static final int    DEFAULT_CHAR_COLUMN_SIZE = 255;
    public static final int    DEFAULT_PRECISION = 30;
    public static final int    DEFAULT_SCALE     = 15;
    
    private int _defaultVarCharColumnSize = DEFAULT_VAR_CHAR_COLUMN_SIZE;
    private int _maxVarCharColumnSize = DEFAULT_MAX_VAR_CHAR_COLUMN_SIZE;
    private int _defaultCharColumnSize = DEFAULT_CHAR_COLUMN_SIZE;
    private int _defaultPrecision = DEFAULT_PRECISION;
    private int _defaultScale = DEFAULT_SCALE;
    
    /**
     * Handed to the VARCHAR-producing converters when they are built, so setVarCharName changes
     * only converters built after the call; the map built by initialize keeps the name current at
     * that time.
     */
    private String _varcharTypeName = "VARCHAR";
    
    // Map of converter, one converter per source column type
    private Map<Integer, ColumnConverter> _toColumnConfigConverterMap;
    /**
     * Fallback for type codes with no map entry; stays null until initialize runs.
     */
    private ColumnConverter _defaultColumnConverter = null;
    
    /** 
     * Constructor
     */
    protected HiveToXXXColumnConverter()
    {
        this(DEFAULT_VAR_CHAR_COLUMN_SIZE, DEFAULT_MAX_VAR_CHAR_COLUMN_SIZE);
    }
    
    protected HiveToXXXColumnConverter(int defaultVarCharColumnSize)
    {
        this(defaultVarCharColumnSize, DEFAULT_MAX_VAR_CHAR_COLUMN_SIZE);
    }
    
    /**
     * Stores both sizes as given; unlike setDefaultVarCharColumnSize, no clamp to the maximum is
     * applied here, so arguments (5000, 4000) keep a default of 5000.
     */
    protected HiveToXXXColumnConverter(int defaultVarCharColumnSize, int maxVarCharColumnSize)
    {
        _defaultVarCharColumnSize = defaultVarCharColumnSize;
        _maxVarCharColumnSize = maxVarCharColumnSize;
    }
    
    public void initialize()
    {
        // The null check makes repeated calls do nothing, so the map and fallback are built once
        // and later setter calls do not rebuild them.
        if (_toColumnConfigConverterMap == null)
        {
            _toColumnConfigConverterMap = createConverterMap();
            // The fallback captures the default VARCHAR size and type name current at this moment;
            // codes with no entry here, such as NUMERIC or LONGVARCHAR, all become this fixed-size
            // VARCHAR.
            _defaultColumnConverter = new ColumnConverter.ToStaticSizeVarCharColumnConverter(_defaultVarCharColumnSize, getVarCharName());
        }
    }
    
    /**
     * Builds the converter map, one converter per JDBC source column type.
     */
    private Map<Integer, ColumnConverter> createConverterMap()
    {
        // Each entry comes from a protected factory, so a subclass changes one source type's
        // mapping by overriding its factory; the factories run only when initialize first builds
        // the map.
        Map<Integer, ColumnConverter> converter = new HashMap<Integer, ColumnConverter>();
        converter.put(java.sql.Types.INTEGER, createFromIntColumnConverter());
        converter.put(java.sql.Types.BIGINT, createFromBigIntColumnConverter());
        converter.put(java.sql.Types.SMALLINT, createFromSmallIntColumnConverter());
        
        converter.put(java.sql.Types.TINYINT, createFromTinyIntColumnConverter());
        converter.put(java.sql.Types.DECIMAL, createFromDecimalColumnConverter());
        converter.put(java.sql.Types.FLOAT, createFromFloatColumnConverter());
        
        converter.put(java.sql.Types.DOUBLE, createFromDoubleColumnConverter());
        converter.put(java.sql.Types.DATE, createFromDateColumnConverter());
        converter.put(java.sql.Types.TIMESTAMP, createFromTimestampColumnConverter());
        
        converter.put(java.sql.Types.BOOLEAN, createFromBooleanColumnConverter());
        converter.put(java.sql.Types.CHAR, createFromCharColumnConverter());
        converter.put(java.sql.Types.VARCHAR, createFromVarCharColumnConverter());

        // STRING is not defined in java.sql.Types, we will treat these as VARCHAR
        
        converter.put(java.sql.Types.BINARY, createFromBinaryColumnConverter());
        
        return converter;
    }

    @Override
    public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
    {
        // Requires initialize to have run, because the map is null before then; the int type code
        // is boxed to Integer for the lookup.
        ColumnConverter converter = _toColumnConfigConverterMap.get(columnMetaData.dataType);
        if (converter == null)
            converter = _defaultColumnConverter;
        
        return converter.convert( columnMetaData );
    }
    
    /**
     * Return the call size limit for varchar (string) column translation
     */
    public int getDefaultVarCharColumnSize()
    {
        return _defaultVarCharColumnSize;
    }
    
    public void setDefaultVarCharColumnSize(int defaultVarCharColumnSize)
    {
        // Clamps to the current maximum: with the initial maximum of 4000, a request of 6000
        // stores 4000, while 2000 is kept.
        _defaultVarCharColumnSize = defaultVarCharColumnSize > _maxVarCharColumnSize ? _maxVarCharColumnSize : defaultVarCharColumnSize;
    }

    public int getDefaulCharColumnSize()
    {
        return _defaultCharColumnSize;
    }

    public void setDefaultCharColumnSize(int defaultCharColumnSize)
    {
        this._defaultCharColumnSize = defaultCharColumnSize;
    }
    
    public int getMaxVarCharColumnSize()
    {
        return _maxVarCharColumnSize;
    }
    public void setMaxVarCharColumnSize(int maxVarCharColumnSize)
    {
        _maxVarCharColumnSize = maxVarCharColumnSize;
        // Re-applies the clamp so the default cannot exceed the new maximum: lowering the maximum
        // to 1000 with a default of 4000 drops the default to 1000, and raising the maximum later
        // does not restore 4000.
        setDefaultVarCharColumnSize(_defaultVarCharColumnSize);
    }

    public String getVarCharName()
    {
        return _varcharTypeName;
    }
    public void setVarCharName(String varcharTypeName)
    {
        _varcharTypeName = varcharTypeName;
    }
    
    /**
     * Overridable target type names; getTinyIntTypeName and getIntTypeName are read on each
     * conversion, while the FLOAT and DOUBLE names are read once, when their converters are built.
     */
    protected String getTinyIntTypeName()
    {
        return "SMALLINT";
    }
    
    protected String getFloatTypeName()
    {
        return "DECIMAL";
    }

    protected String getDoublePrecisionTypeName()
    {
        return "DECIMAL";
    }
    
    protected String getIntTypeName()
    {
        return "INT";
    }

    /**
     * These small converters copy the ordinal position, name and JDBC type code from the source
     * metadata and set only the target type name, with no size parameters.
     */
    protected ColumnConverter createFromIntColumnConverter()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            getIntTypeName(),
                                            columnMetaData.dataType);
            }
        };
    }

    protected ColumnConverter createFromBigIntColumnConverter()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "BIGINT",
                                            columnMetaData.dataType);
            }
        };
    }

    protected ColumnConverter createFromSmallIntColumnConverter()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "SMALLINT",
                                            columnMetaData.dataType);
            }
        };
    }

    protected ColumnConverter createFromTinyIntColumnConverter()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            getTinyIntTypeName(),
                                            columnMetaData.dataType);
            }
        };
    }
    
    protected ColumnConverter createFromDecimalColumnConverter()
    {
        return createFromDecimalColumnConverterImpl("DECIMAL");
    }
    
    /**
     * Shared by the DECIMAL, FLOAT and DOUBLE entries; only the emitted type name differs, and the
     * precision and scale fields are read at conversion time.
     */
    protected ColumnConverter createFromDecimalColumnConverterImpl(final String typeName)
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                // Precision and scale come from the source when both are positive, or when the
                // precision exceeds the integer digits the defaults allow; otherwise the fields
                // are used (30 and 15 by default), so a source DECIMAL(10,0) becomes
                // DECIMAL(30,15).
                int columnSize = _defaultPrecision;
                int decimalDigits = _defaultScale;
                // A source DECIMAL(20,0) passes because 20 exceeds 30 - 15 = 15 and stays (20,0);
                // a source size of 0 or less always falls back to the defaults, whatever its
                // scale.
                if ((columnMetaData.columnSize > 0) && ((columnMetaData.decimalDigits > 0)
                        || (columnMetaData.columnSize > _defaultPrecision - _defaultScale)))
                {
                    columnSize = columnMetaData.columnSize;
                    decimalDigits = columnMetaData.decimalDigits;
                    // Keeps precision above scale: a source (5,5) becomes (10,5), and (4,6)
                    // becomes (12,6).
                    if (columnSize <= decimalDigits)
                        columnSize = 2 * decimalDigits;
                }
                
                return new TwoParametersColumnTypeConfig(columnMetaData.ordinalPosition,
                                                         columnMetaData.name, 
                                                         typeName,
                                                         columnMetaData.dataType, 
                                                         String.valueOf(columnSize),
                                                         String.valueOf(decimalDigits));
            }

        };
    }
    
    protected ColumnConverter createFromFloatColumnConverter()
    {
        return createFromDecimalColumnConverterImpl(getFloatTypeName());
    }

    protected ColumnConverter createFromDoubleColumnConverter()
    {
        return createFromDecimalColumnConverterImpl(getDoublePrecisionTypeName());
    }
    
    protected ColumnConverter createFromDateColumnConverter()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                return new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                            columnMetaData.name,
                                            "DATE",
                                            columnMetaData.dataType);
            }
        };
    }
    
    /**
     * TIMESTAMP columns go to the fixed-size VARCHAR converter with size 100, using the VARCHAR
     * type name current when the map is built.
     */
    protected ColumnConverter createFromTimestampColumnConverter()
    {
        return new ColumnConverter.ToStaticSizeVarCharColumnConverter(100, getVarCharName());
    }

    /**
     * BOOLEAN uses the same fixed-size VARCHAR converter, with size 5.
     */
    protected ColumnConverter createFromBooleanColumnConverter()
    {
        return new ColumnConverter.ToStaticSizeVarCharColumnConverter(5, getVarCharName());
    }
    
    protected ColumnConverter createFromCharColumnConverter()
    {
        return new ColumnConverter()
        {
            @Override
            public ColumnTypeConfig convert(ColumnMetadata columnMetaData)
            {
                // A source size of 0 or less is replaced by the CHAR default read at call time,
                // 255 unless changed: CHAR(0) becomes CHAR(255), while CHAR(10) stays CHAR(10).
                int columnSize = columnMetaData.columnSize > 0 ? columnMetaData.columnSize : _defaultCharColumnSize; 
                
                return new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                        columnMetaData.name,
                                                        "CHAR",
                                                        columnMetaData.dataType,
                                                        String.valueOf(columnSize));
            }
        };
    }

    /**
     * Builds a fixed-size VARCHAR converter from the default size and type name current at the
     * time of the call.
     */
    protected ColumnConverter createFromStringColumnConverter()
    {
        return new ColumnConverter.ToStaticSizeVarCharColumnConverter(_defaultVarCharColumnSize, getVarCharName());
    }

    protected ColumnConverter createFromVarCharColumnConverter()
    {
        // Passes this converter itself, along with the type name current at creation, to
        // ToVarCharColumnConverter; the BINARY entry reuses this factory.
        return new ColumnConverter.ToVarCharColumnConverter(this, getVarCharName());
    }
    
    protected ColumnConverter createFromBinaryColumnConverter()
    {
        // Default behavior is to treat it as a VARCHAR column
        return createFromVarCharColumnConverter();
    }
}
