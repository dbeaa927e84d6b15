/*
 * Serves as the abstract base for metadata objects such as catalogs, schemas, librefs, tables,
 * columns and function descriptions, adding a description and an id to what BaseDto holds. Jackson
 * writes and reads the concrete type through an "objectType" property and the @JsonSubTypes list,
 * so JSON carrying "objectType":"TableDto" is read as a TableDto when the declared type is
 * MetadataDto. Subclass builders extend _Builder to get the description and id setters, and the
 * builder constructor copies those two values after passing the builder to BaseDto.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes(value =
{ @JsonSubTypes.Type(value = CatalogDto.class, name = "CatalogDto"), 
  @JsonSubTypes.Type(value = ColumnDto.class, name = "ColumnDto"),
  @JsonSubTypes.Type(value = OMRColumnDto.class, name = "OMRColumnDto"),
  @JsonSubTypes.Type(value = FunctionMetadataDto.class, name = "FunctionMetadataDto"), 
  @JsonSubTypes.Type(value = FunctionMetadataListDto.class, name = "FunctionMetadataListDto"),
  @JsonSubTypes.Type(value = CategoryMetadataDto.class, name = "CategoryMetadataDto"),
  @JsonSubTypes.Type(value = DataTypeMetadataDto.class, name = "DataTypeMetadataDto"),
  @JsonSubTypes.Type(value = FunctionParameterDto.class, name = "FunctionParameterDto"),
  @JsonSubTypes.Type(value = OMRServerContextDto.class,  name = "OMRServerContextDto"),
  @JsonSubTypes.Type(value = SasEPDto.class, name = "SasEPDto"),
  @JsonSubTypes.Type(value = SchemaDto.class, name = "SchemaDto"),
  @JsonSubTypes.Type(value = PigSchemaDto.class, name = "PigSchemaDto"),
  @JsonSubTypes.Type(value = SasLibrefDto.class, name = "SasLibrefDto"),
  @JsonSubTypes.Type(value = HadoopLibrefDto.class, name = "HadoopLibrefDto"),
  @JsonSubTypes.Type(value = OMRLibraryDto.class, name = "OMRLibraryDto"),  
  @JsonSubTypes.Type(value = SasiolaLibrefDto.class, name = "SasiolaLibrefDto"), 
  @JsonSubTypes.Type(value = TableDto.class, name = "TableDto"), 
  @JsonSubTypes.Type(value = OMRTableDto.class, name = "OMRTableDto"), 
  @JsonSubTypes.Type(value = PigTableDto.class, name = "PigTableDto")})  
@XmlJavaTypeAdapter(value = AnyTypeAdapter.class)
@JsonIgnoreProperties(ignoreUnknown=true)
public abstract class MetadataDto extends BaseDto
{
  /**
   * Id for Serialization/de-serialization
   */
  private static final long serialVersionUID = 1L;

  // Binds the generic builder to SchemaDto as the built type and to itself as the type that
  // chained setters return.
  public static abstract class Builder extends MetadataDto._Builder<SchemaDto, Builder>
  { };
  
  // WHAT is the DTO type a concrete builder builds and HOW is that builder's own type, so
  // description() and id() return the subclass builder and a chain can go on to subclass setters;
  // the unchecked casts hold only when each concrete builder names itself as HOW.
  protected static abstract class _Builder<WHAT extends MetadataDto, HOW extends _Builder<?,?>> extends BaseDto._Builder<WHAT, HOW>
  { 
    
    /* Description of an object */
    protected String description;
    
    /* ID of an object */
    protected String id;
    
    /**
     * Set the description of the object
     * @param description to set
     * @return generic builder
     */
    @SuppressWarnings("unchecked")
    public HOW description(String description) {
      this.description = description;
      return (HOW) this;
    }
    
    /**
     * Set the ID of the object
     * @param id to set
     * @return generic builder
     */
    @SuppressWarnings("unchecked")
    public HOW id(String id) {
      this.id = id;
      return (HOW) this;
    }
    
  }
  
  /* Description of an object */
  private String description;
  
  /* ID of an object */
  private String id;
  
  public MetadataDto(){ }
  
  public MetadataDto(_Builder<?, ?> builder) {
    // BaseDto's constructor reads the same builder first, and then the two fields declared here
    // are copied from it.
    super(builder);
    description       = builder.description;
    id                = builder.id;
  }

  
  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getId() {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }
}
