/*
 * Stand-in for the platform's preference editors (used by 208's console plug-in): the data of a
 * property's editor, made for a property prototype (its implementor's ClassIdentifier names the
 * class): the valid values (String or OMRGuiDefValidValueItem), their labels and the prompt text.
 */
package com.ralnoro.preferences.data;

import com.ralnoro.services.information.metadata.PrototypeInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.List;
import java.util.Locale;

public interface GuiDefDataInterface
{
    void init(PrototypeInterface prototype, UserContextInterface userContext) throws java.rmi.RemoteException, com.ralnoro.services.ServiceException;

    List<?> getValidValues();

    /** The label of an internal value in the locale. */
    String translateInternalVal(Locale locale, String value);

    /** The prompt text (a bundle key), or null. */
    String getPrompt();
}
