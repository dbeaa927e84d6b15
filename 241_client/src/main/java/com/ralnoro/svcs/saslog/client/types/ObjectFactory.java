/*
 * Builds the JAXB binding objects for the SAS log service's XML messages. Each no-argument create
 * method returns a fresh, empty bean that the binding runtime or callers then fill in. Each
 * one-argument overload wraps a given value in a JAXBElement tagged with one of the QName
 * constants, so the value can be marshalled as a named global element. The @XmlElementDecl on each
 * overload and its QName constant both name the same element in the SCHEMA_URL namespace, which
 * the package-level schema annotation also uses. The class holds no state beyond these constants.
 */
package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * The registry annotation lets a JAXB context built on this package find the element declarations
 * below.
 */
@XmlRegistry
@SASScope
public class ObjectFactory
{
   private static final String SCHEMA_URL = "http://www.ralnoro.com/xml/schema/sas-svcs/saslog-9.3";

   private static final QName LOG_LISTING_DELETE_REQUEST_QNAME = new QName(SCHEMA_URL, "LogListingDeleteRequest");
   private static final QName LOG_LINE_QNAME = new QName(SCHEMA_URL, "LogLine");
   private static final QName SAS_LOG_EXCEPTION_QNAME = new QName(SCHEMA_URL, "SASLogException");
   private static final QName PERSISTENCE_EXCEPTION_QNAME = new QName(SCHEMA_URL, "PersistenceException");
   private static final QName TASK_LINE_ITEM_LIST_QNAME = new QName(SCHEMA_URL, "TaskLineItemList");
   private static final QName TASK_ID_QNAME = new QName(SCHEMA_URL, "TaskID");
   private static final QName LOG_LINE_ITEM_LIST_QNAME = new QName(SCHEMA_URL, "LogLineItemList");
   private static final QName READ_SAS_LOG_LISTING_QNAME = new QName(SCHEMA_URL, "ReadSASLogListing");
   private static final QName TASK_LOG_LINE_ITEM_LIST_QNAME = new QName(SCHEMA_URL, "TaskLogLineItemList");
   /**
    * Used only by createLogListSegment(LogListSegment); its local part is LogListSegment.
    */
   private static final QName TASK_LOG_LIST_SEGMENT_QNAME = new QName(SCHEMA_URL, "LogListSegment");
   private static final QName SAS_LOG_SUMMARY_QNAME = new QName(SCHEMA_URL, "SASLogSummary");
   private static final QName LINE_ITEM_LIST_QNAME = new QName(SCHEMA_URL, "LineItemList");

   public ObjectFactory() {}

   /**
    * Like the other no-argument factories, this returns a new instance on every call, never a
    * shared one.
    */
   public LineItemList createLineItemList()
   {
      return new LineItemList();
   }

   public ExceptionType createExceptionType()
   {
      return new ExceptionType();
   }

   public LogListingDeleteRequest createLogListingDeleteRequest()
   {
      return new LogListingDeleteRequest();
   }

   public TaskLogLineItemList createTaskLogLineItemList()
   {
      return new TaskLogLineItemList();
   }

   public LogListSegment createLogListSegment()
   {
      return new LogListSegment();
   }

   public LineTypesType createLineTypesType()
   {
      return new LineTypesType();
   }

   public TaskLogLineItem createTaskLogLineItem()
   {
      return new TaskLogLineItem();
   }

   public ReadSASLogListing createReadSASLogListing()
   {
      return new ReadSASLogListing();
   }

   public LogLineItemList createLogLineItemList()
   {
      return new LogLineItemList();
   }

   public SASLogLineItemList createSASLogLineItemList()
   {
      return new SASLogLineItemList();
   }

   public TaskLineItem createTaskLineItem()
   {
      return new TaskLineItem();
   }

   public LogLineItem createLogLineItem()
   {
      return new LogLineItem();
   }

   public SASLogSummary createSASLogSummary()
   {
      return new SASLogSummary();
   }

   public TaskLineItemList createTaskLineItemList()
   {
      return new TaskLineItemList();
   }

   public LinesType createLinesType()
   {
      return new LinesType();
   }

   public LineItem createLineItem()
   {
      return new LineItem();
   }

   public CarriageControlsType createCarriageControlsType()
   {
      return new CarriageControlsType();
   }

   /**
    * The wrapper overloads pass null as the scope, which makes each one a global element; the
    * value is stored as given, with no null check here.
    */
   @XmlElementDecl(namespace = SCHEMA_URL, name = "LogListingDeleteRequest")
   public JAXBElement<LogListingDeleteRequest> createLogListingDeleteRequest(LogListingDeleteRequest value)
   {
      return new JAXBElement<LogListingDeleteRequest>(LOG_LISTING_DELETE_REQUEST_QNAME, LogListingDeleteRequest.class, null, value);
   }

   /**
    * LogLine and TaskID are plain String elements, so their wrappers are the only place the
    * element name is attached to the text.
    */
   @XmlElementDecl(namespace = SCHEMA_URL, name = "LogLine")
   public JAXBElement<String> createLogLine(String value)
   {
      return new JAXBElement<String>(LOG_LINE_QNAME, String.class, null, value);
   }

   /**
    * SASLogException and PersistenceException both carry ExceptionType content, so choosing this
    * method or createPersistenceException sets the QName, and that QName is all that tells the two
    * faults apart in the XML.
    */
   @XmlElementDecl(namespace = SCHEMA_URL, name = "SASLogException")
   public JAXBElement<ExceptionType> createSASLogException(ExceptionType value)
   {
      return new JAXBElement<ExceptionType>(SAS_LOG_EXCEPTION_QNAME, ExceptionType.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "PersistenceException")
   public JAXBElement<ExceptionType> createPersistenceException(ExceptionType value)
   {
      return new JAXBElement<ExceptionType>(PERSISTENCE_EXCEPTION_QNAME, ExceptionType.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "TaskLineItemList")
   public JAXBElement<TaskLineItemList> createTaskLineItemList(TaskLineItemList value)
   {
      return new JAXBElement<TaskLineItemList>(TASK_LINE_ITEM_LIST_QNAME, TaskLineItemList.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "TaskID")
   public JAXBElement<String> createTaskID(String value)
   {
      return new JAXBElement<String>(TASK_ID_QNAME, String.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "LogLineItemList")
   public JAXBElement<LogLineItemList> createLogLineItemList(LogLineItemList value)
   {
      return new JAXBElement<LogLineItemList>(LOG_LINE_ITEM_LIST_QNAME, LogLineItemList.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "ReadSASLogListing")
   public JAXBElement<ReadSASLogListing> createReadSASLogListing(ReadSASLogListing value)
   {
      return new JAXBElement<ReadSASLogListing>(READ_SAS_LOG_LISTING_QNAME, ReadSASLogListing.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "TaskLogLineItemList")
   public JAXBElement<TaskLogLineItemList> createTaskLogLineItemList(TaskLogLineItemList value)
   {
      return new JAXBElement<TaskLogLineItemList>(TASK_LOG_LINE_ITEM_LIST_QNAME, TaskLogLineItemList.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "LogListSegment")
   public JAXBElement<LogListSegment> createLogListSegment(LogListSegment value)
   {
      return new JAXBElement<LogListSegment>(TASK_LOG_LIST_SEGMENT_QNAME, LogListSegment.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "SASLogSummary")
   public JAXBElement<SASLogSummary> createSASLogSummary(SASLogSummary value)
   {
      return new JAXBElement<SASLogSummary>(SAS_LOG_SUMMARY_QNAME, SASLogSummary.class, null, value);
   }

   @XmlElementDecl(namespace = SCHEMA_URL, name = "LineItemList")
   public JAXBElement<LineItemList> createLineItemList(LineItemList value)
   {
      return new JAXBElement<LineItemList>(LINE_ITEM_LIST_QNAME, LineItemList.class, null, value);
   }
}
