package com.ralnoro.svcs.dm.profile.model.job;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB scans this registry to learn the model classes and to create instances while unmarshalling.
 * Every public create method must return a new, empty instance.
 */
@XmlRegistry
@SuppressWarnings("all")
public class ObjectFactory {

    /**
     * Each method returns a fresh object with no shared state. Callers fill it through setters or
     * through its live lists.
     */
    public FieldsType createFieldsType() {
        return new FieldsType();
    }

    /**
     * Returns a new Dmprofilenote.
     */
    public Dmprofilenote createDmprofilenote() {
        return new Dmprofilenote();
    }

    
    /**
     * Returns a new RowsType.
     */
    public RowsType createRowsType() {
        return new RowsType();
    }

    
    /**
     * Returns a new BrulesType.
     */
    public BrulesType createBrulesType() {
        return new BrulesType();
    }

    

    /**
     * Create an instance of {@link ReportType }
     * 
     */
    public ReportType createReportType() {
        return new ReportType();
    }

    /**
     * Create an instance of {@link Field }
     * 
     */
    public Field createField() {
        return new Field();
    }

    /**
     * Create an instance of {@link Rawtables }
     * 
     */
    public Rawtables createRawtables() {
        return new Rawtables();
    }

    /**
     * Create an instance of {@link Last }
     * 
     */
    public Last createLast() {
        return new Last();
    }

    /**
     * Create an instance of {@link RowType }
     * 
     */
    public RowType createRowType() {
        return new RowType();
    }

    /**
     * Create an instance of {@link Value }
     * 
     */
    public Value createValue() {
        return new Value();
    }

    /**
     * Create an instance of {@link R }
     * 
     */
    public R createR() {
        return new R();
    }

    /**
     * Create an instance of {@link Notes }
     * 
     */
    public Notes createNotes() {
        return new Notes();
    }

    /**
     * Create an instance of {@link Dbtable }
     * 
     */
    public Dbtable createDbtable() {
        return new Dbtable();
    }

    /**
     * Create an instance of {@link Dmprofilefreq }
     * 
     */
    public Dmprofilefreq createDmprofilefreq() {
        return new Dmprofilefreq();
    }

    /**
     * Create an instance of {@link OutputsType }
     * 
     */
    public OutputsType createOutputsType() {
        return new OutputsType();
    }

    /**
     * Create an instance of {@link V }
     * 
     */
    public V createV() {
        return new V();
    }

    /**
     * Create an instance of {@link F }
     * 
     */
    public F createF() {
        return new F();
    }

    /**
     * Create an instance of {@link Basicinfo }
     * 
     */
    public Basicinfo createBasicinfo() {
        return new Basicinfo();
    }

    /**
     * Create an instance of {@link Options }
     * 
     */
    public Options createOptions() {
        return new Options();
    }

  
    /**
     * Returns a new Datasources.
     */
    public Datasources createDatasources() {
        return new Datasources();
    }

  
    /**
     * Returns a new Note. Its required attributes are all still null.
     */
    public Note createNote() {
        return new Note();
    }

    /**
     * Create an instance of {@link Rawtable }
     * 
     */
    public Rawtable createRawtable() {
        return new Rawtable();
    }

    /**
     * Create an instance of {@link Cmetric }
     * 
     */
    public Cmetric createCmetric() {
        return new Cmetric();
    }

    /**
     * Create an instance of {@link MetricsType }
     * 
     */
    public MetricsType createMetricsType() {
        return new MetricsType();
    }

    /**
     * Create an instance of {@link Option }
     * 
     */
    public Option createOption() {
        return new Option();
    }

    /**
     * Create an instance of {@link OutliersType }
     * 
     */
    public OutliersType createOutliersType() {
        return new OutliersType();
    }

    /**
     * Returns a new Brule.
     */
    public Brule createBrule() {
        return new Brule();
    }

    /**
     * Create an instance of {@link Tables }
     * 
     */
    public Tables createTables() {
        return new Tables();
    }

    /**
     * Create an instance of {@link IdentitiesType }
     * 
     */
    public IdentitiesType createIdentitiesType() {
        return new IdentitiesType();
    }

    /**
     * Create an instance of {@link SimpleFieldsType }
     * 
     */
    public SimpleFieldsType createSimpleFieldsType() {
        return new SimpleFieldsType();
    }

    
    /**
     * Returns a new Datasource.
     */
    public Datasource createDatasource() {
        return new Datasource();
    }

  
    /**
     * Returns a new Dmprofilejob.
     */
    public Dmprofilejob createDmprofilejob() {
        return new Dmprofilejob();
    }

    /**
     * Create an instance of {@link Dmprofiletable }
     * 
     */
    public Dmprofiletable createDmprofiletable() {
        return new Dmprofiletable();
    }

    /**
     * Create an instance of {@link Identity }
     * 
     */
    public Identity createIdentity() {
        return new Identity();
    }

    /**
     * Create an instance of {@link Dmprofilereport }
     * 
     */
    public Dmprofilereport createDmprofilereport() {
        return new Dmprofilereport();
    }

    /**
     * Create an instance of {@link CmetricsType }
     * 
     */
    public CmetricsType createCmetricsType() {
        return new CmetricsType();
    }

    /**
     * Create an instance of {@link First }
     * 
     */
    public First createFirst() {
        return new First();
    }

    /**
     * Create an instance of {@link Metric }
     * 
     */
    public Metric createMetric() {
        return new Metric();
    }

    /**
     * Create an instance of {@link Textfile }
     * 
     */
    public Textfile createTextfile() {
        return new Textfile();
    }

    /**
     * Create an instance of {@link Dmprofilepattern }
     * 
     */
    public Dmprofilepattern createDmprofilepattern() {
        return new Dmprofilepattern();
    }

    /**
     * Create an instance of {@link Table }
     * 
     */
    public Table createTable() {
        return new Table();
    }

}
