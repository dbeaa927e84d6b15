/*
 * Serializable, JAXB-bindable description of a server: two sets of version numbers, a build
 * number, lists of libraries, data packs and repository entries, an auth server URL, and time
 * values. The nested Adapter maps the ServerInfo interface to this class so JAXB can bind
 * properties typed as the interface. @XmlRootElement lets the object also be marshalled on its
 * own. Every value comes straight from a setter; none is derived from another field here.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.RepositoryInfo;
import com.ralnoro.svcs.dmserver.client.ServerInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Marks the class as a document root, so JAXB can marshal or unmarshal a ServerInfoImpl by itself.
 * With no name given, the element name defaults to the decapitalized class name, serverInfoImpl.
 */
@XmlRootElement
public class ServerInfoImpl implements ServerInfo, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * unmarshal returns the object JAXB built. marshal casts, so only ServerInfoImpl instances or
	 * null can be written, and any other ServerInfo implementation throws ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ServerInfoImpl, ServerInfo> {

		@Override
		public ServerInfo unmarshal(ServerInfoImpl v) throws Exception {
			return v;
		}

		@Override
		public ServerInfoImpl marshal(ServerInfo v) throws Exception {
			return (ServerInfoImpl) v;
		}

	}

	/**
	 * Set independently of the three int parts below; nothing here parses this string or checks
	 * that the parts agree with it.
	 */
	protected String fullProductVersion;
	protected int majorProductVersion;
	protected int minorProductVersion;
	protected int revisionProductVersion;
	/**
	 * A second version set, kept apart from the product version fields above but with the same
	 * shape of one string plus three int parts.
	 */
	protected String fullVersion;
	protected int majorVersion;
	protected int minorVersion;
	protected int revisionVersion;
	/**
	 * Like the other int fields it reads 0 until set, which cannot be told apart from a real 0.
	 */
	protected int buildNumber;
	protected List<String> libraries;
	protected List<String> dataPacks;
	protected List<RepositoryInfo> repositoryInfo;
	protected String authServerUrl;
	protected Date startupTime;
	protected Date currentTime;
	/**
	 * Stored as given; nothing here applies it to startupTime or currentTime.
	 */
	protected int minutesFromGmt;

	public String getFullProductVersion() {
		return fullProductVersion;
	}

	public void setFullProductVersion(String fullProductVersion) {
		this.fullProductVersion = fullProductVersion;
	}

	public int getMajorProductVersion() {
		return majorProductVersion;
	}

	public void setMajorProductVersion(int majorProductVersion) {
		this.majorProductVersion = majorProductVersion;
	}

	public int getMinorProductVersion() {
		return minorProductVersion;
	}

	public void setMinorProductVersion(int minorProductVersion) {
		this.minorProductVersion = minorProductVersion;
	}

	public int getRevisionProductVersion() {
		return revisionProductVersion;
	}

	public void setRevisionProductVersion(int revisionProductVersion) {
		this.revisionProductVersion = revisionProductVersion;
	}

	public String getFullVersion() {
		return fullVersion;
	}

	public void setFullVersion(String fullVersion) {
		this.fullVersion = fullVersion;
	}

	public int getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	public void setMinorVersion(int minorVersion) {
		this.minorVersion = minorVersion;
	}

	public int getRevisionVersion() {
		return revisionVersion;
	}

	public void setRevisionVersion(int revisionVersion) {
		this.revisionVersion = revisionVersion;
	}

	public int getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(int buildNumber) {
		this.buildNumber = buildNumber;
	}

	/**
	 * Wraps the library names in one enclosing element, named libraries by default, with each name
	 * as a child element. dataPacks and repositoryInfo have no wrapper, so their items are written
	 * as repeated elements directly.
	 */
	@XmlElementWrapper
	public List<String> getLibraries() {
		return libraries;
	}

	public void setLibraries(List<String> libraries) {
		this.libraries = libraries;
	}

	public List<String> getDataPacks() {
		return dataPacks;
	}

	public void setDataPacks(List<String> dataPacks) {
		this.dataPacks = dataPacks;
	}

	public List<RepositoryInfo> getRepositoryInfo() {
		return repositoryInfo;
	}

	public void setRepositoryInfo(List<RepositoryInfo> repositoryInfo) {
		this.repositoryInfo = repositoryInfo;
	}

	public String getAuthServerUrl() {
		return authServerUrl;
	}

	public void setAuthServerUrl(String authServerUrl) {
		this.authServerUrl = authServerUrl;
	}

	/**
	 * Returns the stored Date itself, and Date is mutable, so a caller's change reaches this
	 * object; the same holds for currentTime.
	 */
	public Date getStartupTime() {
		return startupTime;
	}

	public void setStartupTime(Date startupTime) {
		this.startupTime = startupTime;
	}

	public Date getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(Date currentTime) {
		this.currentTime = currentTime;
	}

	public int getMinutesFromGmt() {
		return minutesFromGmt;
	}

	public void setMinutesFromGmt(int minutesFromGmt) {
		this.minutesFromGmt = minutesFromGmt;
	}
}
