/*
 * Renders a Jackrabbit query object model tree as JCR-SQL2-style query text by walking it as a
 * visitor. Each visit returns the string for its node, built from the strings its children return.
 * The QueryObjectModelTree visit joins the column list, the FROM source, an optional WHERE
 * constraint and ORDER BY terms into the final statement. The objData argument is handed down
 * unchanged and no method reads it. The join and join-condition visits return null rather than
 * text.
 */
package com.ralnoro.svcs.content.search.impl;

import javax.jcr.PropertyType;
import javax.jcr.query.qom.Not;
import javax.jcr.query.qom.Or;
import org.apache.jackrabbit.spi.commons.query.qom.AndImpl;
import org.apache.jackrabbit.spi.commons.query.qom.BindVariableValueImpl;
import org.apache.jackrabbit.spi.commons.query.qom.ChildNodeImpl;
import org.apache.jackrabbit.spi.commons.query.qom.ChildNodeJoinConditionImpl;
import org.apache.jackrabbit.spi.commons.query.qom.ColumnImpl;
import org.apache.jackrabbit.spi.commons.query.qom.ComparisonImpl;
import org.apache.jackrabbit.spi.commons.query.qom.ConstraintImpl;
import org.apache.jackrabbit.spi.commons.query.qom.DescendantNodeImpl;
import org.apache.jackrabbit.spi.commons.query.qom.DescendantNodeJoinConditionImpl;
import org.apache.jackrabbit.spi.commons.query.qom.DynamicOperandImpl;
import org.apache.jackrabbit.spi.commons.query.qom.EquiJoinConditionImpl;
import org.apache.jackrabbit.spi.commons.query.qom.FullTextSearchImpl;
import org.apache.jackrabbit.spi.commons.query.qom.FullTextSearchScoreImpl;
import org.apache.jackrabbit.spi.commons.query.qom.JoinImpl;
import org.apache.jackrabbit.spi.commons.query.qom.LengthImpl;
import org.apache.jackrabbit.spi.commons.query.qom.LiteralImpl;
import org.apache.jackrabbit.spi.commons.query.qom.LowerCaseImpl;
import org.apache.jackrabbit.spi.commons.query.qom.NodeLocalNameImpl;
import org.apache.jackrabbit.spi.commons.query.qom.NodeNameImpl;
import org.apache.jackrabbit.spi.commons.query.qom.NotImpl;
import org.apache.jackrabbit.spi.commons.query.qom.OrImpl;
import org.apache.jackrabbit.spi.commons.query.qom.OrderingImpl;
import org.apache.jackrabbit.spi.commons.query.qom.PropertyExistenceImpl;
import org.apache.jackrabbit.spi.commons.query.qom.PropertyValueImpl;
import org.apache.jackrabbit.spi.commons.query.qom.QOMTreeVisitor;
import org.apache.jackrabbit.spi.commons.query.qom.QueryObjectModelTree;
import org.apache.jackrabbit.spi.commons.query.qom.SameNodeImpl;
import org.apache.jackrabbit.spi.commons.query.qom.SameNodeJoinConditionImpl;
import org.apache.jackrabbit.spi.commons.query.qom.SelectorImpl;
import org.apache.jackrabbit.spi.commons.query.qom.SourceImpl;
import org.apache.jackrabbit.spi.commons.query.qom.StaticOperandImpl;
import org.apache.jackrabbit.spi.commons.query.qom.UpperCaseImpl;

public class SQLBuilder implements QOMTreeVisitor {

	/**
	 * Brackets an Or or Not operand so AND's higher precedence cannot regroup it. And(Or(a, b), c)
	 * renders as (a OR b) AND c, whereas a OR b AND c would mean a OR (b AND c). Other operands,
	 * including nested Ands, are written bare.
	 */
	@Override
	public Object visit(AndImpl node, Object objData) throws Exception {
		
		ConstraintImpl con1 = (ConstraintImpl) node.getConstraint1();
		ConstraintImpl con2 = (ConstraintImpl) node.getConstraint2();
		StringBuffer sql = new StringBuffer();
		
		if(con1 instanceof Or || con1 instanceof Not){
			sql.append("(");
			sql.append(con1.accept(this, objData));
			sql.append(")");
		}
		else{
			sql.append(con1.accept(this, objData));
		}
		sql.append(" AND ");
		if(con2 instanceof Or || con2 instanceof Not){
			sql.append("(");
			sql.append(con2.accept(this, objData));
			sql.append(")");
		}
		else{
			sql.append(con2.accept(this, objData));
		}
		return sql.toString(); 
	}

	@Override
	public Object visit(BindVariableValueImpl node, Object objData)
			throws Exception {
	
		// Example: a bind variable named id renders as $id.
		return "$" + node.getBindVariableName();
	}

	@Override
	public Object visit(ChildNodeImpl node, Object objData) throws Exception {
		
		// The selector name goes in unbracketed and the parent path in square brackets, e.g.
		// ISCHILDNODE(s, [/a/b]).
		return "ISCHILDNODE(" + node.getSelectorName() + ", [" + node.getParentPath() + "])";
	}

	@Override
	public Object visit(ChildNodeJoinConditionImpl node, Object objData)
			throws Exception {
	
		return null;
	}

	@Override
	public Object visit(ColumnImpl node, Object objData) throws Exception {
	
		// The SELECT list does not come from here; getCols writes the columns in its own
		// selector.property AS column form.
		return "[" + node.getSelectorName() + "." + node.getColumnName() + "]";
	}

	@Override
	public Object visit(ComparisonImpl node, Object objData) throws Exception {
		
		DynamicOperandImpl opr1 = (DynamicOperandImpl) node.getOperand1();
		StaticOperandImpl opr2 = (StaticOperandImpl) node.getOperand2();
		// Both operands are rendered first, and the operator instance puts them into its own SQL
		// form. The casts require a dynamic left operand and a static right one.
		return node.getOperatorInstance().formatSql(
				(String)opr1.accept(this, objData), 
				(String)opr2.accept(this, objData));
	}

	@Override
	public Object visit(DescendantNodeImpl node, Object objData)
			throws Exception {
	
		return "ISDESCENDANTNODE(" + node.getSelectorName() + ", [" + node.getAncestorPath() + "])";
	}

	@Override
	public Object visit(DescendantNodeJoinConditionImpl node, Object objData)
			throws Exception {
		
		return null;
	}

	@Override
	public Object visit(EquiJoinConditionImpl node, Object objData)
			throws Exception {
	
		return null;
	}

	@Override
	public Object visit(FullTextSearchImpl node, Object objData)
			throws Exception {
	
		StaticOperandImpl opr = (StaticOperandImpl) node.getFullTextSearchExpression();
		// The search expression is a static operand, so a string literal arrives already quoted,
		// e.g. CONTAINS(s.[text], 'foo').
		return "CONTAINS(" + node.getSelectorName() + ".[" + node.getPropertyName() + "], " + opr.accept(this, objData) + ")";
	}

	@Override
	public Object visit(FullTextSearchScoreImpl node, Object objData)
			throws Exception {
	
		return "SCORE(" + node.getSelectorName() + ")";
	}

	@Override
	public Object visit(JoinImpl node, Object objData) throws Exception {
		
		return null;
	}

	@Override
	public Object visit(LengthImpl node, Object objData) throws Exception {

		return "LENGTH(" + node.getSelectorName() + ".[" + node.getPropertyValue().getPropertyName() + "])";
	}

	@Override
	public Object visit(LiteralImpl node, Object objData) throws Exception {
	
		// String literals are put in single quotes with embedded quotes doubled, so O'Neil becomes
		// 'O''Neil'. Every other type is written as its plain string value, unquoted.
		if(node.getLiteralValue().getType() == PropertyType.STRING){
			return "'" + node.getLiteralValue().getString().replace("'", "''") + "'";
		}
		return node.getLiteralValue().getString();
	}

	@Override
	public Object visit(LowerCaseImpl node, Object objData) throws Exception {

		DynamicOperandImpl opr = (DynamicOperandImpl) node.getOperand();
		return "LOWER(" + opr.accept(this, objData) + ")";
	}

	@Override
	public Object visit(NodeLocalNameImpl node, Object objData)
			throws Exception {
	
		return "LOCALNAME(" + node.getSelectorName() + ")";
	}

	@Override
	public Object visit(NodeNameImpl node, Object objData) throws Exception {
	
		return "NAME(" + node.getSelectorName() + ")";
	}

	@Override
	public Object visit(NotImpl node, Object objData) throws Exception {
		
		ConstraintImpl con = (ConstraintImpl) node.getConstraint();
		// Always brackets the negated constraint, so NOT (a OR b) keeps its grouping.
		return "NOT (" + con.accept(this, objData) + ")";
	}

	@Override
	public Object visit(OrderingImpl node, Object objData) throws Exception {
		DynamicOperandImpl opr = (DynamicOperandImpl) node.getOperand();
		// Appends DESC only for descending order; ascending is the SQL default, so nothing is
		// added.
		if(! node.isAscending()){
			return opr.accept(this, objData) + " DESC";
		}
		else{
			return opr.accept(this, objData);
		}
	}

	@Override
	public Object visit(OrImpl node, Object objData) throws Exception {
		
		ConstraintImpl con1 = (ConstraintImpl) node.getConstraint1();
		ConstraintImpl con2 = (ConstraintImpl) node.getConstraint2();
		// Written without brackets; an enclosing And or Not adds them where precedence needs it.
		return con1.accept(this, objData) + " OR " + con2.accept(this, objData);
	}

	@Override
	public Object visit(PropertyExistenceImpl node, Object objData)
			throws Exception {

		// Existence is tested as a non-null property value, e.g. s.[title] IS NOT NULL.
		return node.getSelectorName() + ".[" + node.getPropertyName() + "] IS NOT NULL"; 
	}

	@Override
	public Object visit(PropertyValueImpl node, Object objData)
			throws Exception {
	
		return node.getSelectorName() + ".[" + node.getPropertyName() + "]";
	}

	@Override
	public Object visit(QueryObjectModelTree node, Object objData)
			throws Exception {
	
		SourceImpl src = node.getSource();
		ColumnImpl[] cols = node.getColumns();
		ConstraintImpl con = node.getConstraint();
		OrderingImpl[] orderings = node.getOrderings();
		
		StringBuffer sb = new StringBuffer();
		
		
		// WHERE is added only when a constraint exists, and ORDER BY only when there is at least
		// one ordering; order terms are joined by a bare comma.
		sb.append("SELECT " + getCols(cols) + " FROM " + src.accept(this, objData));
		if(con != null){
			sb.append(" WHERE " + con.accept(this, objData));
		}
		
		if(orderings.length > 0){
			sb.append(" ORDER BY ");
			for(int i=0;i<orderings.length;i++){
				if(i>0){
					sb.append(",");
				}
				// Renders each ordering's operand directly, not through visit(OrderingImpl), with
				// null as objData; the check that follows adds the direction.
				DynamicOperandImpl opr = (DynamicOperandImpl) orderings[i].getOperand();
				sb.append(opr.accept(this, null));
				if("jcr.order.ascending" != orderings[i].getOrder()){
					sb.append(" DESC");
				}
			}
		}
		
		return sb.toString();
	}

	@Override
	public Object visit(SameNodeImpl node, Object objData) throws Exception {
	
		return "ISSAMENODE(" + node.getSelectorName() + ", [" + node.getPath() + "])";
	}

	@Override
	public Object visit(SameNodeJoinConditionImpl node, Object objData)
			throws Exception {
	
		return null;
	}

	@Override
	public Object visit(SelectorImpl node, Object objData) throws Exception {
		StringBuffer sb = new StringBuffer();
	
		// Lists every selector as [nodeType] AS name, comma separated, to form the FROM clause.
		SelectorImpl[] sels = node.getSelectors();
		for(int i=0;i<sels.length;i++){
			if(i>0){
				sb.append(",");
			}
			sb.append("[" + sels[i].getNodeTypeName() + "] AS " + sels[i].getSelectorName());
		}
		
		return sb.toString();
	}

	@Override
	public Object visit(UpperCaseImpl node, Object objData) throws Exception {
		DynamicOperandImpl opr = (DynamicOperandImpl) node.getOperand();
		return "UPPER(" + opr.accept(this, objData) + ")";
	}

	/**
	 * An empty column array selects *; otherwise each column becomes selector.property AS
	 * columnName, joined by comma and space.
	 */
	private String getCols(ColumnImpl[] cols){
		if(cols.length > 0){
			StringBuffer sb = new StringBuffer();
			
			for(int i=0;i<cols.length;i++){
				if(i>0){
					sb.append(", ");
				}
				sb.append(cols[i].getSelectorName() + "." + cols[i].getPropertyName() + " AS " + cols[i].getColumnName());
			}
			return sb.toString();
		}
		else{
			return "*";
		}
	}

}
