/*
 * Maps one source column's ColumnMetadata to a ColumnTypeConfig that describes the target column;
 * subclasses implement convert. The nested converters are building blocks for subclasses: a
 * fixed-size varchar, a VARCHAR twice the source size, a named type with an optional size, and a
 * varchar sized and capped through a HiveToXXXColumnConverter parent. The hex and named-type
 * converters clear the double-quote flag through toNoDoubleQuote, so their names render unquoted.
 */
package sas.svcs.dm.ddltranslator.converter;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.columntypeconfig.OneParameterColumnTypeConfig;

public abstract class ColumnConverter {
    
    public abstract ColumnTypeConfig convert(ColumnMetadata columnMetaData);

    /**
     * Subclasses return one of the ColumnConverterTypes keys; the base and every anonymous
     * converter return an empty string.
     */
    public String getColumnConverterType() {
    	return "";
    }

    /**
     * Ignores the source size: with size 50 every column becomes VARCHAR(50), or the given type
     * name, and keeps its quoted name.
     */
    protected static class ToStaticSizeVarCharColumnConverter extends ColumnConverter {

        private int _size;
        private String _varcharTypeName;

        public ToStaticSizeVarCharColumnConverter(int size, String varcharTypeName) {
            _size = size;
            _varcharTypeName = varcharTypeName;
        }

        public ToStaticSizeVarCharColumnConverter(int size) {
            this(size, "VARCHAR");
        }

        @Override
        public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
            return new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                    columnMetaData.name,
                                                    _varcharTypeName,
                                                    columnMetaData.dataType,
                                                    String.valueOf(_size));
        }
    }

    protected static class ToHexVarCharColumnConverter extends ColumnConverter {

        @Override
        public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
            // A source size of 16 yields VARCHAR(32); a size of 0 yields VARCHAR(0).
            ColumnTypeConfig ctc = new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                                    columnMetaData.name,
                                                                    "VARCHAR",
                                                                    columnMetaData.dataType,
                                                                    String.valueOf(2*columnMetaData.columnSize));
            
            return toNoDoubleQuote(ctc);
        }
    }

    /**
     * Writes the configured type name with the source size as its one parameter, or alone when the
     * size is zero or negative. CHAR with size 10 gives CHAR(10), and with size 0 just CHAR;
     * either way the name is unquoted.
     */
    protected static class ToNamedTypeWithColSizePredicateColumnConverter extends ColumnConverter {

        private String _typeName;

        public ToNamedTypeWithColSizePredicateColumnConverter(String typeName) {
            _typeName = typeName;
        }

        @Override
        public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
            ColumnTypeConfig ctc =  (columnMetaData.columnSize <= 0)
                           ? new ColumnTypeConfig(columnMetaData.ordinalPosition,
                                                  columnMetaData.name,
                                                  _typeName,
                                                  columnMetaData.dataType)
                           : new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                              columnMetaData.name,
                                                              _typeName,
                                                              columnMetaData.dataType,
                                                              String.valueOf(columnMetaData.columnSize));

            
            return toNoDoubleQuote(ctc);
        }
    }


    protected static class ToVarCharColumnConverter extends ColumnConverter {

        /**
         * The parent's sizes are read on each convert call, so they follow whatever the parent
         * reports at that moment.
         */
        private HiveToXXXColumnConverter _parent;
        private String _varcharTypeName;

        public ToVarCharColumnConverter(HiveToXXXColumnConverter parent, String varcharTypeName) {
            _parent = parent;
            _varcharTypeName = varcharTypeName;
        }

        @Override
        public ColumnTypeConfig convert(ColumnMetadata columnMetaData) {
            int columnSize = getColumnSize(columnMetaData);
            return new OneParameterColumnTypeConfig(columnMetaData.ordinalPosition,
                                                    columnMetaData.name,
                                                    _varcharTypeName,
                                                    columnMetaData.dataType,
                                                    String.valueOf(columnSize));
        }

        /**
         * A non-positive source size falls back to the parent's default, and the result is then
         * capped at the maximum. A STRING type name, in any case, is capped at the default
         * instead. With a default of 255 and a maximum of 4000, size 0 gives 255, size 10000 gives
         * 4000, and a STRING of size 10000 gives 255.
         */
        private int getColumnSize(ColumnMetadata columnMetaData) {

            int columnSize = (columnMetaData.columnSize > 0)
                   ? columnMetaData.columnSize
                   : _parent.getDefaultVarCharColumnSize();

            int maxSize = _parent.getMaxVarCharColumnSize();
            if ("STRING".equalsIgnoreCase(columnMetaData.dataTypeName)) {
                maxSize = _parent.getDefaultVarCharColumnSize();
            }

            return Math.min(columnSize, maxSize);
        }
    }

    /**
     * Changes the passed object in place and returns that same object, so callers can return it
     * directly.
     */
    protected static ColumnTypeConfig toNoDoubleQuote(ColumnTypeConfig columnTypeConfig) {
        columnTypeConfig.setDoubleQuoteName(false);
        return columnTypeConfig;
    }


}
