/*
 * Root XML wrapper that holds several sysAppXml entries, so that many apps can be exported or
 * imported in one document.
 */
package com.branovik.sys.persistence.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "sysAppXmlList")
@XmlAccessorType(XmlAccessType.FIELD)
public class SysAppXmlList {
	
	/**
	 * Starts as an empty list, so addSysAppXml works without calling the setter first.
	 */
	@XmlElement(name = "sysAppXml", type = SysAppXml.class)
	private List<SysAppXml> sysAppXmlList = new ArrayList<SysAppXml>();

	public List<SysAppXml> getSysAppXmlList() {
		return sysAppXmlList;
	}

	public void setSysAppXmlList(List<SysAppXml> sysAppXmlList) {
		this.sysAppXmlList = sysAppXmlList;
	}
	
	/**
	 * Appends to the current list; after setSysAppXmlList(null) this throws NullPointerException.
	 */
	public void addSysAppXml(SysAppXml sysAppXml) {
		this.sysAppXmlList.add(sysAppXml);
	}
}
