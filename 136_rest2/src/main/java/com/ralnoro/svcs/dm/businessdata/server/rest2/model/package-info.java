/**
 * Every Date property in this package is converted to and from XML through DateAdapter.
 */
@XmlJavaTypeAdapter(value = DateAdapter.class, type = Date.class)
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import com.ralnoro.dm.common.rest.adapter.DateAdapter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
