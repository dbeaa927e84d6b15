package com.ralnoro.svcs.common.query.generation.generators;

import java.util.ArrayList;
import java.util.List;

/**
 * The joins of a data selection as templates use them: the whole join clause as text, and each join
 * with its two sides, its type, its condition and the key columns of an equi-join.
 */
public class RenderTemplateJoins {

    /**
     * One join of two sides.
     */
    public static class Join {
        private final String joinType;
        private final String leftTable;
        private final String leftAlias;
        private final String rightTable;
        private final String rightAlias;
        private final String condition;
        private final List<String> leftKeys;
        private final List<String> rightKeys;

        public Join(String joinType, String leftTable, String leftAlias, String rightTable, String rightAlias, String condition,
                List<String> leftKeys, List<String> rightKeys) {
            this.joinType = joinType;
            this.leftTable = leftTable;
            this.leftAlias = leftAlias;
            this.rightTable = rightTable;
            this.rightAlias = rightAlias;
            this.condition = condition;
            this.leftKeys = leftKeys;
            this.rightKeys = rightKeys;
        }

        public String getJoinType() {
            return joinType;
        }

        public String getLeftTable() {
            return leftTable;
        }

        public String getLeftAlias() {
            return leftAlias;
        }

        public String getRightTable() {
            return rightTable;
        }

        public String getRightAlias() {
            return rightAlias;
        }

        public String getCondition() {
            return condition;
        }

        public List<String> getLeftKeys() {
            return leftKeys;
        }

        public List<String> getRightKeys() {
            return rightKeys;
        }
    }

    private final List<Join> joins = new ArrayList<Join>();
    private String joinString = "";

    public List<Join> getJoins() {
        return joins;
    }

    public void addJoin(Join join) {
        joins.add(join);
    }

    /**
     * @return the join clause, such as t1 INNER JOIN t2 ON t1.a = t2.a; empty when there is no join
     */
    public String getJoinString() {
        return joinString;
    }

    public void setJoinString(String joinString) {
        this.joinString = joinString;
    }

    public boolean isEmpty() {
        return joins.isEmpty();
    }
}
