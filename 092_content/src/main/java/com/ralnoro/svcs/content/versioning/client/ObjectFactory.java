package com.ralnoro.svcs.content.versioning.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.ralnoro.svcs.content.versioning.client package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _VersionList_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0",
			"VersionList");

    private static final QName _CheckoutStatus_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0", "CheckoutStatus");

    private static final QName _VersioningError_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0", "VersioningError");

    private static final QName _Version_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0", "Version");

    /**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.ralnoro.svcs.content.versioning.client
	 * 
	 */
	public ObjectFactory() {
	}

    /**
     * Create an instance of {@link Version }
     */
    public Version createVersion()
    {
        // Each call returns a new, empty instance; nothing is cached or shared.
        return new Version();
    }

    /**
     * Create an instance of {@link CheckoutStatus }
     */
    public CheckoutStatus createCheckoutStatus()
    {
        return new CheckoutStatus();
    }

    /**
     * Create an instance of {@link VersioningError}
     */
    public VersioningError createVersioningError()
    {
        return new VersioningError();
    }

	/**
	 * Create an instance of {@link VersionList}
	 * 
	 */
	public VersionList createVersionList() {
		return new VersionList();
	}

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VersionList }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0", name = "VersionList")
	public JAXBElement<VersionList> createVersionList(VersionList value) {
		// The null scope makes this a global element declaration. A null value is accepted and
		// yields an element whose isNil() is true.
		return new JAXBElement<VersionList>(_VersionList_QNAME,
				VersionList.class, null, value);
	}

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckoutStatus }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0", name = "CheckoutStatus")
    public JAXBElement<CheckoutStatus> createCheckoutStatus(CheckoutStatus value)
    {
        // The one-argument overloads wrap an existing value so it can be marshalled as a named
        // root element; the no-argument forms build only the bare value.
        return new JAXBElement<CheckoutStatus>(_CheckoutStatus_QNAME,
                                               CheckoutStatus.class,
                                               null,
                                               value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VersioningError }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0", name = "VersioningError")
    public JAXBElement<VersioningError> createVersioningError(VersioningError value)
    {
        return new JAXBElement<VersioningError>(_VersioningError_QNAME,
                                                VersioningError.class,
                                                null,
                                                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Version }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/contentservices/framework/versioning-1.0", name = "Version")
    public JAXBElement<Version> createVersion(Version value)
    {
        return new JAXBElement<Version>(_Version_QNAME, Version.class, null, value);
    }
}
