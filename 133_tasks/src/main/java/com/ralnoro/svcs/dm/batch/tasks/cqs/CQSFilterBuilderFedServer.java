/*
 * Makes date operands into constant expressions built from the formatted date string, with 4 as
 * the builder's second argument.
 */
package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;

public class CQSFilterBuilderFedServer extends CQSFilterBuilder {

    @Override
    protected Object generateDateOperand(String formattedString) {
        return new ConstantExpressionDto.Builder(formattedString, 4)
                .build();
    }

}
