package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.svcs.content.search.server.qom.Not;
import com.ralnoro.svcs.content.search.server.qom.Or;
import com.ralnoro.svcs.content.search.server.qom.impl.AndImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.BindVariableValueImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.ChildNodeImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.ChildNodeJoinConditionImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.ColumnImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.ComparisonImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.ConstraintImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.DescendantNodeImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.DescendantNodeJoinConditionImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.DynamicOperandImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.EquiJoinConditionImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.FullTextSearchImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.FullTextSearchScoreImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.JoinImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.LengthImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.LiteralImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.LowerCaseImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.NodeLocalNameImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.NodeNameImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.NotImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.OrImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.OrderingImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.PropertyExistenceImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.PropertyValueImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.QOMTreeVisitor;
import com.ralnoro.svcs.content.search.server.qom.impl.QueryObjectModelTree;
import com.ralnoro.svcs.content.search.server.qom.impl.SameNodeImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.SameNodeJoinConditionImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.SelectorImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.SourceImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.StaticOperandImpl;
import com.ralnoro.svcs.content.search.server.qom.impl.UpperCaseImpl;

public class SQLBuilder implements QOMTreeVisitor {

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
	
		return "$" + node.getBindVariableName();
	}

	@Override
	public Object visit(ChildNodeImpl node, Object objData) throws Exception {
		
		return "ISCHILDNODE(" + node.getSelectorName() + ", " + node.getParentPath() + ")";
	}

	@Override
	public Object visit(ChildNodeJoinConditionImpl node, Object objData)
			throws Exception {
	
		return null;
	}

	@Override
	public Object visit(ColumnImpl node, Object objData) throws Exception {
	
		return "[" + node.getSelectorName() + "." + node.getColumnName() + "]";
	}

	@Override
	public Object visit(ComparisonImpl node, Object objData) throws Exception {
		
		DynamicOperandImpl opr1 = (DynamicOperandImpl) node.getOperand1();
		StaticOperandImpl opr2 = (StaticOperandImpl) node.getOperand2();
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
		return "CONTAINS(" + node.getSelectorName() + ".[" + node.getPropertyName() + "], " + "'" + opr.accept(this, objData) + "')";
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
		return "NOT " + con.accept(this, objData);
	}

	@Override
	public Object visit(OrderingImpl node, Object objData) throws Exception {
		DynamicOperandImpl opr = (DynamicOperandImpl) node.getOperand();
		if(! node.isAscending()){
			return node.getOrder() + " " + opr.accept(this, objData);
		}
		else{
			return opr.accept(this, objData);
		}
	}

	@Override
	public Object visit(OrImpl node, Object objData) throws Exception {
		
		ConstraintImpl con1 = (ConstraintImpl) node.getConstraint1();
		ConstraintImpl con2 = (ConstraintImpl) node.getConstraint2();
		return con1.accept(this, objData) + " OR " + con2.accept(this, objData);
	}

	@Override
	public Object visit(PropertyExistenceImpl node, Object objData)
			throws Exception {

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
				DynamicOperandImpl opr = (DynamicOperandImpl) orderings[i].getOperand();
				if("jcr.order.ascending" != orderings[i].getOrder()){
					sb.append(orderings[i].getOrder() + " ");
				}
				sb.append(opr.accept(this, null));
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
