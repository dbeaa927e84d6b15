package com.ralnoro.svcs.content.relationship.dao.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditions of a query of the relationships (table SAS_REL_RELATIONSHIP): criteria joined by "or", each a list of column
 * conditions joined by "and" (the mapper XML writes them as its where clause, the values as
 * parameters).
 */
public class RelationshipExample {

    protected List<Criteria> oredCriteria = new ArrayList<Criteria>();

    public List<Criteria> getOredCriteria() {
        return oredCriteria;
    }

    /** The first criteria made are the where clause; later ones are ored with it. */
    public Criteria createCriteria() {
        Criteria criteria = new Criteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public static class Criteria {

        protected List<Criterion> criteria = new ArrayList<Criterion>();

        public boolean isValid() {
            return criteria.size() > 0;
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        protected void addCriterion(String condition, Object value) {
            if (value == null) {
                throw new RuntimeException("Value for " + condition + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
        }

        public Criteria andRelationshipIdEqualTo(Integer value) {
            addCriterion("RELATIONSHIP_ID =", value);
            return this;
        }
        public Criteria andResourceIdEqualTo(Integer value) {
            addCriterion("RESOURCE_ID =", value);
            return this;
        }
        public Criteria andRelTypeEqualTo(String value) {
            addCriterion("REL_TYPE =", value);
            return this;
        }
        public Criteria andDependentResourceIdEqualTo(Integer value) {
            addCriterion("DEPENDENT_RESOURCE_ID =", value);
            return this;
        }
    }

    public static class Criterion {

        private final String condition;

        private final Object value;

        protected Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }
    }
}
