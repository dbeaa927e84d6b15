/*
 * Carries connection settings (host, port, user, password, package path, properties, CAS library
 * and table) together with a dialect string, and pairs them with a nested communication DTO
 * generated from that dialect. The nine-argument constructor and the Builder's constructor both
 * look at the dialect, create a Lua, Python or SAS platform communication DTO, name it with a
 * "gen:" prefix and stamp it with a connection type. The outer object copies that connection type
 * into its own field. setConnectionType later pushes any new value back down into the nested DTO.
 * Jackson and JAXB both serialize it, with the concrete type written in the objectType property.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Jackson writes and reads the logical type name in an objectType property and ignores unknown
 * JSON fields. The XmlSeeAlso list lets JAXB bind the communication DTO subclasses that may sit in
 * dialectCommDto.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso({LuaCommunicationDto.class, PythonCommunicationDto.class, SasPlatformCommunicationDto.class, WorkspaceCommunicationDto.class})
public class DialectFacetsDto extends BaseDto implements CommunicationDtoInterface, DialectSelectionInterface {
	private static final long serialVersionUID = 1L;

	private String host;
	private String port;
	private String user;
	private String password;
	private String dialect;
	private String packagePath;
	// Free-form per-dialect settings; neither the constructors nor the setters shown here inspect
	// its entries.
	private Properties dialectProperties;
	private String casLibrary;
	private String table;

	// Neither constructor takes it as an argument; it is copied from dialectCommDto during
	// construction, or set through setConnectionType.
	private String connectionType;

	// Nested communication DTO chosen from the dialect; null after the no-arg constructor, or when
	// the dialect matched none of the four branches.
	private CommunicationDtoInterface dialectCommDto;

	// Its fields mirror the outer class except connectionType, which the built object derives from
	// dialectCommDto.
	public static class Builder extends _Builder<DialectFacetsDto, Builder> {
		private String host;
		private String port;
		private String user;
		private String password;
		private String dialect;
		private String packagePath;
		private String table;
		private String casLibrary;
		private Properties dialectProperties;
		private CommunicationDtoInterface dialectCommDto;

		/**
		 * dialect must be non-null because equals and endsWith are called on it. Lua and Python
		 * need an exact match, while the SAS branches use endsWith, so "x_sas_cas" also selects
		 * the CAS branch and its DTO gets the plain "sas_cas" dialect. Any other value leaves
		 * dialectCommDto null unless dialectCommDto() is called later.
		 */
		public Builder(String host, String port, String user, String password, String dialect, String packagePath,
				Properties dialectProperties, String table, String casLibrary) {
			super();
			this.host = host;
			this.port = port;
			this.user = user;
			this.password = password;
			this.dialect = dialect;
			this.packagePath = packagePath;
			this.dialectProperties = dialectProperties;
			this.table = table;
			this.casLibrary = casLibrary;
			if (dialect.equals(DIALECT_LUA)) {
				LuaCommunicationDto luaGenCommDto = new LuaCommunicationDto();
				// The generated name is "gen:" + the runtime class name + "-" + the DTO's own
				// default name. For example,
				// "gen:com.ralnoro.svcs.common.query.model.DialectFacetsDto$Builder-" followed by that
				// default name.
				luaGenCommDto.setName("gen:"+this.getClass().getName()+"-"+luaGenCommDto.getName());
				luaGenCommDto.setConnectionType(DIALECT_LUA);
				this.dialectCommDto = luaGenCommDto;
			} else if (dialect.equals(DIALECT_PYTHON)) {
				PythonCommunicationDto pythonGenCommDto = new PythonCommunicationDto();
				pythonGenCommDto.setName("gen:"+this.getClass().getName()+"-"+pythonGenCommDto.getName());
				pythonGenCommDto.setConnectionType(DIALECT_PYTHON);
				this.dialectCommDto = pythonGenCommDto;
			} else if (dialect.endsWith(DIALECT_SAS_CAS)) {
				// Both SAS branches create a SasPlatformCommunicationDto held through its
				// WorkspaceCommunicationDto type. They set its dialect as well as its connection
				// type, which the Lua and Python branches don't do.
				WorkspaceCommunicationDto workGenCommDto = new SasPlatformCommunicationDto();
				workGenCommDto.setName("gen:"+this.getClass().getName()+"-"+workGenCommDto.getName());
				workGenCommDto.setDialect(DIALECT_SAS_CAS);
				workGenCommDto.setConnectionType(DIALECT_SAS_CAS);
				this.dialectCommDto = workGenCommDto;
			} else if (dialect.endsWith(DIALECT_SAS_LASR)) {
				WorkspaceCommunicationDto workGenCommDto = new SasPlatformCommunicationDto();
				workGenCommDto.setName("gen:"+this.getClass().getName()+"-"+workGenCommDto.getName());
				workGenCommDto.setDialect(DIALECT_SAS_LASR);
				workGenCommDto.setConnectionType(DIALECT_SAS_LASR);
				this.dialectCommDto = workGenCommDto;
			}
		};

		@Override
		public DialectFacetsDto build() {
			return new DialectFacetsDto(this);
		}

		public Builder host (String host) {
			this.host = host;
			return this;
		}

		public Builder port (String port) {
			this.port = port;
			return this;
		}

		public Builder user (String user) {
			this.user = user;
			return this;
		}

		public Builder password (String password) {
			this.password = password;
			return this;
		}

		public Builder dialectProperties (Properties dialectProperties) {
			this.dialectProperties = dialectProperties;
			return this;
		}

		/**
		 * Only stores the string; the communication DTO generated in the constructor is not
		 * replaced, so pair a later dialect change with dialectCommDto() if the two must agree.
		 */
		public Builder dialect (String dialect) {
			this.dialect = dialect;
			return this;
		}

		public Builder packagePath (String packagePath) {
			this.packagePath = packagePath;
			return this;
		}

		/**
		 * Replaces the generated DTO; the built object copies its connection type, so passing null
		 * leaves connectionType null.
		 */
		public Builder dialectCommDto (CommunicationDtoInterface dialectCommDto) {
			this.dialectCommDto = dialectCommDto;
			return this;
		}

		public Builder table (String table) {
			this.table = table;
			return this;
		}

		public Builder casLibrary (String casLibrary) {
			this.casLibrary = casLibrary;
			return this;
		}

	}

	public DialectFacetsDto() {

	}

	// Same dialect-to-DTO mapping as the Builder constructor, and dialect must again be non-null.
	// The generated name embeds this object's runtime class instead of the Builder's. casLibrary
	// comes before table in this argument list, while the Builder takes table first.
	public DialectFacetsDto(String host, String port, String user, String password, String dialect, String packagePath,
			Properties dialectProperties, String casLibrary, String table) {
		super();
		this.host = host;
		this.port = port;
		setPassword(password);
		this.user = user;
		this.dialect = dialect;
		this.packagePath = packagePath;
		this.dialectProperties = dialectProperties;
		if (dialect.equals(DIALECT_LUA)) {
			LuaCommunicationDto luaGenCommDto = new LuaCommunicationDto();
			luaGenCommDto.setName("gen:"+this.getClass().getName()+"-"+luaGenCommDto.getName());
			luaGenCommDto.setConnectionType(DIALECT_LUA);
			this.dialectCommDto = luaGenCommDto;
		} else if (dialect.equals(DIALECT_PYTHON)) {
			PythonCommunicationDto pythonGenCommDto = new PythonCommunicationDto();
			pythonGenCommDto.setName("gen:"+this.getClass().getName()+"-"+pythonGenCommDto.getName());
			pythonGenCommDto.setConnectionType(DIALECT_PYTHON);
			this.dialectCommDto = pythonGenCommDto;
		} else if (dialect.endsWith(DIALECT_SAS_CAS)) {
			WorkspaceCommunicationDto workGenCommDto = new SasPlatformCommunicationDto();
			workGenCommDto.setName("gen:"+this.getClass().getName()+"-"+workGenCommDto.getName());
			workGenCommDto.setDialect(DIALECT_SAS_CAS);
			workGenCommDto.setConnectionType(DIALECT_SAS_CAS);
			this.dialectCommDto = workGenCommDto;
		} else if (dialect.endsWith(DIALECT_SAS_LASR)) {
			WorkspaceCommunicationDto workGenCommDto = new SasPlatformCommunicationDto();
			workGenCommDto.setName("gen:"+this.getClass().getName()+"-"+workGenCommDto.getName());
			workGenCommDto.setDialect(DIALECT_SAS_LASR);
			workGenCommDto.setConnectionType(DIALECT_SAS_LASR);
			this.dialectCommDto = workGenCommDto;
		}
		this.casLibrary = casLibrary;
		this.table = table;
		// connectionType is copied from the generated DTO. It stays null when the
		// dialect matched no branch.
		if (dialectCommDto != null){
			this.connectionType = dialectCommDto.getConnectionType();
		}
	}

	// connectionType is copied from the builder's communication DTO. It stays null when that
	// DTO is null.
	public DialectFacetsDto(Builder builder) {
		super();
		this.host = builder.host;
		this.port = builder.port;
		this.user = builder.user;
		this.password = builder.password;
		this.dialect = builder.dialect;
		this.packagePath = builder.packagePath;
		this.dialectProperties = builder.dialectProperties;
		this.casLibrary = builder.casLibrary;
		this.table = builder.table;
		this.dialectCommDto = builder.dialectCommDto;
		if (dialectCommDto != null){
			this.connectionType = dialectCommDto.getConnectionType();
		}
	}

	public static final String DIALECT_LUA = "lua";
	public static final String DIALECT_PYTHON = "python";
	public static final String DIALECT_SAS_CAS = "sas_cas";
	public static final String DIALECT_SAS_LASR = "sas_lasr";

	// Each connection-type value equals the matching dialect string, so a generated DTO's
	// connection type reads the same as its dialect, for example "python".
	public static final String CONNECTION_TYPE_LUA = "lua";
	public static final String CONNECTION_TYPE_PYTHON = "python";
	public static final String CONNECTION_TYPE_SAS_CAS = "sas_cas";
	public static final String CONNECTION_TYPE_SAS_LASR = "sas_lasr";

	@Override
	public String getConnectionType() {
		return this.connectionType;
	}

	// Keeps the outer field and the nested DTO in step; when dialectCommDto is null only the outer
	// field changes.
	@Override
	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
		if (dialectCommDto != null) {
			dialectCommDto.setConnectionType(connectionType);
		}
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getDialect() {
		return dialect;
	}

	@Override
	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

	// Builds a fresh array on each call, in the order Lua, Python, SAS CAS, SAS LASR, so a caller
	// editing it does not change later results.
	@Override
	public String[] getPredefinedDialects() {
		return new String[] { DIALECT_LUA, DIALECT_PYTHON, DIALECT_SAS_CAS, DIALECT_SAS_LASR };
	}

	public String getPackagePath() {
		return packagePath;
	}

	public void setPackagePath(String packagePath) {
		this.packagePath = packagePath;
	}

	public Properties getDialectProperties() {
		return dialectProperties;
	}

	public void setDialectProperties(Properties dialectProperties) {
		this.dialectProperties = dialectProperties;
	}

	public CommunicationDtoInterface getDialectCommDto() {
		return this.dialectCommDto;
	}

	// Only swaps the nested DTO; connectionType keeps its old value until setConnectionType is
	// called, which then also writes into the new DTO.
	public void setDialectCommDto(CommunicationDtoInterface dialectCommDto) {
		this.dialectCommDto = dialectCommDto;
	}

	public String getCasLibrary() {
		return casLibrary;
	}

	public void setCasLibrary(String casLibrary) {
		this.casLibrary = casLibrary;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

}
