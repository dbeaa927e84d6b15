/*
 * Fills the template context for a SAS procedure: the code generator, the SasProcDto, rendered
 * input and output table references, and a rendered WHERE predicate. All rendering is delegated to
 * the SasProcUtil passed as the first extra argument, so callers must supply it there.
 */
package com.ralnoro.svcs.common.query.generation.sas.proc;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.SasProcDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.LinkedHashMap;
import java.util.Map;

class SasProcContextHelper implements ContextHelperInterface {
    public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {
        // Throws if parms is empty or its first element is not a SasProcUtil.
        SasProcUtil sasProcUtil = (SasProcUtil)parms[0];
        
        templateContext.put("cg", codeGenerator);
        
        // The action DTO must be a SasProcDto with non-null input and output table lists, since
        // their sizes are read below.
        SasProcDto sasProcDto = (SasProcDto)codeGenWrapper.getActionDto();
        templateContext.put("sasProcDto", sasProcDto);
        
        String inLibrefAndTable = "";
        String outLibrefAndTable = "";
        // A table reference is rendered only when exactly one table is listed; zero or several
        // tables leave an empty string. For example, two input tables give "".
        if (sasProcDto.getInputTables().size() == 1) {
            inLibrefAndTable = sasProcUtil.getInLibrefAndSingleTable(sasProcDto);
        }
        if (sasProcDto.getOutputTables().size() == 1) {
            outLibrefAndTable = sasProcUtil.getOutLibrefAndSingleTable(sasProcDto);
        }
        
        templateContext.put("inLibrefAndTable", inLibrefAndTable);
        templateContext.put("outLibrefAndTable", outLibrefAndTable);
        
        String sasWhere = "";
        // Without a WHERE predicate the template still receives "sasWhere" as an empty string, so
        // the key is always present.
        if (sasProcDto.getSasWhere() != null) {
            Map<DataSourceDtoInterface, String> tableMap = new LinkedHashMap<DataSourceDtoInterface, String>();
            // HACK filling in unused data source object to avoid render exception for no table 
            DataSourceDtoInterface fakeDataSource = new TableDto();
            tableMap.put(fakeDataSource, "");
                
            sasWhere = sasProcUtil.renderPredicate(tableMap, sasProcDto.getSasWhere());
        } 
        templateContext.put("sasWhere", sasWhere);
    }

}
