/*
 * Holds one target column's position, name, SQL type name and JDBC type code, and renders it as a
 * DDL column definition. toSqlColumnDefition first builds the formatted name from two flags,
 * quoting and upper-casing, which both start true. It then hands that name to
 * toSqlColumnDefitionImpl, which subclasses override to add type parameters after the type name.
 */
package sas.svcs.dm.ddltranslator.columntypeconfig;

public class ColumnTypeConfig {

    private String _name;
    private String _typeName;
    private int    _jdbcType;
    private int    _ordinalPosition;
    private boolean _dblQuoteName        = true;
    private boolean _upperCaseFormattedName = true;


    /**
     * Defaults to position 0, an empty name and type name, and JDBC type 0.
     */
    public ColumnTypeConfig() {
        this(0, "", "", 0);
    }

    public ColumnTypeConfig(int ordinalPosition, String name, String typeName, int jdbcType) {
        _ordinalPosition = ordinalPosition;
        _name = name;
        _typeName = typeName;
        _jdbcType = jdbcType;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    /**
     * Upper-casing happens before the quotes are added, so order_id with both flags on gives
     * "ORDER_ID", and with quoting off gives ORDER_ID. A null name throws NullPointerException
     * while upper-casing is on.
     */
    public String getFormattedName() {
        String dblQuote = (_dblQuoteName ? "\"" : "");
        String formattedName = _name;
        if (_upperCaseFormattedName) {
           formattedName = formattedName.toUpperCase();
        }
        return (dblQuote + formattedName + dblQuote);
    }

    public String getTypeName() {
        return _typeName;
    }

    public void setTypeName(String typeName) {
        _typeName = typeName;
    }

    public int getJdbcType() {
        return _jdbcType;
    }

    public void setJdbcType(int jdbcType) {
        _jdbcType = jdbcType;
    }

    public int getOrdinalPosition() {
        return _ordinalPosition;
    }

    public void setOrdinalPosition(int ordinalPosition) {
        _ordinalPosition = ordinalPosition;
    }

    public boolean getDoubleQuoteName() {
        return _dblQuoteName;
    }
    
    public void setDoubleQuoteName( boolean dblQuoteName ) {
        _dblQuoteName = dblQuoteName;
    }
    
    public boolean getUpperCaseFormattedName() { 
    	return _upperCaseFormattedName; 
    }
    
    /**
     * Sets the upper-casing flag read by getFormattedName; it takes a boolean and returns nothing.
     */
    public void getUpperCaseFormattedName( boolean upperCaseFormattedName ) { 
    	_upperCaseFormattedName = upperCaseFormattedName; 
    }

    @Override
    public String toString() {
        return String.format("ordinalPosition=%d|name='%s'|typeName='%s'|jdbcType=%d",
                             _ordinalPosition, _name, _typeName, _jdbcType);
    }

    /**
     * Final, so every subclass shares the name formatting and varies only the text after the name.
     */
    public final String toSqlColumnDefition() {
        return toSqlColumnDefitionImpl(getFormattedName());
    }

    /**
     * Receives the already formatted name; with type name INTEGER the result is "ID" INTEGER.
     */
    protected String toSqlColumnDefitionImpl(String name) {
        return String.format("%s %s", name, _typeName);
    }
}
