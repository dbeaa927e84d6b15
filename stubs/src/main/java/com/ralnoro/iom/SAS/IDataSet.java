/*
 * Stand-in for the IOM data set that a database connection's query gives.
 */
package com.ralnoro.iom.SAS;

public interface IDataSet extends org.omg.CORBA.Object
{
}
