/*
 * A rendering dialect whose behavior comes entirely from properties set after construction.
 * Dialect selection compares the name a communication dto asks for with this dialect's name,
 * ignoring case. Quoting wraps only identifiers that are not plain names. The template prefix is
 * either set outright or derived from the default prefix and the name. The getters hand back the
 * stored arrays and lists themselves, so whoever sets them shares them with every caller.
 */
package com.ralnoro.svcs.common.query.generation.generators;

import com.ralnoro.svcs.common.query.generation.RenderingDialect;
import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.DialectSelectionInterface;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;

import java.util.List;
import java.util.regex.Pattern;

/**
 * A rendering dialect configured by its properties. It handles a communication dto that selects it
 * by name; it quotes an identifier that is not a plain name, doubling the quote character inside it.
 * Its templates are under the prefix, which defaults to the default prefix followed by its name.
 */
public class RenderingDialectImpl implements RenderingDialect {

    /**
     * A plain name starts with a letter or underscore and goes on with letters, digits or
     * underscores; matches() tests the whole identifier, so order_id passes while 2col and first
     * name do not.
     */
    private static final Pattern PLAIN_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private String name;
    private String prefix;
    private String defaultPrefix = "";
    /**
     * The two quotes may differ: with openQuote [ and closeQuote ] the identifier a]b becomes
     * [a]]b], since only the close quote is doubled.
     */
    private String openQuote = "\"";
    private String closeQuote = "\"";
    /**
     * Empty arrays, not null, so a dialect that sets nothing supports no sorting or grouping
     * reference types.
     */
    private String[] supportedSortingReferenceTypes = new String[0];
    private String[] supportedGroupingReferenceTypes = new String[0];
    private String functionsLocation;
    private List<FunctionMetadataDto> functions;
    private List<CategoryMetadataDto> functionCategories;
    private List<DataTypeMetadataDto> functionDataTypes;

    @Override
    public boolean canHandle(CommunicationDtoInterface communicationDto) {
        // False for a dto that cannot name a dialect and for a dialect without a name;
        // equalsIgnoreCase also gives false when the dto names no dialect.
        return (communicationDto instanceof DialectSelectionInterface) && (getName() != null)
                && getName().equalsIgnoreCase(((DialectSelectionInterface) communicationDto).getDialect());
    }

    @Override
    public boolean isQuotingRequired(String identifier) {
        // Null is passed through unquoted, and * stays bare so it keeps its meaning of all
        // columns.
        return (identifier != null) && !identifier.equals("*") && !PLAIN_NAME.matcher(identifier).matches();
    }

    @Override
    public String getQuotedIdentifier(String identifier) {
        if (!isQuotingRequired(identifier)) {
            return identifier;
        }
        // With the default double quote, the identifier my"col is rendered as "my""col".
        return openQuote + identifier.replace(closeQuote, closeQuote + closeQuote) + closeQuote;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPrefix() {
        // An explicit prefix wins; otherwise defaultPrefix templates/ and name mydialect give
        // templates/mydialect/, and with the empty default prefix just mydialect/.
        return (prefix == null) ? getDefaultPrefix() + getName() + "/" : prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String getDefaultPrefix() {
        return defaultPrefix;
    }

    public void setDefaultPrefix(String defaultPrefix) {
        this.defaultPrefix = defaultPrefix;
    }

    public String getOpenQuote() {
        return openQuote;
    }

    public void setOpenQuote(String openQuote) {
        this.openQuote = openQuote;
    }

    public String getCloseQuote() {
        return closeQuote;
    }

    public void setCloseQuote(String closeQuote) {
        this.closeQuote = closeQuote;
    }

    @Override
    public String[] getSupportedSortingReferenceTypes() {
        return supportedSortingReferenceTypes;
    }

    public void setSupportedSortingReferenceTypes(String[] supportedSortingReferenceTypes) {
        this.supportedSortingReferenceTypes = supportedSortingReferenceTypes;
    }

    @Override
    public String[] getSupportedGroupingReferenceTypes() {
        return supportedGroupingReferenceTypes;
    }

    public void setSupportedGroupingReferenceTypes(String[] supportedGroupingReferenceTypes) {
        this.supportedGroupingReferenceTypes = supportedGroupingReferenceTypes;
    }

    @Override
    public String getFunctionsLocation() {
        return functionsLocation;
    }

    @Override
    public void setFunctionsLocation(String functionsLocation) {
        this.functionsLocation = functionsLocation;
    }

    @Override
    public List<FunctionMetadataDto> getFunctions() {
        return functions;
    }

    @Override
    public void setFunctions(List<FunctionMetadataDto> functions) {
        this.functions = functions;
    }

    @Override
    public List<CategoryMetadataDto> getFunctionCategories() {
        return functionCategories;
    }

    @Override
    public void setFunctionCategories(List<CategoryMetadataDto> functionCategories) {
        this.functionCategories = functionCategories;
    }

    @Override
    public List<DataTypeMetadataDto> getFunctionDataTypes() {
        return functionDataTypes;
    }

    @Override
    public void setFunctionDataTypes(List<DataTypeMetadataDto> functionDataTypes) {
        this.functionDataTypes = functionDataTypes;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + name + "]";
    }
}
