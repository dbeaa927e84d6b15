/*
 * Extends the one-parameter column with a second parameter, separated by a comma and a space:
 * NUMBER with 10 and 2 gives NUMBER(10, 2). The first parameter is read through getParameterOne
 * because the parent keeps it private.
 */
package sas.svcs.dm.ddltranslator.columntypeconfig;

public class TwoParametersColumnTypeConfig extends OneParameterColumnTypeConfig {

    private String _parameterTwo;

    /**
     * Both parameters start null until set.
     */
    public TwoParametersColumnTypeConfig() {}

    public TwoParametersColumnTypeConfig(int ordinalPosition, String name, String typeName, int jdbcType,
                                         String parameterOne, String parameterTwo) {
        super(ordinalPosition, name, typeName, jdbcType, parameterOne);
        _parameterTwo = parameterTwo;
    }

    public String getParameterTwo() {
        return _parameterTwo;
    }

    public void setParameterTwo(String parameterTwo) {
        _parameterTwo = parameterTwo;
    }

    @Override
    protected String toSqlColumnDefitionImpl(String name) {
        return  String.format("%s %s(%s, %s)", name, getTypeName(), getParameterOne(), getParameterTwo());
    }
}
