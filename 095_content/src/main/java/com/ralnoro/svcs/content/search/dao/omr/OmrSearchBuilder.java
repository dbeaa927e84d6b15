/*
 * Visits a JCR query object model tree and renders it as a mix of OMR filter components and
 * SQL-like text. A comparison on a plain property becomes a FilterComponent leaf, and And and Or
 * nodes group such leaves under aggregation 0 or 1. Other constraints and operands render as
 * strings such as ISCHILDNODE(...), LOWER(...) or CONTAINS(...). Visiting the whole tree assembles
 * a SELECT ... FROM ... WHERE ... ORDER BY string and prints the filter tree to standard output.
 * Joins and join conditions yield null.
 */
package com.ralnoro.svcs.content.search.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.search.Search;
import com.ralnoro.services.information.search.SearchFactory;
import com.ralnoro.services.user.UserContextInterface;
import javax.jcr.query.qom.Column;
import org.apache.jackrabbit.commons.query.qom.Operator;
import javax.jcr.query.qom.Ordering;
import javax.jcr.query.qom.PropertyValue;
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

import java.rmi.RemoteException;
import java.util.Iterator;

public class OmrSearchBuilder implements QOMTreeVisitor {

	/**
	 * Created from the user's authenticated server by the two-argument constructor. It stays null
	 * when creation fails or when the no-argument constructor is used.
	 */
	private Search search;
	private QueryObjectModelTree root;

	public OmrSearchBuilder() {

	}

	/**
	 * Keeps the root tree and builds a Search from the user's authenticated server; service and
	 * remote errors are printed, not thrown.
	 */
	public OmrSearchBuilder(UserContextInterface securedUser, QueryObjectModelTree root) {

		this.root = root;

		try {
			this.search = SearchFactory.createSearch(securedUser.getAuthServer());
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the visit at the given root with null as the visitor data.
	 */
	public Search createQuery(QueryObjectModelTree root) throws Exception {

		return (Search) root.accept(this, null);
	}

	@Override
	public Object visit(AndImpl node, Object data) throws Exception {

		ConstraintImpl left = ((ConstraintImpl) node.getConstraint1());
		ConstraintImpl right = ((ConstraintImpl) node.getConstraint2());

		FilterComponent filter = new FilterComponent();
		// 0 = AND aggregation
		filter.setAggregation(0);

		Object o = left.accept(this, data);

		if (o instanceof FilterComponent) {
			filter.addComponent((FilterComponent) o);
		}

		o = right.accept(this, data);

		if (o instanceof FilterComponent) {
			filter.addComponent((FilterComponent) o);
		}

		return filter;
	}

	@Override
	public Object visit(BindVariableValueImpl node, Object data) throws Exception {

		// A bind variable renders as $ plus its name, so variable x becomes "$x".
		return "$" + node.getBindVariableName();
	}

	@Override
	public Object visit(ChildNodeImpl node, Object data) throws Exception {

		// The parent path is inserted without brackets, unlike the descendant and same-node forms.
		return "ISCHILDNODE(" + node.getSelectorName() + ", " + node.getParentPath() + ")";
	}

	@Override
	public Object visit(ChildNodeJoinConditionImpl node, Object data) throws Exception {

		return null;
	}

	@Override
	public Object visit(ColumnImpl node, Object data) throws Exception {

		return "[" + node.getSelectorName() + "." + node.getColumnName() + "]";
	}

	@Override
	public Object visit(ComparisonImpl node, Object data) throws Exception {

		DynamicOperandImpl op1 = (DynamicOperandImpl) node.getOperand1();

		Operator operator = node.getOperatorInstance();
		StaticOperandImpl op2 = (StaticOperandImpl) node.getOperand2();

		// The static side is visited with null data and must yield a String, as literals and bind
		// variables do.
		String staticValue = (String) op2.accept(this, null);

		// FilterComponent relation codes, see getRelation
		int filterOp = 0;

		// Operators without a case here keep relation 0, the same as equality.
		switch (operator) {

		case EQ:
			filterOp = 0;
			break;

		case GE:
			filterOp = 9;
			break;

		case NE:
			filterOp = 11;
			break;

		case GT:
			filterOp = 8;
		    break;
		    
		case LT:
			filterOp = 6;
		    break;

		case LE:
			filterOp = 7;
		    break;
		    
		case LIKE:
			filterOp = 1;
			break;

		default:
			break;

		}
		
		// Only a plain property operand yields a filter leaf, keyed by the property name alone.
		// Other dynamic operands, such as LOWER(...), produce text through the operator's
		// formatSql, and an enclosing And or Or leaves that text out.
		if (op1 instanceof PropertyValue) {
			return new FilterComponent(((PropertyValue) op1).getPropertyName(), filterOp, staticValue);
		} else {
			return operator.formatSql((String) op1.accept(this, data), (String) op2.accept(this, data));
		}
	}

	@Override
	public Object visit(DescendantNodeImpl node, Object data) throws Exception {

		return "ISDESCENDANTNODE(" + node.getSelectorName() + ", [" + node.getAncestorPath() + "])";
	}

	@Override
	public Object visit(DescendantNodeJoinConditionImpl node, Object data) throws Exception {

		return null;
	}

	@Override
	public Object visit(EquiJoinConditionImpl node, Object data) throws Exception {

		return null;
	}

	@Override
	public Object visit(FullTextSearchImpl node, Object data) throws Exception {

		StaticOperandImpl op = (StaticOperandImpl) node.getFullTextSearchExpression();
		// The expression is quoted as given. Example: selector s, property title and literal foo
		// give CONTAINS(s.[title], 'foo').
		return "CONTAINS(" + node.getSelectorName() + ".[" + node.getPropertyName() + "], '" + op.accept(this, data) + "')";
	}

	@Override
	public Object visit(FullTextSearchScoreImpl node, Object data) throws Exception {

		return "SCORE(" + node.getSelectorName() + ")";
	}

	@Override
	public Object visit(JoinImpl node, Object data) throws Exception {

		return null;
	}

	@Override
	public Object visit(LengthImpl node, Object data) throws Exception {

		return "LENGTH(" + node.getSelectorName() + ".[" + node.getPropertyValue().getPropertyName() + "])";
	}

	@Override
	public Object visit(LiteralImpl node, Object data) throws Exception {
		// A literal renders as its plain string form, without quotes.
		return node.getLiteralValue().getString(); 
	}

	@Override
	public Object visit(LowerCaseImpl node, Object data) throws Exception {

		DynamicOperandImpl op = (DynamicOperandImpl) node.getOperand();
		return "LOWER(" + op.accept(this, data) + ")";
	}

	@Override
	public Object visit(NodeLocalNameImpl node, Object data) throws Exception {

		return "LOCALNAME(" + node.getSelectorName() + ")";
	}

	@Override
	public Object visit(NodeNameImpl node, Object data) throws Exception {

		return "NAME(" + node.getSelectorName() + ")";
	}

	@Override
	public Object visit(NotImpl node, Object data) throws Exception {

		ConstraintImpl constraint = ((ConstraintImpl) node.getConstraint());

		// Negation renders as text, so a NOT inside an And or Or is not part of the filter tree.
		return "NOT " + constraint.accept(this, data);
	}

	@Override
	public Object visit(OrderingImpl node, Object data) throws Exception {

		DynamicOperandImpl op = (DynamicOperandImpl) node.getOperand();
		// A descending ordering is prefixed with its order name; an ascending one renders as the
		// operand alone.
		if (!node.isAscending()) {
			return node.getOrder() + " " + op.accept(this, data);
		}
		return op.accept(this,data);
	}

	@Override
	public Object visit(OrImpl node, Object data) throws Exception {

		ConstraintImpl left = ((ConstraintImpl) node.getConstraint1());
		ConstraintImpl right = ((ConstraintImpl) node.getConstraint2());

		FilterComponent filter = new FilterComponent();
		// 1 = OR aggregation
		filter.setAggregation(1);

		Object o = left.accept(this, data);

		if (o instanceof FilterComponent) {
			filter.addComponent((FilterComponent) o);
		}

		o = right.accept(this, data);

		if (o instanceof FilterComponent) {
			filter.addComponent((FilterComponent) o);
		}

		return filter;
	}

	@Override
	public Object visit(PropertyExistenceImpl node, Object data) throws Exception {

		// Existence checks render as text, so inside an And or Or they are left out of the filter
		// tree.
		return node.getSelectorName() + ".[" + node.getPropertyName() + "] IS NOT NULL";
	}

	@Override
	public Object visit(PropertyValueImpl node, Object data) throws Exception {

		return node.getSelectorName() + ".[" + node.getPropertyName() + "]";
	}

	/**
	 * Prints the filter tree depth first. A component with a key prints "key relation value"; one
	 * with children prints its aggregation word, and its children follow indented three more
	 * spaces. Example: a keyless AND over (a, 0, "1") and (b, 8, "2") prints AND, then "   a = 1"
	 * and "   b > 2".
	 */
	private void printFilterComponent(FilterComponent fc, String indent) {

		if (fc.getKey() != null) {
			System.out.println(indent + fc.getKey() + " " + getRelation(fc.getRelation()) + " " + fc.getValue());
		}

		Iterator fcIter = fc.getComponents();

		if (fcIter.hasNext()) {
			System.out.println(indent + getAggregation(fc.getAggregation()));
		}

		while (fcIter.hasNext()) {
			fc = (FilterComponent) fcIter.next();
			printFilterComponent(fc, indent + "   ");
		}

	}

	/**
	 * Maps relation codes to symbols for printing; any code without a case prints ???.
	 */
	private String getRelation(int relation) {

		switch (relation) {

		case 0:
			return "=";

		case 2:
			return "=%";

		case 3:
			return "%=";

		case 4:
			return "IS";

		case 5:
			return "ISNOT";

		case 6:
			return "<";

		case 7:
			return "<=";

		case 8:
			return ">";

		case 9:
			return ">=";

		case 10:
			return "CONTAINS";

		case 11:
			return "!=";

		}

		return "???";

	}

	/**
	 * Maps aggregation codes to words for printing, 0 to AND and 1 to OR; any other code prints
	 * ???.
	 */
	private String getAggregation(int aggregation) {

		switch (aggregation) {

		case 0:
			return "AND";

		case 1:
			return "OR";
		}

		return "???";
	}

	/**
	 * Renders the columns and source as text, then visits the constraint. Its result is cast to
	 * FilterComponent for printing, and its string form is appended after WHERE. Example: no
	 * columns and selector [nt:base] AS s give "SELECT * FROM [nt:base] AS s WHERE ...".
	 */
	@Override
	public Object visit(QueryObjectModelTree node, Object data) throws Exception {

		SourceImpl source = (SourceImpl) node.getSource();
		Column[] cols = node.getColumns();
		ConstraintImpl constraint = (ConstraintImpl) node.getConstraint();

		Ordering[] orderings = node.getOrderings();

		StringBuffer sb = new StringBuffer();

		sb.append("SELECT " + getCols(cols) +  " FROM " + source.accept(this, data));

		Object o = constraint.accept(this,data);

		printFilterComponent((FilterComponent) o, "");
		sb.append(" WHERE " + o);

		if (orderings.length > 0) {
			// Order By
			sb.append(" ORDER BY ");
			// Orderings are separated by commas, and each operand is visited with null data.
			for (int i = 0; i<orderings.length; i++) {
				if (i >0) {
					sb.append(",");
				}
				DynamicOperandImpl op = (DynamicOperandImpl)orderings[i].getOperand();
				// leave out order description if order == Ascending
				if ("jcr.order.ascending" != orderings[i].getOrder()) {
					sb.append(orderings[i].getOrder() + " ");
				}
				sb.append(op.accept(this,null));
			}
		}
		return sb.toString();


	}

	@Override
	public Object visit(SameNodeImpl node, Object data) throws Exception {

		return "ISSAMENODE(" + node.getSelectorName() + ", [" + node.getPath() + "])";
	}

	@Override
	public Object visit(SameNodeJoinConditionImpl node, Object data) throws Exception {

		return null;
	}

	@Override
	public Object visit(SelectorImpl node, Object data) throws Exception {

		StringBuffer sb = new StringBuffer();

		// Each selector from getSelectors renders as [node type] AS selector name, with commas
		// between them.
		SelectorImpl[] sels = node.getSelectors();

		for (int i = 0; i < sels.length; i++) {
			if (i >0) {
				sb.append(",");
			}
			sb.append("[" + sels[i].getNodeTypeName() + "] AS " + sels[i].getSelectorName());
		}

		return sb.toString();
	}

	@Override
	public Object visit(UpperCaseImpl node, Object data) throws Exception {

		DynamicOperandImpl op = (DynamicOperandImpl) node.getOperand();
		return "UPPER(" + op.accept(this, data) +")";
	}

	/**
	 * Renders each column as selector.property AS column name, joined by comma and space; an empty
	 * array gives *. Example: one column from selector s, property title, named t gives "s.title
	 * AS t".
	 */
	private String getCols(Column[] cols) {

		if (cols.length > 0) {

			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < cols.length; i++) {
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(cols[i].getSelectorName() +"."+cols[i].getPropertyName() + " AS " + cols[i].getColumnName());
			}

			return sb.toString();
		} else {

			return "*";
		}
	}



}
