/*
 * Holds the settings of one work unit for transport as JSON or XML, and offers a fluent Builder to
 * assemble it. Callers either pass typed parts to the Builder constructor or add(), where each
 * part is routed by its runtime type to one slot, or call the named builder methods; build() then
 * copies every slot into a new WorkUnitDto. Header, footer and document properties are stored
 * through setters inherited from DocumentDto, while the rest are plain fields with getters and
 * setters. Lists are handed over by reference, so the builder and the built object share them.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.PredicateDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/** A transport object for dataSelection of work units
*/
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso({ OMRTableDto.class, DocumentDto.class, PigTableDto.class, HadoopLibrefDto.class, SasiolaLibrefDto.class,
		OMRLibraryDto.class, SasLibrefDto.class})
@XmlRootElement
public class WorkUnitDto extends DocumentDto {
	private static final long serialVersionUID = 1L;
	// Of these constants, this class itself uses only MERGE, in Builder.merge().
	public static final String procSQL = "procSQL";
	public static final String pig = "pig";
	public static final String LasrLoad  = "ddLasrLoad";
	public static final String DISCOVER_EP  = "DISCOVER_EP";
	public static final String MERGE = "merge";
	
	private TableDto outTable;
	private JobSettingsDto jobSettings;
	private HadoopLibrefDto hadoopLibref;
	private SasiolaLibrefDto sasiolaLibref;
	// Built instances get a non-null, possibly empty list here, because the Builder creates it in
	// its constructor; the no-argument constructor leaves it null.
	private List<LasrActionDto> lasrActionDtos;
	// The Builder creates this list when its field is declared, so built instances always receive
	// a list; the no-argument constructor leaves it null.
	private List<SasLibrefDto> librefDtos;
	private CreateDto createDto;
	private IndexActionDto indexActionDto;
	private ClientCodeDto clientCodeDto;
	private String discoverEP;
	private HpDs2Dto hpDs2Dto;
	private ProcDataSetsDto procDataSetsDto;
	private ProcMetalibDto procMetalibDto;
	private ExplicitPassThruDto explicitPassThruDto;
  private String ddLasrLoad;
	private DQDto dq;
	// Primitive flag, so it is false whenever epPrePing is never set.
	private boolean epPrePing;
	private String merge;
	// Stays null unless ifDoGroup was called at least once on the builder, or setDoGroups supplies
	// a list.
	private List<IfDoGroupDto> doGroups;
	private SasProcDto sasProcDto;
	// Stays null unless Builder.altKeepItems was called, even with no arguments, or
	// setAltKeepItems supplies a list.
	private List<DataItemDto> altKeepItems;
	
	
	private DataSelectionDto dataSelectionDto;
    // Not copied from the Builder, so it is only filled by setWorkUnitContext or when
    // deserialized.
    private String workUnitContext;

	/**
	 * For use as a fluent interface builder/factory for this class
	 */
	public static class Builder {
		/**
		 * Builder slots mirror the DTO fields, plus header, footer and properties, which are
		 * applied through inherited setters at build time.
		 */
		private DataSelectionDto dataSelectionDto;
		private TableDto outTable;
		private JobSettingsDto jobSettings;
		private HadoopLibrefDto hadoopLibref;
		private SasiolaLibrefDto sasiolaLibref;
		private List<LasrActionDto> lasrActionDtos;
		/**
		 * Created eagerly so addLibref and addObject can append without a null check.
		 */
		private List<SasLibrefDto> librefDtos = new ArrayList<>();
		private CreateDto createDto;
		private IndexActionDto indexActionDto;
		private ClientCodeDto clientCodeDto;
		private String documentHeader;
		private String documentFooter;
		private LinkedHashMap<String, String> documentProperties;
		private String discoverEP;
		private HpDs2Dto hpDs2Dto;
		private ProcDataSetsDto procDataSetsDto;
		private ProcMetalibDto procMetalibDto;
		private ExplicitPassThruDto explicitPassThruDto;
    private String ddLasrLoad;
		private DQDto dq;
		private boolean epPrePing;
		private String merge;
		private SasProcDto sasProcDto;
		private List<DataItemDto> altKeepItems;
    private List<IfDoGroupDto> doGroups;
		
		/**
		 * Creates the LASR action list before routing the arguments, because addObject appends
		 * LasrActionDto arguments to it. With no arguments, the builder starts empty apart from
		 * the two lists.
		 */
		public Builder(Object ... objects){
           this.lasrActionDtos = new ArrayList<>();
           for(Object o : objects){
         	 this.addObject(o);
           }
		}
		
		/**
		 * Uses the same type-based routing as the constructor, for parts added after construction.
		 */
		public  Builder add(Object o){
         	 this.addObject(o);
         	return this;
       }
		public Builder epPrePing(boolean epPrePing){
			this.epPrePing = epPrePing;
			return this;
		}
		
		public Builder dataSelection(DataSelectionDto dataSelection) {
			this.dataSelectionDto = dataSelection;
			return this;
		}
		
		public Builder outTable(TableDto table) {
			this.outTable = table;
			return this;
		}
		
		public Builder jobSettings(JobSettingsDto jobSettings) {
			this.jobSettings = jobSettings;
			return this;
		}

		
	    public Builder hadoopLibref(HadoopLibrefDto hadoopLibref) {
			this.hadoopLibref = hadoopLibref;
			return this;
		}
		
	    public Builder sasiolaLibref(SasiolaLibrefDto sasiolaLibref) {
			this.sasiolaLibref = sasiolaLibref;
			return this;
		}
	    public Builder addLibref(SasLibrefDto libref){
	    	this.librefDtos.add(libref);
	    	return this;
	    }
		public Builder create(CreateDto createDto) {
			this.createDto = createDto;
			return this;
		}
		
		public Builder index(IndexActionDto indexActionDto) {
			this.indexActionDto = indexActionDto;
			return this;
		}	
		
		public Builder clientCode(ClientCodeDto clientCodeDto) {
			this.clientCodeDto = clientCodeDto;
			return this;
		}
		public Builder header(String header) {
			this.documentHeader = header;
			return this;
		}
		public Builder documentProperties(LinkedHashMap<String, String> documentProperties) {
			this.documentProperties = documentProperties;
			return this;
		}
		public Builder footer(String footer){
			this.documentFooter = footer;
			return this;
		}
		public Builder discoverEP(String discoverEP){
			this.discoverEP = discoverEP;
			return this;
		}
		public Builder hpDs2Dto(HpDs2Dto hpDs2Dto) {
			this.hpDs2Dto = hpDs2Dto;
			return this;
		}
		public Builder procDataSetsDto(ProcDataSetsDto procDataSetsDto){
			this.procDataSetsDto = procDataSetsDto;
			return this;
		}
		public Builder procMetalibDto(ProcMetalibDto procMetalibDto){
			this.procMetalibDto = procMetalibDto;
			return this;
		}
		public Builder explicitPassThruDto(ExplicitPassThruDto explicitPassThruDto){
			this.explicitPassThruDto = explicitPassThruDto;
			return this;
		}
		public Builder ddLasrLoad(String ddLasrLoad){
			this.ddLasrLoad = ddLasrLoad;
			return this;
		}
		
    	/**
    	 * Appends to the list, so repeated calls accumulate rather than replace.
    	 */
    	public Builder lasrActionDto(LasrActionDto lasrActionDto){
    	   this.lasrActionDtos.add(lasrActionDto);
    	   return this;
      }
      /**
       * Adds every element of the given list after any already present; a null list makes
       * ArrayList.addAll throw NullPointerException.
       */
      public Builder lasrActions(List<LasrActionDto> lasrActions){
     	    this.lasrActionDtos.addAll(lasrActions);
     	   return this;
      }
      /**
       * Builds the DQDto at once from locale and QKBPath, replacing any earlier one.
       */
      public Builder dq(String locale, String QKBPath){	  
			dq = new DQDto.Builder().locale(locale).QKBPath(QKBPath).build();

        	  return this;
		}
      
      /**
       * Takes no argument: it sets merge to the MERGE constant, so the only value the builder can
       * give is "merge"; without this call merge stays null.
       */
      public Builder merge(){
    	  merge = MERGE;
    	  return this;
      }
      
      /**
       * Each call appends one IfDoGroupDto pairing the condition with its expressions; the list is
       * created lazily on the first call.
       */
      public Builder ifDoGroup(PredicateDto doCondition, DataItemDto ...doExpressions ){
    	if (this.doGroups == null){
    		this.doGroups = new ArrayList<>();
    	}
    	  // Copies the varargs into a fresh list so the group does not hold the caller's array;
    	  // with no expressions the group gets an empty list.
    	  List<DataItemDto> ifDoExpressions = new ArrayList<>();
    	  for (DataItemDto DI : doExpressions){
    		  ifDoExpressions.add(DI);
    	  }
    	  IfDoGroupDto ifDoGroup = new IfDoGroupDto(doCondition, ifDoExpressions);
    	  this.doGroups.add(ifDoGroup);
    	  return this;
      }
      public Builder sasProc(SasProcDto sasProcDto){
    	  this.sasProcDto = sasProcDto;
    	  return this;
      }
      
      /**
       * Accepts mixed items. ExpressionDtoInterface instances are wrapped into a DataItemDto,
       * DataItemDto instances are added as they are, and anything else, null included, is skipped.
       * For example, altKeepItems(expr, item, "x") adds two entries.
       */
      public Builder altKeepItems(Object ...keepItems){
    	  if (this.altKeepItems == null){
    		  this.altKeepItems = new ArrayList<>();
    	  }
    	  for (Object keepItem : keepItems){
    		  // Checked before DataItemDto, so an object that is both would be wrapped rather than
    		  // added directly.
    		  if (keepItem instanceof ExpressionDtoInterface){
    			  DataItemDto di = new DataItemDto.Builder((ExpressionDtoInterface)keepItem).build();
    			  this.altKeepItems.add(di);
    		  }else if (keepItem instanceof DataItemDto){
    			  this.altKeepItems.add((DataItemDto)keepItem);
    		  }
    	  }
    	  return this;
      }
      
      /**
       * Routes each object by the first matching instanceof branch. Each single-valued slot is
       * overwritten by a later object of the same type, the two list slots accumulate, and objects
       * of any other type, including null, are ignored without error. Types such as TableDto,
       * CreateDto, IndexActionDto or SasProcDto have no branch here and need their named methods.
       */
      private void addObject(Object o){
      if(o instanceof JobSettingsDto){
    	  this.jobSettings = (JobSettingsDto)o;
      }else if (o instanceof HadoopLibrefDto){
    	  this.hadoopLibref= (HadoopLibrefDto)o;
      }else if (o instanceof SasiolaLibrefDto){
    	  this.sasiolaLibref=(SasiolaLibrefDto)o;
      }else if (o instanceof LasrActionDto){
    	  this.lasrActionDtos.add((LasrActionDto)o);
      }else if(o instanceof SasLibrefDto){
    	  this.librefDtos.add((SasLibrefDto)o);
      }else if (o instanceof HpDs2Dto){
    	  this.hpDs2Dto = (HpDs2Dto)o;
      }else if (o instanceof ProcDataSetsDto){
    	  this.procDataSetsDto = (ProcDataSetsDto)o;
      }else if (o instanceof ProcMetalibDto){
    	  this.procMetalibDto = (ProcMetalibDto)o;
      }else if (o instanceof ExplicitPassThruDto){
    	  this.explicitPassThruDto = (ExplicitPassThruDto)o;
      }else if (o instanceof DataSelectionDto){
    	  this.dataSelectionDto = (DataSelectionDto)o;
      }
      }
      
      /**
       * Each call makes a new WorkUnitDto, but lists that already exist are shared, so builder
       * calls made after build() still change those lists in the built object.
       */
      public WorkUnitDto build() {
			return new WorkUnitDto(this);
		}
		
	
		
	}
	
	// No-argument constructor, as JAXB needs for unmarshalling; fields declared here start null,
	// and epPrePing starts false.
	public WorkUnitDto() {
		super();
		
	}
	
	// Copies each builder slot by reference: the lists are not copied, and workUnitContext is not
	// taken from the builder.
	public WorkUnitDto(WorkUnitDto.Builder builder) {
		super();
		this.dataSelectionDto = builder.dataSelectionDto;
		this.outTable = builder.outTable;
		this.jobSettings = builder.jobSettings;
		this.hadoopLibref = builder.hadoopLibref;
		this.sasiolaLibref = builder.sasiolaLibref;
		this.lasrActionDtos = builder.lasrActionDtos;
		this.librefDtos = builder.librefDtos;
		this.createDto = builder.createDto;
		this.indexActionDto = builder.indexActionDto;
		this.clientCodeDto = builder.clientCodeDto;
		// Header, properties and footer are held by DocumentDto, so they go through its setters
		// rather than through fields of this class.
		this.setDocumentHeader(builder.documentHeader);
		this.setDocumentProperties(builder.documentProperties);
		this.setDocumentFooter(builder.documentFooter);
		this.discoverEP = builder.discoverEP;
		this.hpDs2Dto = builder.hpDs2Dto;
		this.procDataSetsDto = builder.procDataSetsDto;
		this.procMetalibDto = builder.procMetalibDto;
		this.explicitPassThruDto = builder.explicitPassThruDto;
		this.ddLasrLoad = builder.ddLasrLoad;
		this.dq = builder.dq;
		this.epPrePing = builder.epPrePing;
		this.merge = builder.merge;
		this.doGroups = builder.doGroups;
		this.sasProcDto = builder.sasProcDto;
		this.altKeepItems = builder.altKeepItems;
		
	}


	/**
	 * @return the outTable
	 */
	public TableDto getOutTable() {
		return outTable;
	}

	/**
	 * @param outDetailDto Object describing output specification the server should send back
	 */
	public void setOutTable(TableDto outDetailDto) {
		this.outTable = outDetailDto;
	}

	/**
	 * @return the jobSettings
	 */
	public JobSettingsDto getJobSettings() {
		return jobSettings;
	}

	/**
	 * @param jobSettings the jobSettings to set
	 */
	public void setJobSettings(JobSettingsDto jobSettings) {
		this.jobSettings = jobSettings;
	}



	/**
	 * @return the hadoopLibref
	 */
	public HadoopLibrefDto getHadoopLibref() {
		return hadoopLibref;
	}



	/**
	 * @param hadoopLibref the hadoopLibref to set
	 */
	public void setHadoopLibref(HadoopLibrefDto hadoopLibref) {
		this.hadoopLibref = hadoopLibref;
	}



	/**
	 * @return the sasiolaLibref
	 */
	public SasiolaLibrefDto getSasiolaLibref() {
		return sasiolaLibref;
	}



	/**
	 * @param sasiolaLibref the sasiolaLibref to set
	 */
	public void setSasiolaLibref(SasiolaLibrefDto sasiolaLibref) {
		this.sasiolaLibref = sasiolaLibref;
	}


	/**
	 * @return the lasrActionDtos
	 */
	@XmlElementWrapper(name = "lasrActionDtos")
	@XmlElement(required = false, name = "lasrActionDto")
	public List<LasrActionDto> getLasrActionDtos() {
		// For XML, the list is wrapped in a lasrActionDtos element with one lasrActionDto element
		// per entry.
		return lasrActionDtos;
	}

	/**
	 * @param lasrActionDtos the lasrActionDtos to set
	 */
	public void setLasrActionDtos(List<LasrActionDto> lasrActionDtos) {
		this.lasrActionDtos = lasrActionDtos;
	}




	/**
	 * @return the librefDtos
	 */
	@XmlElementWrapper(name = "librefDtos")
	@XmlElement(required = false, name = "librefDto")
	public List<SasLibrefDto> getLibrefDtos() {
		// For XML, the list is wrapped in a librefDtos element with one librefDto element per
		// entry.
		return librefDtos;
	}



	/**
	 * @param librefDtos the librefDtos to set
	 */
	public void setLibrefDtos(List<SasLibrefDto> librefDtos) {
		this.librefDtos = librefDtos;
	}



	/**
	 * @return the createDto
	 */
	public CreateDto getCreateDto() {
		return createDto;
	}



	/**
	 * @param createDto the createDto to set
	 */
	public void setCreateDto(CreateDto createDto) {
		this.createDto = createDto;
	}



	/**
	 * @return the indexActionDto
	 */
	public IndexActionDto getIndexActionDto() {
		return indexActionDto;
	}



	/**
	 * @param indexActionDto the indexActionDto to set
	 */
	public void setIndexActionDto(IndexActionDto indexActionDto) {
		this.indexActionDto = indexActionDto;
	}



	/**
	 * @return the clientCodeDto
	 */
	public ClientCodeDto getClientCodeDto() {
		return clientCodeDto;
	}



	/**
	 * @param clientCodeDto the clientCodeDto to set
	 */
	public void setClientCodeDto(ClientCodeDto clientCodeDto) {
		this.clientCodeDto = clientCodeDto;
	}



	/**
	 * @return the discoverEP
	 */
	public String getDiscoverEP() {
		return discoverEP;
	}

	/**
	 * @param discoverEP the discoverEP to set
	 */
	public void setDiscoverEP(String discoverEP) {
		this.discoverEP = discoverEP;
	}

	/**
	 * @return the hpDs2Dto
	 */
	public HpDs2Dto getHpDs2Dto() {
		return hpDs2Dto;
	}

	/**
	 * @param hpDs2Dto the hpDs2Dto to set
	 */
	public void setHpDs2Dto(HpDs2Dto hpDs2Dto) {
		this.hpDs2Dto = hpDs2Dto;
	}

	/**
	 * @return the procDataSetsDto
	 */
	public ProcDataSetsDto getProcDataSetsDto() {
		return procDataSetsDto;
	}

	/**
	 * @param procDataSetsDto the procDataSetsDto to set
	 */
	public void setProcDataSetsDto(ProcDataSetsDto procDataSetsDto) {
		this.procDataSetsDto = procDataSetsDto;
	}

	/**
	 * @return the procMetalibDto
	 */
	public ProcMetalibDto getProcMetalibDto() {
		return procMetalibDto;
	}

	/**
	 * @param procMetalibDto the procMetalibDto to set
	 */
	public void setProcMetalibDto(ProcMetalibDto procMetalibDto) {
		this.procMetalibDto = procMetalibDto;
	}

	/**
	 * @return the dataSelectionDto
	 */
	public DataSelectionDto getDataSelectionDto() {
		return dataSelectionDto;
	}

	/**
	 * @param dataSelectionDto the dataSelectionDto to set
	 */
	public void setDataSelectionDto(DataSelectionDto dataSelectionDto) {
		this.dataSelectionDto = dataSelectionDto;
	}

	/**
	 * @return the workUnitContext
	 */
	public String getWorkUnitContext() {
		return workUnitContext;
	}

	/**
	 * @param workUnitContext the workUnitContext to set
	 */
	public void setWorkUnitContext(String workUnitContext) {
		this.workUnitContext = workUnitContext;
	}

	/**
	 * @return the explicitPassThruDto
	 */
	public ExplicitPassThruDto getExplicitPassThruDto() {
		return explicitPassThruDto;
	}

	/**
	 * @param explicitPassThruDto the explicitPassThruDto to set
	 */
	public void setExplicitPassThruDto(ExplicitPassThruDto explicitPassThruDto) {
		this.explicitPassThruDto = explicitPassThruDto;
	}

	/**
	 * @return the ddLasrLoad
	 */
	public String getDdLasrLoad() {
		return ddLasrLoad;
	}

	/**
	 * @param ddLasrLoad the ddLasrLoad to set
	 */
	public void setDdLasrLoad(String ddLasrLoad) {
		this.ddLasrLoad = ddLasrLoad;
	}

	/**
	 * @return the dq
	 */
	public DQDto getDq() {
		return dq;
	}

	/**
	 * @param dq the dq to set
	 */
	public void setDq(DQDto dq) {
		this.dq = dq;
	}

	public void setEpPrePing(boolean epPrePing) {
		this.epPrePing = epPrePing;		
	}
	
	// Named get rather than is for a boolean; returns false when never set.
	public boolean getEpPrePing(){
		return this.epPrePing;
	}

	public String getMerge() {
		return merge;
	}

	// Unlike Builder.merge(), this setter accepts any string, including null.
	public void setMerge(String merge) {
		this.merge = merge;
	}

	/**
	 * @return the doGroups
	 */
	@XmlElementWrapper
	public List<IfDoGroupDto> getDoGroups() {
		// The XML wrapper element takes its default name from the property, since no name is
		// given.
		return doGroups;
	}

	/**
	 * @param doGroups the doGroups to set
	 */
	public void setDoGroups(List<IfDoGroupDto> doGroups) {
		this.doGroups = doGroups;
	}

	/**
	 * @return the sasProcDto
	 */
	public SasProcDto getSasProcDto() {
		return sasProcDto;
	}

	/**
	 * @param sasProcDto the sasProcDto to set
	 */
	public void setSasProcDto(SasProcDto sasProcDto) {
		this.sasProcDto = sasProcDto;
	}

	/**
	 * @return the altKeepItems
	 */
	@XmlElementWrapper
	public List<DataItemDto> getAltKeepItems() {
		// Entries added through Builder.altKeepItems are already DataItemDto objects, because
		// expressions are wrapped on the way in.
		return altKeepItems;
	}

	/**
	 * @param altKeepItems the altKeepItems to set
	 */
	public void setAltKeepItems(List<DataItemDto> altKeepItems) {
		this.altKeepItems = altKeepItems;
	}
}
