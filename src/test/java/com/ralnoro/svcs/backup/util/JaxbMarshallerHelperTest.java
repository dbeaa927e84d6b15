/*
 * Round-trips a small JAXB root element through JaxbMarshallerHelper. Marshalling writes an XML
 * file in which the public fields become child elements, and unmarshalling reads it back into a
 * fresh instance. Writing into a directory that does not exist must raise DataBindingException.
 */
package com.ralnoro.svcs.backup.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JaxbMarshallerHelperTest {

    /**
     * JAXB needs a public static nested class with a no-argument constructor; its public fields
     * bind as elements named after the fields, as the configDir check shows.
     */
    @XmlRootElement(name = "tier")
    public static class Tier {
        public String name;
        public String configDir;
    }

    @Test
    void objectsGoToXmlFilesAndBack(@TempDir File dir) throws Exception {
        Tier tier = new Tier();
        tier.name = "tier1";
        tier.configDir = "/opt/sas/config/Lev1";
        File file = new File(dir, "tiers.xml");

        JaxbMarshallerHelper<Tier> helper = new JaxbMarshallerHelper<Tier>();
        helper.marshallObjectToXML(tier, file);
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("<configDir>/opt/sas/config/Lev1</configDir>"));

        // The empty Tier passed in only supplies the type to read; every value asserted comes from
        // the file.
        Tier read = helper.unMarshallXMLToObject(new Tier(), file);
        assertEquals("tier1", read.name);
        assertEquals("/opt/sas/config/Lev1", read.configDir);
    }

    @Test
    void aFileThatCannotBeWrittenFailsTheWrite(@TempDir File dir) {
        Tier tier = new Tier();
        tier.name = "tier1";
        // The parent directory missing is never created, so the file cannot be opened for writing.
        File file = new File(new File(dir, "missing"), "tiers.xml");

        assertThrows(DataBindingException.class, () -> new JaxbMarshallerHelper<Tier>().marshallObjectToXML(tier, file));
    }
}
