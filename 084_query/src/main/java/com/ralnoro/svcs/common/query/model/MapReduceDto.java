/*
 * Carries the parameters of one map-reduce job: file names for input and output data and metadata,
 * the DS2 program files for the job and for its map and reduce steps, map and reduce retry limits,
 * a delimiter setting, an overwrite setting, locale and a job name. Callers either fill the nested
 * Builder through chained setters and call build(), which copies the builder's fields into a new
 * instance, or create an empty instance and use the setters, as serializers do. Jackson tags its
 * JSON with "objectType" and ignores unknown properties.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement public class MapReduceDto extends BaseDto implements ActionDtoInterface
{
 
  private static final long
    serialVersionUID = 1L;
  private String
    inputDataFullFileName,
    inputMetaDataFullFileName,
    outputDataFullFileName,
    outputMetaDataFullFileName,
    ds2FullFileName,
    reduceDs2FullFileName,
    mapDs2FullFileName,
    delimiterConfigParm,
    overwriteOutput,
    language,
    country,
    jobName;
  /**
   * Retry limits stay 0 when never set, because Java starts int fields at 0.
   */
  private int
    maxReduceAttempts,
    maxMapAttempts;

  /**
   * The builder's fields mirror the DTO's; each setter stores its argument and returns this so
   * calls chain, and the last call made for a field is the one that counts.
   */
  public static class Builder {

    private String
      inputDataFullFileName,
      inputMetaDataFullFileName,
      outputDataFullFileName,
      outputMetaDataFullFileName,
      ds2FullFileName,
      reduceDs2FullFileName,
      mapDs2FullFileName,
      delimiterConfigParm,
      overwriteOutput,
      language,
      country,
      jobName;
    private int
      maxReduceAttempts,
      maxMapAttempts;


    /**
     * Builder constructor
     * @param listOfObjects - objects to add; lists and arrays are walked recursively
     */
    public Builder(Object... listOfObjects)
    {
      // With no arguments the varargs array is empty and the loop does nothing.
      for( Object obj : listOfObjects){
        addObject(obj);
      } 
    }

    public Builder add(Object obj){
      addObject(obj);
      return this;
    }
    
    @SuppressWarnings("unchecked")
    private void addObject(Object obj){
      // A list is walked element by element, and a list inside it is walked by the same method
      // again, so List.of(a, List.of(b)) visits a and then b.
      if(obj instanceof List<?>){
        List<Object> objList = (List<Object>)obj;
        for(Object item : objList){
          addObject(item);
        }
      }else if(obj != null && obj.getClass().isArray()){
          // The null check comes before getClass so a null element does not throw; an object array
          // is then walked like a list.
          Object[] objects = (Object[])obj; 
          for(Object one : objects)addObject(one);
      }
    }
    
    public Builder jobName(String jobName)
    {
      this.jobName = jobName;
      return this;
    }

    public Builder inputDataFullFileName(String inputDataFullFileName)
    {
      this.inputDataFullFileName = inputDataFullFileName;
      return this;
    }

    public Builder inputMetaDataFullFileName(String inputMetaDataFullFileName)
    {
      this.inputMetaDataFullFileName = inputMetaDataFullFileName;
      return this;
    }

    public Builder outputDataFullFileName(String outputDataFullFileName)
    {
      this.outputDataFullFileName = outputDataFullFileName;
      return this;
    }

    public Builder outputMetaDataFullFileName(String outputMetaDataFullFileName)
    {
      this.outputMetaDataFullFileName = outputMetaDataFullFileName;
      return this;
    }

    public Builder ds2FullFileName(String ds2FullFileName)
    {
      this.ds2FullFileName = ds2FullFileName;
      return this;
    }

    public Builder reduceDs2FullFileName(String reduceDs2FullFileName)
    {
      this.reduceDs2FullFileName = reduceDs2FullFileName;
      return this;
    }

    public Builder maxReduceAttempts(int maxReduceAttempts)
    {
      this.maxReduceAttempts = maxReduceAttempts;
      return this;
    }

    public Builder mapDs2FullFileName(String mapDs2FullFileName)
    {
      this.mapDs2FullFileName = mapDs2FullFileName;
      return this;
    }

    public Builder maxMapAttempts(int maxMapAttempts)
    {
      this.maxMapAttempts = maxMapAttempts;
      return this;
    }

    public Builder delimiterConfigParm(String delimiterConfigParm)
    {
      this.delimiterConfigParm = delimiterConfigParm;
      return this;
    }

    public Builder overwriteOutput(String overwriteOutput)
    {
      this.overwriteOutput = overwriteOutput;
      return this;
    }

    public Builder language(String language)
    {
      this.language = language;
      return this;
    }

    public Builder country(String country)
    {
      this.country = country;
      return this;
    }

    /**
     * Each call makes a new DTO, so one builder can produce several instances, and later changes
     * to the builder do not reach DTOs already built.
     */
    public MapReduceDto build()
    {
      return new MapReduceDto(this);
    }
  }
  
  /**
   * No-argument constructor for frameworks such as JAXB and Jackson that create the object first
   * and then call the setters; every String field starts null and both ints start at 0.
   */
  public MapReduceDto(){ }
  
  /**
   * Fields are copied by plain assignment; Strings are immutable and the ints are copied by value,
   * so the new DTO does not share any changeable state with the builder.
   */
  public MapReduceDto(Builder builder) {
      inputMetaDataFullFileName = builder.inputMetaDataFullFileName;
      outputDataFullFileName    = builder.outputDataFullFileName;
      outputMetaDataFullFileName  = builder.outputMetaDataFullFileName;
      ds2FullFileName       = builder.ds2FullFileName;
      reduceDs2FullFileName   = builder.reduceDs2FullFileName;
      maxReduceAttempts     = builder.maxMapAttempts;
      mapDs2FullFileName      = builder.mapDs2FullFileName;
      maxMapAttempts        = builder.maxMapAttempts; 
      delimiterConfigParm     = builder.delimiterConfigParm;
      overwriteOutput       = builder.overwriteOutput;
      language              = builder.language;
      country               = builder.country;
      inputDataFullFileName   = builder.inputDataFullFileName;
      // This runs after the earlier assignment to the same field, so maxReduceAttempts ends up
      // holding the builder's maxReduceAttempts value; moving or removing this line changes what
      // the DTO holds.
      maxReduceAttempts     = builder.maxReduceAttempts;
      jobName               = builder.jobName;
  }

  public String getInputMetaDataFullFileName()
  {
    return inputMetaDataFullFileName;
  }

  public void setInputMetaDataFullFileName(String inputMetaDataFullFileName)
  {
    this.inputMetaDataFullFileName = inputMetaDataFullFileName;
  }

  public String getOutputDataFullFileName()
  {
    return outputDataFullFileName;
  }

  public void setOutputDataFullFileName(String outputDataFullFileName)
  {
    this.outputDataFullFileName = outputDataFullFileName;
  }

  public String getOutputMetaDataFullFileName()
  {
    return outputMetaDataFullFileName;
  }

  public void setOutputMetaDataFullFileName(String outputMetaDataFullFileName)
  {
    this.outputMetaDataFullFileName = outputMetaDataFullFileName;
  }

  public String getDs2FullFileName()
  {
    return ds2FullFileName;
  }

  public void setDs2FullFileName(String ds2FullFileName)
  {
    this.ds2FullFileName = ds2FullFileName;
  }

  public String getReduceDs2FullFileName()
  {
    return reduceDs2FullFileName;
  }

  public void setReduceDs2FullFileName(String reduceDs2FullFileName)
  {
    this.reduceDs2FullFileName = reduceDs2FullFileName;
  }

  public int getMaxReduceAttempts()
  {
    return maxReduceAttempts;
  }

  public void setMaxReduceAttempts(int maxReduceAttempts)
  {
    this.maxReduceAttempts = maxReduceAttempts;
  }

  public String getMapDs2FullFileName()
  {
    return mapDs2FullFileName;
  }

  public void setMapDs2FullFileName(String mapDs2FullFileName)
  {
    this.mapDs2FullFileName = mapDs2FullFileName;
  }

  public int getMaxMapAttempts()
  {
    return maxMapAttempts;
  }

  public void setMaxMapAttempts(int maxMapAttempts)
  {
    this.maxMapAttempts = maxMapAttempts;
  }

  public String getDelimiterConfigParm()
  {
    return delimiterConfigParm;
  }

  public void setDelimiterConfigParm(String delimiterConfigParm)
  {
    this.delimiterConfigParm = delimiterConfigParm;
  }

  /**
   * The overwrite setting is stored as text, not a boolean, and returned exactly as given; nothing
   * here checks its value.
   */
  public String getOverwriteOutput()
  {
    return overwriteOutput;
  }

  public void setOverwriteOutput(String overwriteOutput)
  {
    this.overwriteOutput = overwriteOutput;
  }

  public String getLanguage()
  {
    return language;
  }

  public void setLanguage(String language)
  {
    this.language = language;
  }

  public String getCountry()
  {
    return country;
  }

  public void setCountry(String country)
  {
    this.country = country;
  }

  public String getJobName()
  {
    return jobName;
  }

  public void setJobName(String jobName)
  {
    this.jobName = jobName;
  }

  public String getInputDataFullFileName()
  {
    return inputDataFullFileName;
  }

  public void setInputDataFullFileName(String inputDataFullFileName)
  {
    this.inputDataFullFileName = inputDataFullFileName;
  }
}
