/*
 * Walks a parsed expression tree and appends SQL text to one shared buffer, turning operator
 * functions such as eq or and into parenthesised infix SQL. Callers pass the visitor to an
 * expression's accept method, read the text through getWhereExpression, and call reset before
 * reusing the instance, because every visit appends to the same buffer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.util;

import com.ralnoro.commons.expr.BaseVisitor;
import com.ralnoro.commons.expr.BooleanExpression;
import com.ralnoro.commons.expr.DateExpression;
import com.ralnoro.commons.expr.DateTimeExpression;
import com.ralnoro.commons.expr.DottedName;
import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.Function;
import com.ralnoro.commons.expr.NumberExpression;
import com.ralnoro.commons.expr.SimpleName;
import com.ralnoro.commons.expr.StringExpression;
import com.ralnoro.commons.expr.TimeExpression;

/**
 * A visitor for generating a SQL where clause. 
 *
 */
public class WhereVisitor extends BaseVisitor {
 
    /**
     * Maps the function names used in expressions to SQL operators; toString returns the SQL form,
     * so appending the constant writes the operator itself.
     */
    private enum SqlOperator {
        EQUALS("eq", "="),
        OR("or", "or"),
        AND("and", "and"),
        GT("gt", ">"),
        GE("ge", ">="),
        LT("lt", "<"),
        LE("le", "<=");

        private String sql;
        private String rest;

        SqlOperator(String rest, String sql) {
            this.sql = sql;
            this.rest = rest;
        }

        public String getRestFunction() {
            return rest;
        }

        @Override
        public String toString() {
            return sql;
        }
        
        public static SqlOperator fromRestName(String function) {
            if (function != null) {
                for (SqlOperator s : values()) {
                    if (function.equals(s.getRestFunction())) {
                        return s;
                    }
                }                
            }
            // A null name or one not listed, such as ne, throws UnsupportedOperationException with
            // no message, which aborts the whole translation.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Grows across visits and is only cleared by reset.
     */
    StringBuilder text = new StringBuilder();
    
    /**
     * Concatenates the built text straight after whereText with no space, so the caller supplies
     * any separator.
     */
    public String getWhereExpression(String whereText) {
        return whereText + text.toString();
    }
    
    public void reset() {
        text.setLength(0);
    }
    
    public Expression visitFunction(Function function) {
        
        String name =  function.getName().getText();
        String sqlName = SqlOperator.fromRestName(name).toString();
        
        // eq(a, b) yields (a = b), and and(eq(a, b), gt(c, d)) yields ((a = b) and (c > d)),
        // because nested functions recurse through accept.
        text.append('(');
        String delim = "";
        String nextDelim = " " + sqlName + " ";
        
        // The delimiter is empty before the first argument and the operator afterwards, so one
        // argument gives (x) and no arguments give ().
        for(Expression arg : function.getArguments()) {
            text.append(delim);
            delim = nextDelim;
            arg.accept(this);
        }
        text.append(')');
        
        return function;
    }

    public Expression visitDottedName(DottedName name) {
        text.append(name.getText());
        return name;
    }
    
    public Expression visitSimpleName(SimpleName name) {
        text.append(name.getText());
        return name;
    }

    public Expression visitNumber(NumberExpression number) {
        text.append(number.getValue());
        return number;
    }
    
    public Expression visitString(StringExpression string) {
        // Single quotes inside the literal are doubled for SQL
        String value = string.getText();
        // O'Brien becomes 'O''Brien'; a null text concatenates as the word null inside the quotes.
        text.append("'" + (value == null ? null : value.replace("'", "''")) + "'");
        return string;
    }

    public Expression visitBoolean(BooleanExpression booleanExpression) {
        text.append(booleanExpression.getValue());
        return booleanExpression;
    }
    
    /**
     * Writes the expression's toString form, then still runs the base visitor and returns its
     * result; the datetime and time visits below do the same.
     */
    @Override
    public Expression visitDate(DateExpression dateExpression) {
        text.append(dateExpression.toString());
        return super.visitDate(dateExpression);
    }
    
    @Override
    public Expression visitDateTime(DateTimeExpression dateTimeExpression) {
        text.append(dateTimeExpression.toString());
        return super.visitDateTime(dateTimeExpression);
    }

    @Override
    public Expression visitTime(TimeExpression timeExpression) {
        text.append(timeExpression.toString());
        return super.visitTime(timeExpression);
    }
}
