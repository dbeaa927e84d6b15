/*
 * Builds and carries function metadata through a two-level builder. The generic _Builder gathers
 * values with methods that return the concrete builder type HOW, so chained calls stay typed in
 * subclasses. Its build() hands the values to the FunctionMetadataDto constructor, which copies
 * them through the setters; Builder fixes the type parameters to FunctionMetadataDto and itself.
 * Lists are assigned, not copied, so the DTO shares them with the builder, and the builder never
 * fills example.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * Represents metadata for a function: its parameters, categories,
 * return data types, help URI and template.
 *
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class FunctionMetadataDto extends MetadataDto {

    private static final long serialVersionUID = 0x2L;

    public static class Builder extends _Builder <FunctionMetadataDto, Builder> {
        public Builder(String name) { super(name); }
        public Builder(String name, String...categoryIds) {
            super(name, categoryIds);
        }
    }

    /**
     * WHAT is the product type and HOW the builder type; the unchecked casts of this to HOW hold
     * as long as each subclass passes itself as HOW, as Builder does.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static class _Builder<WHAT extends MetadataDto, HOW extends _Builder<?, ?>> extends MetadataDto._Builder<WHAT, HOW> {
        private List<FunctionParameterDto> parameters;
        private List<String> categorys;
        private List<String> returnDataTypes;
        private String helpUri;
        private String template;

        public _Builder(String name) {
            this.name = name;
        }

        // Creates the category list even when categoryIds is null or empty, so this path never
        // leaves categories null, unlike the one-argument constructor.
        public _Builder(String name, String... categoryIds) {
            this(name);
            categorys = new ArrayList<String>();
            if (categoryIds != null)
                for (String categoryId : categoryIds)
                    categorys.add(categoryId);
        }

        public HOW helpUri(String helpUri) {
            this.helpUri = helpUri;
            return (HOW) this;
        }

        public HOW template(String template) {
            this.template = template;
            return (HOW) this;
        }

        // Replaces any parameters set earlier rather than appending: a second call with two
        // parameters leaves exactly those two. A call with no arguments leaves an empty list, not
        // null.
        public HOW parameters(FunctionParameterDto...params) {
            if (this.parameters == null)
                this.parameters = new ArrayList<FunctionParameterDto>();
            else
                this.parameters.clear();
            for (FunctionParameterDto param : params)
                this.parameters.add(param);
            return (HOW) this;
        }

        // Same replace rule as parameters, so it also clears categories given to the constructor.
        public HOW categories(String... params) {
            if (this.categorys == null)
                this.categorys = new ArrayList<String>();
            else
            	this.categorys.clear();
            for (String param : params)
            	this.categorys.add(param);
            return (HOW) this;
        }

        // Same replace rule; a later call discards data types given before.
        public HOW returnDataTypes(String... params) {
            if (this.returnDataTypes == null)
                this.returnDataTypes = new ArrayList<String>();
            else this.returnDataTypes.clear();
            for (String param : params)
                this.returnDataTypes.add(param);
            return (HOW)this;
        }

        // Always creates a FunctionMetadataDto and casts it to WHAT, so a subclass using another
        // WHAT has to override build().
        @Override
        public WHAT build() {
            return (WHAT) new FunctionMetadataDto((_Builder<?, ?>) this);
        }
    }

    public FunctionMetadataDto() { /* Empty FunctionMetadataDto */
    }

    /**
     * Values the builder never set arrive as null.
     */
    public FunctionMetadataDto(_Builder<?, ?> builder) {
        setName(builder.name);
        setParameters(builder.parameters);
        setHelpUri(builder.helpUri);
        setTemplate(builder.template);
        setCategories(builder.categorys);
        setReturnDataTypes(builder.returnDataTypes);
    }

    private List<FunctionParameterDto> parameters;
    @XmlElementWrapper(name = "parameters")
    @XmlElement(required = false, name = "parameter")
    public List<FunctionParameterDto> getParameters() { return parameters; }
    public void setParameters(List<FunctionParameterDto> parameters) { this.parameters = parameters; }

    private List<String> categories;
    /**
     * The XML wrapper is named categorys, unlike the Java property, with one category element per
     * entry.
     */
    @XmlElementWrapper(name = "categorys")
    @XmlElement(required = false, name = "category")
    public List<String> getCategories() { return categories; }
    public void setCategories(List<String> categories) { this.categories = categories; }

    private List<String> returnDataTypes;
    @XmlElementWrapper(name = "returnDataTypes")
    @XmlElement(required = false, name = "dataType")
    public List<String> getReturnDataTypes() { return returnDataTypes; }
    public void setReturnDataTypes(List<String> returnDataTypes) { this.returnDataTypes = returnDataTypes; }

    private String helpUri;
    public String getHelpUri() { return helpUri; }
    public void setHelpUri(String helpUri) { this.helpUri = helpUri; }

    private String template;
    public String getTemplate() { return template; }
    public void setTemplate(String template) { this.template = template; }

    private String example;
    public String getExample() { return example; }
    public void setExample(String example) { this.example = example; }
}
