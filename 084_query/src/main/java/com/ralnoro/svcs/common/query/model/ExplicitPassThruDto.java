/*
 * Describes an explicit pass-through action as a data object that Jackson and JAXB can serialize:
 * a target DBMS name, connection options, and lists of statements and data selections. Both the
 * no-arg constructor and the Builder start from dbms "hadoop", empty Properties and empty lists.
 * None of these is null unless a setter or builder method sets null. The built object takes the
 * builder's Properties and lists as they are.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class ExplicitPassThruDto extends BaseDto implements ActionDtoInterface {
    private static final long serialVersionUID = 1L;
    /**
     * Default DBMS name used by both construction paths.
     */
    private static final String HADOOP = "hadoop";

    public static class Builder extends _Builder<ExplicitPassThruDto, Builder> {
        private String dbms=HADOOP;
        private Properties connectionOptions = new Properties();
        private List<StatementDto> statements = new ArrayList<StatementDto>();
        private List<DataSelectionDto> dataSelectionDtos = new ArrayList<DataSelectionDto>();

        @Override
        public ExplicitPassThruDto build() {
            return new ExplicitPassThruDto(this);
        }

        public Builder dbms(String dbms) {
            this.dbms = dbms;
            return this;
        }

        /**
         * Replaces the whole option set, so call it before connectionOption; options put earlier
         * are lost with the old Properties object.
         */
        public Builder connectionOptions(Properties connectionOptions) {
            this.connectionOptions = connectionOptions;
            return this;
        }

        /**
         * Adds to the current Properties; as a Hashtable, Properties rejects a null key or value
         * with NullPointerException.
         */
        public Builder connectionOption(String key, String value) {
            connectionOptions.put(key, value);
            return this;
        }

        /**
         * Replaces the list; later addStatement calls append to the list passed here, so that list
         * must accept adds.
         */
        public Builder statements(List<StatementDto> statements) {
            this.statements = statements;
            return this;
        }

        public Builder addStatement(StatementDto statement) {
            this.statements.add(statement);
            return this;
        }

        /**
         * Same replace rule as statements; addDataSelectionDto then appends to the list given
         * here.
         */
        public Builder dataSelectionDtos(List<DataSelectionDto> dataSelectionDtos) {
            this.dataSelectionDtos = dataSelectionDtos;
            return this;
        }

        public Builder addDataSelectionDto(DataSelectionDto dataSelectionDto) {
            this.dataSelectionDtos.add(dataSelectionDto);
            return this;
        }
    }

    /**
     * Mirrors the builder defaults, so a DTO read without these properties still has dbms "hadoop"
     * and empty collections.
     */
    public ExplicitPassThruDto() {
        dbms = HADOOP;
        connectionOptions = new Properties();
        statements = new ArrayList<StatementDto>();
        dataSelectionDtos = new ArrayList<DataSelectionDto>();
    }

    public ExplicitPassThruDto (Builder builder) {
        super(builder);
        dbms = builder.dbms;
        connectionOptions = builder.connectionOptions;
        statements = builder.statements;
        dataSelectionDtos = builder.dataSelectionDtos;
    }

    private String dbms;
    @XmlElement(required = false, name = "dbms")
    public String getDbms() { return dbms; }
    public void setDbms(String dbms) { this.dbms = dbms; }

    private Properties connectionOptions;
    public Properties getConnectionOptions() { return connectionOptions; }
    public void setConnectionOptions(Properties connectionOptions) { this.connectionOptions = connectionOptions; }

    private List<StatementDto> statements;
    /**
     * Without a wrapper, each statement is written as a repeated statements element.
     */
    @XmlElement(required = false, name = "statements")
    public List<StatementDto> getStatements() { return statements; }
    public void setStatements(List<StatementDto> statements) { this.statements = statements; }

    private List<DataSelectionDto> dataSelectionDtos;
    @XmlElement(required = false, name = "dataSelectionDtos")
    public List<DataSelectionDto> getDataSelectionDtos() { return dataSelectionDtos; }
    public void setDataSelectionDtos(List<DataSelectionDto> dataSelectionDtos) { this.dataSelectionDtos = dataSelectionDtos; }
}
