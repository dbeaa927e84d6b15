package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.commons.expr.BaseVisitor;
import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.Function;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.common.client.AttributeMapper;
import com.ralnoro.svcs.common.client.FieldMapper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * This class converts a function tree in an {@link Expression} to a Filter.
 *
 * @see com.ralnoro.services.information.Filter
 * @see com.ralnoro.commons.expr.Expression
 */
class MetadataExpressionVisitor extends BaseVisitor
{

    private static final String OPERATOR_EQUALS = "eq";
    private static final String OPERATOR_NE = "ne";
    private static final String OPERATOR_LT = "lt";
    private static final String OPERATOR_LTE = "le";
    private static final String OPERATOR_GT = "gt";
    private static final String OPERATOR_GTE = "ge";
    private static final String OPERATOR_CONTAINS = "contains";
    private static final String OPERATOR_STARTSWITH = "startsWith";
    private static final String OPERATOR_ENDSWITH = "endsWith";
    private static final String OPERATOR_IN = "in";
    private static final String OPERATOR_AND = "and";
    private static final String OPERATOR_OR = "or";

    /**
     * Maps operator names to FilterComponent operator codes. "in", "and" and "or" are handled
     * separately. Lookup here is case-sensitive, so "EQ" is not matched and is only traversed.
     */
    private static Map<String, Integer> supportedOperators = new HashMap<String, Integer>();
    private Map<String, FieldMapper> fieldMappings;
    private Stack<FilterComponent> componentStack;

    static
    {
        supportedOperators.put( OPERATOR_EQUALS, 0 );
        supportedOperators.put( OPERATOR_NE, 11 );
        supportedOperators.put( OPERATOR_LT, 6 );
        supportedOperators.put( OPERATOR_LTE, 7 );
        supportedOperators.put( OPERATOR_GT, 8 );
        supportedOperators.put( OPERATOR_GTE, 9 );
        supportedOperators.put( OPERATOR_CONTAINS, 1 );
        supportedOperators.put( OPERATOR_STARTSWITH, 2 );
        supportedOperators.put( OPERATOR_ENDSWITH, 3 );
    }

    /**
     * Constructor sets up the internal state necessary to convert an
     * Expression into a proper filter expression.
     */
    public MetadataExpressionVisitor()
    {
        componentStack = new Stack<FilterComponent>();
    }

    /**
     * Create a new MetadataExpressionVisitor with the provided field mapping.
     *
     * @param fieldMappings
     *            A map from source field name to a FieldMapper object.
     */
    public MetadataExpressionVisitor(Map<String, FieldMapper> fieldMappings)
    {
        this();
        this.fieldMappings = fieldMappings;
    }

    /**
     * Sets the base filter component of this visitor. Filter results will be
     * added to this component rather than creating a new one. This component
     * becomes the root component of the returned Filter.
     *
     * @param baseComponent
     *            A FilterComponent object.
     */
    public void setBaseFilterComponent(FilterComponent baseComponent)
    {
        // A null base is ignored. A non-null base becomes the root, since getFilter takes the
        // first stack element.
        if( baseComponent != null )
        {
            componentStack.add( baseComponent );
        }
    }

    /**
     * Get a GDO Filter which represents the Filter expression created by this
     * visitor.
     *
     * @return Filter A GDO Filter.
     */
    public Filter getFilter()
    {
        Filter filter = new Filter();
        // With an empty stack this throws NoSuchElementException. That happens when there is no
        // base component and no supported operator was visited.
        filter.setFilterComponent( componentStack.firstElement() );

        return filter;
    }

    /**
     * Convert the provided function in the expression into the equivalent GDO
     * filter and return it to the caller.
     *
     * @param function
     *            A function object.
     * @return Expression the rest of the expression tree.
     *
     * @see com.ralnoro.commons.expr.BaseVisitor
     */
    @Override
    public Expression visitFunction(Function function)
    {
        String name = function.getFunctionName();
        if( OPERATOR_AND.equalsIgnoreCase( name ) )
        {
            // Aggregation 0 joins children with AND, 1 with OR, matching the OR code used for
            // "in".
            parseLogicalFunction( function, 0 );
        }
        else if( OPERATOR_OR.equalsIgnoreCase( name ) )
        {
            parseLogicalFunction( function, 1 );
        }
        else if( OPERATOR_IN.equalsIgnoreCase( name ) )
        {
            parseInFunction( function, name );
        }
        else if( supportedOperators.containsKey( name ) )
        {
            parseArguments( function, name, supportedOperators.get( name ) );
        }
        else
        {
            // An unrecognised function adds nothing itself; only its arguments are visited.
            List<Expression> args = function.getArguments();
            for( Expression expr : args )
            {
                expr.accept( this );
            }
        }

        return function;
    }

    /**
     * Create a new FilterComponent and process the "In" expression contained in
     * the provided argument and then add to the current filter component. "In"
     * functions are resolved using 'OR' logic.
     *
     * @param function
     *            A function object.
     * @param name
     *            The name of the function.
     */
    private void parseInFunction(Function function, String name)
    {
        FilterComponent component = new FilterComponent();
        FilterComponent parentComponent = null;

        // The new group is attached under the current innermost component before being pushed, so
        // nested and/or calls build a matching tree.
        if( !componentStack.isEmpty() )
        {
            parentComponent = componentStack.lastElement();
            parentComponent.addComponent( component );
        }
        componentStack.add( component );

        // Since the values are all on the same property, we want to use "OR" to
        // join them.
        component.setAggregation( 1 );
        // Each listed value is matched for equality (operator 0).
        parseArguments( function, name, 0 );
        // The bottom element is never popped, so the root survives for getFilter even when this
        // group is the root.
        if( componentStack.size() > 1 )
        {
            componentStack.pop();
        }
    }

    /**
     * Create a new FilterComponent and process any child functions, add the
     * resulting component to the filter. The aggregator passed in is used to
     * set the operator for the new component.
     *
     * @param function
     *            A function object.
     * @param aggregator
     *            The filter aggregator to use.
     */
    private void parseLogicalFunction(Function function, int aggregator)
    {
        FilterComponent component = new FilterComponent();
        FilterComponent parentComponent = null;

        if( !componentStack.isEmpty() )
        {
            parentComponent = componentStack.lastElement();
            parentComponent.addComponent( component );
        }
        componentStack.add( component );

        component.setAggregation( aggregator );
        List<Expression> args = function.getArguments();

        for( Expression expr : args )
        {
            expr.accept( this );
        }

        if( componentStack.size() > 1 )
        {
            componentStack.pop();
        }
    }

    /**
     * Parse the function arguments and add to the current FilterComponent.
     *
     * @param function
     *            The original function.
     * @param name
     *            The name of the function.
     * @param operator
     *            The operator to use.
     *
     * @see com.ralnoro.services.information.FilterComponent
     */
    private void parseArguments(Function function, String name, int operator)
    {
        parseArguments( function, name, operator, null );
    }

    /**
     * Parse the function arguments and add to the current FilterComponent.
     *
     * @param function
     *            The original function.
     * @param name
     *            The name of the function.
     * @param operator
     *            The operator to use.
     * @param aggregator
     *            The filter aggregator to use.
     *
     * @see com.ralnoro.services.information.FilterComponent
     */
    private void parseArguments(Function function, String name, int operator, Integer aggregator)
    {
        // The first argument is the field key and the rest are values.
        List<Expression> args = function.getArguments();

        validateArgs( name, args );
        FilterComponent component;

        // With no base component and a top-level comparison, a new root component is created.
        if( componentStack.isEmpty() )
        {
            component = new FilterComponent();
            componentStack.add( component );
        }
        else
        {
            component = componentStack.lastElement();
        }

        // Only the four-argument form can set an aggregator. The three-argument overload always
        // passes null.
        if( aggregator != null )
        {
            component.setAggregation( aggregator );
        }

        String key = decodeString( args.get( 0 ).toString() );
        int index = 0;
        // Use a set to remove duplicate values.
        Set<String> values = new LinkedHashSet<String>( args.size() - 1 );
        for( Expression arg : args )
        {
            if( index++ == 0 )
            {
                continue;
            }

            String value = decodeString( arg.toString() );
            values.add( value );
        }

        for( String value : values )
        {
            FieldMapper mapper = ( fieldMappings == null ? null : fieldMappings.get( key ) );
            if( mapper == null )
            {
                addAttributeFilter( key, operator, value, component );
            }
            else
            {
                // A mapper of any other type adds no filter for the value.
                if( mapper instanceof AttributeMapper )
                {
                    AttributeMapper am = (AttributeMapper) mapper;
                    String fieldName = am.getAttributeName();
                    FilterComponent attrComponent = addAttributeFilter( fieldName, operator, value, component );
                    if( am.getAlternateAttributeNames() != null )
                    {
                        // With alternates, the primary attribute's component becomes an OR group
                        // holding the alternates. The value then matches either name, for example
                        // createDate or MetadataCreated.
                        attrComponent.setAggregation( 1 );
                        for( String attr : am.getAlternateAttributeNames() )
                        {
                            addAttributeFilter( attr, operator, value, attrComponent );
                        }
                    }
                }
            }
        }
    }

    /**
     * Add a new Filter Component for an attribute.
     *
     * @param fieldName
     *            An attribute key.
     * @param operator
     *            An int representing the operator.
     * @param value
     *            A value for the filter.
     * @param container
     *            The component which will hold this filter.
     * @return The Filter Component which was created.
     */
    private FilterComponent addAttributeFilter(String fieldName, int operator, String value, FilterComponent container)
    {
        // The GDO Filter expects well-formed xml. The rep query expects & to be
        // encoded.
        value = XMLUtil.normalize( value );

        FilterComponent subComponent = new FilterComponent();
        subComponent.setFilter( fieldName, operator, value );
        container.addComponent( subComponent );

        return subComponent;
    }

    /**
     * @param name
     *            The name of the function.
     * @param args
     *            The function arguments.
     * @throws IllegalArgumentException
     */
    private void validateArgs(String name, List<Expression> args)
    {
        // At least a key and one value are required. "ne" takes exactly one value.
        if( args == null || args.size() <= 1 )
        {
            throw new IllegalArgumentException( "Invalid argument list.  Arguments must be provided for the " + name + " function." );
        }

        if( OPERATOR_NE.equalsIgnoreCase( name ) && args.size() != 2 )
        {
            throw new IllegalArgumentException( "Invalid argument list.  The " + "\"ne\"" + " function only supports two arguments." );
        }
    }

    /**
     * Decodes a string to remove any quote marks that may be present in the
     * string.
     *
     * @param s
     *            A string.
     * @return The decoded string.
     */
    private String decodeString(String s)
    {
        // Only a single quote at both ends is removed. A value quoted on one side is kept
        // unchanged.
        if( s == null || s.length() == 0 )
        {
            return s;
        }

        // Strip off any quote marks.
        if( s.length() > 1 && s.charAt( 0 ) == '\'' && s.charAt( s.length() - 1 ) == '\'' )
        {
            s = s.substring( 1, s.length() - 1 );
        }

        return s;
    }

}
