/*
 * Translates a Jackrabbit query object model tree into selection data for a metadata server
 * search, as a visitor whose visits return either text, filter components or marker values. The
 * tree visit is the entry point: it replaces the shared selectData and filter, then walks the
 * constraint, and every other visit writes into that selectData, so it must run first. Comparisons
 * become FilterComponent leaves, except keyword and responsible-party comparisons, which are
 * stored on selectData and return marker strings. combine merges AND/OR results into nested
 * components. Folder-scope constraints look folders up through server, which must be set
 * beforehand, and record their ids as parent ids.
 */
package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.services.information.AssociationPathComponent;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RootFolderInterface;
import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import javax.jcr.Value;
import org.apache.jackrabbit.commons.query.qom.Operator;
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
import org.apache.jackrabbit.spi.commons.query.qom.StaticOperandImpl;
import org.apache.jackrabbit.spi.commons.query.qom.UpperCaseImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class XMLSelectBuilder implements QOMTreeVisitor {

    private static final Logger logger = Logger.getLogger(XMLSelectBuilder.class);

    /**
     * Parses incoming values of the creation and update date attributes. SimpleDateFormat is not
     * thread-safe and both formatters are static and shared by all instances, so every use is
     * inside a lock on the class.
     */
    protected static SimpleDateFormat ISO8601FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    /**
     * Output form for dates: day, three-letter English month, four-digit year, then a colon and
     * the time. Each constructor sets it to GMT, so all instances format in GMT.
     */
    protected static SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyyyy:HH:mm:ss", Locale.ENGLISH);

    /**
     * Used to resolve folder paths and to browse subtrees; the child and descendant visits need it
     * non-null.
     */
    protected ServerInterface server;
    /**
     * Appended to a buffer in the tree visit when non-null; nothing shown assigns it.
     */
    protected StringBuffer associations;
    /**
     * Rebuilt by each tree visit, and left null when the constraint yields no filter component.
     */
    protected Filter filter;
    /**
     * Created fresh by each tree visit and filled in by the visits beneath it; sharing it makes an
     * instance unfit for concurrent tree visits.
     */
    private OMRSelectData selectData;

    /**
     * The time zone is set on the shared static formatter under the class lock, because another
     * instance may be formatting with it at the same moment.
     */
    public XMLSelectBuilder() {
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        synchronized (XMLSelectBuilder.class) {
            sdf.setTimeZone(gmt);
        }

        server = null;
        associations = null;
        filter = null;
        selectData = null;
    }

    public XMLSelectBuilder(ServerInterface server) {
        this();
        this.server = server;
    }

    public void setServer(ServerInterface server) {
        this.server = server;
    }

    @Override
    public Object visit(AndImpl node, Object data) throws Exception {
        // Both sides are cast to ConstraintImpl so they can accept this visitor; combine does the
        // merging.
        ConstraintImpl left = (ConstraintImpl) node.getConstraint1();
        ConstraintImpl right = (ConstraintImpl) node.getConstraint2();
        // Aggregation 0 is AND
        return combine(left, right, 0, data);
    }

    @Override
    public Object visit(OrImpl node, Object data) throws Exception {
        ConstraintImpl left = (ConstraintImpl) node.getConstraint1();
        ConstraintImpl right = (ConstraintImpl) node.getConstraint2();
        // Aggregation 1 is OR
        return combine(left, right, 1, data);
    }

    /**
     * Merges the results of two sides under one aggregation, 0 for AND and 1 for OR. A side can
     * yield a marker string ("KEYWORD", "RESPONSIBILITY", or "" from a folder-scope visit), a
     * KeywordMarker, a FilterComponent, or an AssociationPathComponent. The left side is visited
     * before the right, so their selectData side effects happen in that order.
     */
    private Object combine(ConstraintImpl left, ConstraintImpl right, int aggregation, Object data) throws Exception {

        FilterComponent component = null;

        Object leftComponent = left.accept(this, data);
        Object rightComponent = right.accept(this, data);

        // Record the aggregation of keyword and responsible party constraints,
        // which are kept outside of the filter tree
        if (leftComponent instanceof String) {
            if ("KEYWORD".equals((String) leftComponent)) {
                if (selectData.getKeywordsAggregation() == -1) {
                    selectData.setKeywordsAggregation(aggregation);
                }
                selectData.setKeywordAggregation(aggregation);
            }
            if ("RESPONSIBILITY".equals((String) leftComponent)) {
                selectData.setResponsiblePartyAggregation(aggregation);
            }
        }
        if (rightComponent instanceof String) {
            if ("KEYWORD".equals((String) rightComponent)) {
                if (selectData.getKeywordsAggregation() == -1) {
                    selectData.setKeywordsAggregation(aggregation);
                }
                selectData.setKeywordAggregation(aggregation);
            }
            if ("RESPONSIBILITY".equals((String) rightComponent)) {
                selectData.setResponsiblePartyAggregation(aggregation);
            }
        }

        // If it's a keyword, we need to keep track of the aggregation
        if (rightComponent instanceof KeywordMarker) {
            selectData.setKeywordsAggregation(aggregation);
            return leftComponent;
        }

        if (leftComponent instanceof KeywordMarker) {
            selectData.setKeywordsAggregation(aggregation);
            return rightComponent;
        }

        // Two keyword leaves collapse into a marker. For (k1 AND k2) OR title='x', the inner
        // combine returns a KeywordMarker, and the outer combine then records OR and returns the
        // title component.
        if (leftComponent instanceof String && rightComponent instanceof String) {
            if (((String) leftComponent).equals("KEYWORD") && ((String) rightComponent).equals("KEYWORD")) {
                return new KeywordMarker();
            }
        }

        // Leaves that produced no filter component are dropped and the
        // other side becomes part of the new branch.
        if (leftComponent instanceof String) {
            // When both sides are strings but not both KEYWORD, such as a keyword and a
            // responsibility, the right string is returned and travels upward as a string.
            return rightComponent;
        } else if (rightComponent instanceof String) {
            return leftComponent;
        }

        int leftAggregation;

        // Worked case with comparison leaves x, y and z. For x AND y, x has no subcomponents, so x
        // itself is reused with aggregation 0 and gains y. For (x AND y) OR z, x now has one
        // subcomponent and aggregation 0, not 1, so a new OR branch holding x and z is made.
        if (leftComponent instanceof FilterComponent) {
            component = (FilterComponent) leftComponent;
            leftAggregation = component.getAggregation();

            if (leftAggregation != aggregation && component.getSubcomponentList().size() > 0) {
                // Need to create a new branch
                component = new FilterComponent();
                component.setAggregation(aggregation);
                component.addComponent((FilterComponent) leftComponent);
                if (rightComponent instanceof FilterComponent) {
                    component.addComponent((FilterComponent) rightComponent);
                } else {
                    // A right side that is not a FilterComponent is taken as an association path
                    // and wrapped in its own AND component, so it can sit beside the left branch.
                    FilterComponent newRight = new FilterComponent();
                    newRight.setAggregation(0);
                    newRight.addAssociationPathComponent((AssociationPathComponent) rightComponent);
                    component.addComponent(newRight);
                }
            } else {
                // The left component is changed in place, so its previous aggregation is
                // overwritten; this only happens when it has no subcomponents or already has this
                // aggregation.
                component.setAggregation(aggregation);
                if (rightComponent instanceof FilterComponent) {
                    component.addComponent((FilterComponent) rightComponent);
                } else {
                    component.addAssociationPathComponent((AssociationPathComponent) rightComponent);
                }
            }
        }

        // Mirror case, where the left side is an association path and the right side is a
        // component. Here leftAggregation holds the right side's aggregation, and no subcomponent
        // count is checked.
        if (component == null && rightComponent instanceof FilterComponent) {
            // The left component is a leaf node
            leftAggregation = ((FilterComponent) rightComponent).getAggregation();
            if (leftAggregation != aggregation) {
                // Need to create a new branch
                component = new FilterComponent();
                component.setAggregation(aggregation);
                component.addComponent((FilterComponent) rightComponent);
                FilterComponent newComponent = new FilterComponent();
                newComponent.setAggregation(0);
                newComponent.addAssociationPathComponent((AssociationPathComponent) leftComponent);
                component.addComponent(newComponent);
            } else {
                component = (FilterComponent) rightComponent;
                component.addAssociationPathComponent((AssociationPathComponent) leftComponent);
                component.setAggregation(aggregation);
            }
        }

        // Neither side was a FilterComponent, so both are treated as association paths grouped
        // under one component.
        if (component == null) {
            component = new FilterComponent();
            component.addAssociationPathComponent((AssociationPathComponent) leftComponent);
            component.addAssociationPathComponent((AssociationPathComponent) rightComponent);
            component.setAggregation(aggregation);
        }

        return component;

    }

    @Override
    public Object visit(BindVariableValueImpl node, Object data) throws Exception {
        // The "$"-prefixed name flows into a comparison as its value text, unchanged.
        return "$" + node.getBindVariableName();
    }

    @Override
    public Object visit(ChildNodeImpl node, Object data) throws Exception {

        // The untrimmed path is kept for the root test below, while ancestorPath is trimmed. For
        // example, "/A/" becomes "/A(Folder)", and "/" becomes "(Folder)".
        String path = node.getParentPath();

        String ancestorPath = node.getParentPath();

        if (ancestorPath.endsWith("/")) {
            ancestorPath = ancestorPath.substring(0, ancestorPath.length() - 1);
        }

        ancestorPath += "(" + "Folder" + ")";

        PathUrl pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, ancestorPath);
        logger.debug("Ancestor path = " + pathUrl.toString());
        FolderInterface ancestor = (FolderInterface) server.getObjectByPath(pathUrl);

        if (ancestor == null) {
            logger.debug("Specified ancestor was not found.");
            throw new InvalidQueryException("Ancestor path " + ancestorPath + " was not found.");
        }

        // Limits results to direct children, so only the folder's own id is recorded as a parent.
        List<String> parentids = new ArrayList<String>();
        parentids.add(ancestor.getReposId());

        // If is Root, we need to set this information accordingly
        if (path.equals("/")) {
            selectData.setIsRoot(true);
            selectData.setRootId(ancestor.getReposId());
        }

        selectData.setParentIds(parentids);

        // The empty string lets combine drop this constraint from the filter tree.
        return "";

    }

    @Override
    public Object visit(ChildNodeJoinConditionImpl node, Object data) throws Exception {
        // Join conditions and joins yield null. When the whole constraint yields null, the tree
        // visit builds no filter.
        return null;
    }

    @Override
    public Object visit(ColumnImpl node, Object data) throws Exception {
        return "[" + node.getSelectorName() + "." + node.getColumnName() + "]";
    }

    @Override
    public Object visit(ComparisonImpl node, Object data) throws Exception {
        // The first operand must be dynamic, giving the attribute text (usually a converted
        // property name). The second must be static, giving the value text from a literal or bind
        // variable.
        DynamicOperandImpl op1 = (DynamicOperandImpl) node.getOperand1();
        StaticOperandImpl op2 = (StaticOperandImpl) node.getOperand2();

        String attribute = (String) op1.accept(this, data);
        String value = (String) op2.accept(this, data);
        Operator operator = node.getOperatorInstance();
        String operatorName = operator.name();

        // Map the operator to the filter relationship code
        int relationship = 0;

        if (operatorName.equals("EQ")) {
            relationship = 0;
        } else if (operatorName.equals("GE")) {
            relationship = 9;
        } else if (operatorName.equals("GT")) {
            relationship = 8;
        } else if (operatorName.equals("LE")) {
            relationship = 7;
        } else if (operatorName.equals("LT")) {
            relationship = 6;
        } else if (operatorName.equals("NE")) {
            relationship = 11;
        } else if (operatorName.equals("LIKE")) {
            // Wildcards will be represented by '%'
            boolean startingWildcardExists = !value.isEmpty() && value.charAt(0) == '%';
            boolean endingWildcardExists = !value.isEmpty() && value.charAt(value.length() - 1) == '%';

            if (!startingWildcardExists && endingWildcardExists) {
                relationship = 2;
                value = value.substring(0, value.length() - 1);
            } else if (startingWildcardExists && endingWildcardExists) {
                relationship = 1;
                value = value.substring(1, value.length() - 1);
            } else {
                // Default
                relationship = 1;
            }
        }

        // The value is reformatted into the GMT output form. If it doesn't parse, the exception is
        // swallowed and the value is kept as written.
        if (attribute.equalsIgnoreCase("MetadataCreated") || attribute.equalsIgnoreCase("MetadataUpdated")) {
            try {
                synchronized (XMLSelectBuilder.class) {
                    Date dateIn = ISO8601FORMAT.parse(value);
                    String dateOut = sdf.format(dateIn);
                    value = dateOut;
                }
            } catch (ParseException ex) {
            }
        }

        // This runs after the LIKE wildcards are stripped, so keywords are stored bare together
        // with their relationship code. The responsibility values below ignore the code.
        if (attribute.equalsIgnoreCase("Keyword")) {
            selectData.addKeyword(value, relationship);
            return "KEYWORD";
        }

        if (attribute.equalsIgnoreCase("Responsibility")) {
            selectData.setResponsiblePartyName(value);
            return "RESPONSIBILITY";
        }

        if (attribute.equalsIgnoreCase("ResponsibilityRole")) {
            selectData.setResponsiblePartyRole(value);
            return "RESPONSIBILITY";
        }

        // Every other attribute becomes a filter leaf; functions such as LOWER(...) reach here as
        // literal key text.
        return new FilterComponent(attribute, relationship, value);

    }

    @Override
    public Object visit(DescendantNodeImpl node, Object data) throws Exception {

        // Unlike the child visit, this scopes the search to the whole subtree: the folder is
        // found, its descendant trees are browsed, and every id is recorded as a parent id.
        String ancestorPath = node.getAncestorPath();

        if (ancestorPath.endsWith("/")) {
            ancestorPath = ancestorPath.substring(0, ancestorPath.length() - 1);
        }

        ancestorPath += "(" + "Folder" + ")";

        PathUrl pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, ancestorPath);
        logger.debug("Ancestor path = " + pathUrl.toString());
        long start = System.currentTimeMillis();
        FolderInterface ancestor = (FolderInterface) server.getObjectByPath(pathUrl);
        long end = System.currentTimeMillis();
        logger.debug("Getting search root folder took " + (end - start) + " milliseconds.");

        if (ancestor == null) {
            logger.debug("Specified ancestor was not found.");
            throw new InvalidQueryException("Ancestor path " + ancestorPath + " was not found.");
        }

        // The browse template asks for the folder's subtrees and software trees; the flags value
        // is passed to the server as given.
        String template = new StringBuffer("<Templates>\n").
                append("   <Tree Id=\"\" Name=\"\">\n").
                append("      <Subtrees/>\n").
                append("    </Tree>\n").
                append("   <SoftwareComponent Id=\"\" Name=\"\">\n").
                append("      <SoftwareTrees/>\n").
                append("   </SoftwareComponent>\n").
                append("</Templates>").
                toString();

        Filter filter = new Filter();
        filter.setType("Tree");
        filter.setOMRTemplate(template);
        filter.setOMRFlags(-2080374524);
        start = System.currentTimeMillis();
        BrowseMetadata bmi = (BrowseMetadata) server.browseFetch(ancestor.getReposKey(), filter);
        end = System.currentTimeMillis();
        logger.debug("Getting descendant trees took " + (end - start) + " milliseconds.");
        // The ancestor's own id comes first, followed by its descendants in depth-first order.
        List<String> treeList = new ArrayList<String>();
        treeList.add(ancestor.getReposId());
        start = System.currentTimeMillis();
        getTreesFromBrowse(treeList, bmi);
        end = System.currentTimeMillis();
        logger.debug("Harvesting tree Ids took " + (end - start) + " milliseconds.");

        // The root is detected by the folder's type here, not by the "/" path test that the child
        // visit uses.
        if (ancestor instanceof RootFolderInterface) {
            selectData.setIsRoot(true);
            selectData.setRootId(ancestor.getReposId());
        }

        selectData.setParentIds(treeList);

        return "";
    }

    /**
     * Collects ids in preorder. Subfolders are used when present, otherwise the "SoftwareTrees"
     * entry. For tree A with children B (holding C) and D, the list grows by B, C, D after A.
     * Recursion depth equals the tree depth.
     */
    private void getTreesFromBrowse(List<String> treeList, BrowseMetadata bmi) {

        List<BrowseMetadata> subtreeList = bmi.getSubfolders();
        if (subtreeList == null) {
            subtreeList = (List<BrowseMetadata>) bmi.get("SoftwareTrees");
        }

        if (subtreeList == null) {
            return;
        }

        for (BrowseMetadata subtree : subtreeList) {
            treeList.add(subtree.getReposId());
            getTreesFromBrowse(treeList, subtree);
        }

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
        // A metadata filter compares named attributes, so a search of all the properties has no
        // filter form.
        if (node.getPropertyName() == null) {
            throw new InvalidQueryException("The full-text search of all the properties of " + node.getSelectorName() + " can not be expressed as a metadata filter.");
        }
        // The property name is converted like any other attribute, and code 1 is used, the same
        // code as the default LIKE case.
        return new FilterComponent(convertPropertyName(node.getPropertyName()), 1, (String) op.accept(this, data));
    }

    @Override
    public Object visit(FullTextSearchScoreImpl node, Object data) throws Exception {
        // The function-style texts returned here and below are attribute text only; used in a
        // comparison, they become a filter key unchanged.
        return "SCORE(" + node.getSelectorName() + ")";
    }

    @Override
    public Object visit(JoinImpl node, Object data) throws Exception {
        return null;
    }

    @Override
    public Object visit(LengthImpl node, Object data) throws Exception {
        return "LENGTH(" + node.getSelectorName() + ".[" + convertPropertyName(node.getPropertyValue().getPropertyName()) + "])";
    }

    @Override
    public Object visit(LiteralImpl node, Object data) throws Exception {
        // Codes 3 to 6 are read with the matching typed getter and printed, with dates in the GMT
        // output form. The other listed codes are read as strings, and any other code throws.
        Value value = node.getLiteralValue();
        String val;
        switch (value.getType()) {
            case 1:
                val = value.getString();
                break;
            case 2:
                val = value.getString();
                break;
            case 3:
                val = Long.toString(value.getLong());
                break;
            case 4:
                val = Double.toString(value.getDouble());
                break;
            case 5:
                val = formatDate(value.getDate().getTime());
                break;
            case 6:
                val = Boolean.toString(value.getBoolean());
                break;
            case 7:
                val = value.getString();
                break;
            case 8:
                val = value.getString();
                break;
            case 9:
                val = value.getString();
                break;
            default:
                throw new IllegalArgumentException("Invalid type constant: " + value.getType());
        }
        return val;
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
        ConstraintImpl constraint = (ConstraintImpl) node.getConstraint();
        // The operand's filter component is negated. Keyword, responsibility and folder-scope
        // constraints live outside the filter, so their negation can not be expressed.
        Object operand = constraint.accept(this, data);
        if (!(operand instanceof FilterComponent)) {
            throw new InvalidQueryException("The negation of " + constraint + " can not be expressed as a metadata filter.");
        }
        // Only a FilterComponent result reaches here, so markers and association paths have
        // already been rejected.
        return negate((FilterComponent) operand);
    }

    /**
     * Negates a filter component by De Morgan's laws: its own comparison takes the opposite
     * relation (= and NE, LT and GE, LE and GT) and its aggregation the other one, over its
     * negated subcomponents. A LIKE relation or an association path has no opposite.
     */
    private FilterComponent negate(FilterComponent component) throws InvalidQueryException {
        // Indexed by relation code and read both ways: 0 pairs with 11, 6 with 9, and 7 with 8. An
        // entry of -1, as for the LIKE codes 1 and 2, means no opposite.
        int[] opposites = { 11, -1, -1, -1, -1, -1, 9, 8, 7, 6, -1, 0 };
        int relation = component.getRelation();
        if ((component.getKey() != null && (relation < 0 || relation >= opposites.length || opposites[relation] < 0))
                || component.containsAssociationPathComponents()) {
            throw new InvalidQueryException("The negation of " + component.getKey() + " relation " + relation + " can not be expressed as a metadata filter.");
        }
        // A component with a null key is a pure grouping node and keeps its relation. Example: x
        // EQ a with subcomponent y LT b under AND becomes x NE a, under OR, with y GE b.
        FilterComponent negated = new FilterComponent(component.getKey(), component.getKey() == null ? relation : opposites[relation], component.getValue());
        negated.setAggregation(component.getAggregation() == 0 ? 1 : 0);
        for (FilterComponent subcomponent : component.getSubcomponentList()) {
            negated.addComponent(negate(subcomponent));
        }
        return negated;
    }

    @Override
    public Object visit(OrderingImpl node, Object data) throws Exception {
        DynamicOperandImpl op = (DynamicOperandImpl) node.getOperand();
        // Descending orderings carry the order text before the operand; ascending ones return the
        // operand text alone.
        if (!node.isAscending()) {
            return node.getOrder() + " " + op.accept(this, data);
        } else {
            return op.accept(this, data);
        }
    }

    @Override
    public Object visit(PropertyExistenceImpl node, Object data) throws Exception {
        // Existence is expressed with code 11, the code NE maps to, compared against an empty
        // value.
        return new FilterComponent(convertPropertyName(node.getPropertyName()), 11, "");
    }

    @Override
    public Object visit(PropertyValueImpl node, Object data) throws Exception {
        return convertPropertyName(node.getPropertyName());
    }

    @Override
    public Object visit(QueryObjectModelTree node, Object data) throws Exception {

        // Resetting both fields here keeps side data and filters from an earlier query out of this
        // one.
        selectData = new OMRSelectData();
        filter = null;

        OMRSearchData searchData = null;
        // If data is not an OMRSearchData, the stack trace is printed and the visit goes on as if
        // none was given. data still passes unchanged to each child visit.
        try {
            searchData = (OMRSearchData) data;
        } catch (ClassCastException ex) {
            ex.printStackTrace(System.err);
            searchData = null;
        }

        String repository = null;
        int userFlags = 0;
        if (searchData != null) {
            repository = searchData.getRepository();
            userFlags = searchData.getFlags();
        }
        // The server's foundation repository name is the fallback when the search data names no
        // repository.
        if (repository == null && server != null) {
            repository = server.getFoundationRepository().getISName();
        }
        userFlags |= 0x18c;
        ConstraintImpl constraint = node.getConstraint();
        OrderingImpl[] orderings = node.getOrderings();

        StringBuffer sb = new StringBuffer();

        // A FilterComponent becomes the filter directly, and a lone association path is wrapped in
        // one. A marker string, a KeywordMarker or null leaves filter null, so the selection
        // carries only its side data.
        if (constraint != null) {
            Object o = constraint.accept(this, data);
            if (o != null) {

                filter = new Filter();
                filter.setType("PrimaryType");

                if (o instanceof FilterComponent) {
                    filter.setFilterComponent((FilterComponent) o);
                } else if (o instanceof AssociationPathComponent) {
                    FilterComponent fc = new FilterComponent();
                    fc.addAssociationPathComponent((AssociationPathComponent) o);
                    filter.setFilterComponent(fc);
                }
            }
        }

        if (orderings.length > 0) {
        }

        sb.append("]");

        if (associations != null) {
            sb.append(associations);
        }
        sb.append("\"/>\n");

        // Set even when null, so callers must handle a selection that has no filter.
        selectData.setFilter(filter);

        return selectData;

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
        // Needs at least one selector, since index 0 is read.
        SelectorImpl[] sels = node.getSelectors();
        return sels[0].getNodeTypeName();
    }

    @Override
    public Object visit(UpperCaseImpl node, Object data) throws Exception {
        DynamicOperandImpl op = (DynamicOperandImpl) node.getOperand();
        return "UPPER(" + op.accept(this, data) + ")";
    }

    /**
     * A null date gives null. Formatting holds the class lock because the formatter is shared.
     */
    private String formatDate(Date date) throws ParseException {
        if (date == null) {
            return null;
        }
        StringBuilder calendarValue;
        synchronized (XMLSelectBuilder.class) {
            calendarValue = new StringBuilder(sdf.format(date));
        }
        return calendarValue.toString();
    }

    /**
     * Maps query property names to server attribute names. Only "Description" matches regardless
     * of case, and any other name passes through unchanged. "modifiedDate" becomes
     * "MetadataUpdated", which then triggers the date conversion in the comparison visit. A null
     * name throws a NullPointerException.
     */
    public String convertPropertyName(String name) {
        if (name.equals("creationDate")) {
            return "MetadataCreated";
        } else if (name.equals("modifiedDate")) {
            return "MetadataUpdated";
        } else if (name.equals("type")) {
            return "PublicType";
        } else if (name.equalsIgnoreCase("Description")) {
            return "Desc";
        } else {
            return name;
        }
    }

    /**
     * Only its type is tested: an instance marks a subtree made solely of keyword constraints.
     */
    private class KeywordMarker {
    }
}
