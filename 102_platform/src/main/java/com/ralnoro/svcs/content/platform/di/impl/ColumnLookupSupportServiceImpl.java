package com.ralnoro.svcs.content.platform.di.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.LookupDAO;
import com.ralnoro.svcs.content.lookup.spi.LookupSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Implementation of the <code>LookupSupportService</code> SPI for resolving IDs
 * for columns. Delegates to a LookupDAO for the actual service work.
 * <p>
 * The DAO is injected by Spring based on the names of the DAOs. We'll find it
 * by name via "columnLookupDAO"
 */
@Service
@Publishable
@Content(objectTypes = "Column")
@PreAuthorize("isAuthenticated()")
public class ColumnLookupSupportServiceImpl implements LookupSupportService {
  /**
   * Set once by Spring through setDAO. A hand-built instance keeps it null until the setter is
   * called, and findObject would then fail.
   */
  private LookupDAO dao;

  /**
   * The qualifier picks the bean named "columnLookupDAO". If no bean has that name, the required
   * injection fails when the context starts.
   */
  @Autowired
  public void setDAO(@Qualifier("columnLookupDAO") LookupDAO dao) {
    this.dao = dao;
  }

  @Override
  public ContentObjectDescriptor findObject(ObjectIdentity objectIdentity) {
    // No checks are made here, so null input and unknown identities are handled, or rejected, by
    // the DAO.
    return dao.findObject(objectIdentity);
  }
}
