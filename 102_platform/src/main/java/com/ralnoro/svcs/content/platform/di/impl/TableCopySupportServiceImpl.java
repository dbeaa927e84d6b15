/*
 * Decides on and performs copies of objects tagged "Table" by handing each CopyNode and
 * CopyOperation straight to the CopyDAO bean named "tableCopyDAO". isCopyAllowed and copyObject
 * are independent calls that never invoke each other here. Any check-before-copy order therefore
 * lies with the caller or the DAO. Results and ContentExceptions pass through unchanged.
 */
package com.ralnoro.svcs.content.platform.di.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Implementation of the CopySupportService SPI for tables.
 * <p>
 * The DAO is injected by Spring based on the names of the DAOs.
 */
@Service
@Publishable
@Content(objectTypes = "Table")
@PreAuthorize("isAuthenticated()")
public class TableCopySupportServiceImpl implements CopySupportService {
  /**
   * Set through setDAO by Spring and required by both methods. The qualifier selects the
   * table-specific copy DAO among several CopyDAO beans.
   */
  private CopyDAO dao;

  @Autowired
  public void setDAO(@Qualifier("tableCopyDAO") CopyDAO dao) {
    this.dao = dao;
  }

  @Override
  public boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException {
    return dao.isCopyAllowed(node, operation);
  }

  @Override
  public CopyResult copyObject(CopyNode node, CopyOperation operation) throws ContentException {
    return dao.copyObject(node, operation);
  }
}
