/*
 * Renders a column definition with one type parameter in parentheses: name code, type VARCHAR and
 * parameter 50 give "CODE" VARCHAR(50).
 */
package sas.svcs.dm.ddltranslator.columntypeconfig;

public class OneParameterColumnTypeConfig extends ColumnTypeConfig {

    private String _parameterOne;

    /**
     * Takes the base defaults and leaves the parameter null, which String.format writes as the
     * text null.
     */
    public OneParameterColumnTypeConfig() {}

    public OneParameterColumnTypeConfig(int ordinalPosition, String name, String typeName, int jdbcType,
                                        String parameterOne) {
        super(ordinalPosition, name, typeName, jdbcType);
        _parameterOne = parameterOne;
    }

    public String getParameterOne() {
        return _parameterOne;
    }

    public void setParameterOne(String parameterOne) {
        _parameterOne = parameterOne;
    }

    @Override
    protected String toSqlColumnDefitionImpl(String name) {
        return String.format("%s %s(%s)", name, getTypeName(), _parameterOne);
    }
}
