package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * Represents match directive operators.
 */
public enum MatchDirectiveOperator {


    /**
     * Matches when the values are the same.
     */
    IsEqual("IsEqual") {
        // The six comparison operators build "column op value" from value.toString(), so value
        // must not be null for them. For example, column "AGE" with a value printing "30" gives
        // "AGE = 30".
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            // Column and value text are joined exactly as given, with no quoting, so spaces or
            // symbols in either pass straight into the result.
            return column + " = "+ value.toString();
        }
    },
    /**
     * Matches when the values are not the same.
     */
    IsNotEqual("IsNotEqual") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return column + " != "+ value.toString();
        }
    },
    /**
     * Matches when the left operand value is greater than the right operand.
     */
    IsGreaterThan("IsGreaterThan") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return column + " > "+ value.toString();
        }
    },
    /**
     * Matches when the left operand value is less than the right operand.
     */
    IsLessThan("IsLessThan") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return column + " < "+ value.toString();
        }
    },
     /**
      * Matches when the left operand value is greater than or equal to the right operand.
      */
    IsGreaterThanOrEqual("IsGreaterThanOrEqual") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return column + " >= " + value.toString();
        }
    },
    /**
     * Matches when the left operand value is less than or equal to the right operand.
     */
    IsLessThanOrEqual("IsLessThanOrEqual") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return column + " <= "+ value.toString();
        }
    },
    /**
     * This operator does not require a right operand value column specifier.
     */
    IsNull("IsNull") {
        // From here on, each operator wraps only the column, as in "null(AGE)", and never reads
        // value, so null may be passed for it.
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "null("+ column + ")";
        }
    },
    /**
     * This operator does not require a right operand value column specifier.
     */
    IsNotNull("IsNotNull") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "!null("+ column + ")";
        }
    },
    /**
     * This operator does not require a right operand value column.
     */
    Min("Min") {
        // The aggregate operators below return a function call on the column, such as "max(AGE)";
        // the text does not depend on value.
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "min("+ column + ")";
        }
    },
    /**
     * This operator does not require a right operand value column.
     */
    Max("Max") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "max("+ column + ")";
        }
    },
    /**
     * This operator does not require a right operand value column.
     */
    HighestOccurrence("HighestOccurrence") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "highestOccurrence("+ column + ")";
        }
    },
    /**
     * This operator does not require a right operand value column.
     */
    LowestOccurrence("LowestOccurrence") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "lowestOccurrence("+ column + ")";
        }
    },
    /**
     * This operator does not require a right operand value column.
     */
    Longest("Longest") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "longest("+ column + ")";
        }
    },
    /**
     * This operator does not require a right operand value column.
     */
    Shortest("Shortest") {
        @Override
        public Comparable<String> valueFrom(String column, ISurvivorRecordValue value) {
            return "shortest("+ column + ")";
        }
    };

    
    private String label;

    /**
     * Every constant passes its own name, so label always equals name().
     */
    private MatchDirectiveOperator(String label){
         this.label = label;

    }

    /**
     * Gets a runtime value.
     *
     * @param column the column name.
     * @param value the survivor record value.
     * @return the runtime value.
     */
    public abstract Comparable<?> valueFrom(String column, ISurvivorRecordValue value);
}
