/*
 * Groups one app with its menus, app parameters, tags and authorized users so that JAXB can write
 * or read them as a single sysAppXml element. Each list is written as repeated sibling elements
 * named per item, with no wrapper element. All list fields start as null and stay null until a
 * setter or unmarshalling fills them.
 */
package com.branovik.sys.persistence.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "sysAppXml")
@XmlAccessorType(XmlAccessType.FIELD)
public class SysAppXml {
	
	@XmlElement(name = "sysApp", type = SysApp.class)
	private SysApp sysApp;
	
	/**
	 * Menus are written flat, one sysAppMenu element each; nesting comes only from each menu's own
	 * children.
	 */
	@XmlElement(name = "sysAppMenu", type = SysAppMenu.class)
	private List<SysAppMenu> sysAppMenuList;
	
	@XmlElement(name = "portalAppParam", type = PortalAppParam.class)
	private List<PortalAppParam> portalAppParamList;
	
	@XmlElement(name = "sysTag", type = SysTag.class)
	private List<SysTag> sysTagList;
	
	/**
	 * May be null when nothing was set or unmarshalled, so callers must check before iterating.
	 */
	@XmlElement(name = "sysAuthUser", type = SysAuthUser.class)
	private List<SysAuthUser> sysAuthUserList;

	public SysApp getSysApp() {
		return sysApp;
	}

	public void setSysApp(SysApp sysApp) {
		this.sysApp = sysApp;
	}

	public List<SysAppMenu> getSysAppMenuList() {
		return sysAppMenuList;
	}

	public void setSysAppMenuList(List<SysAppMenu> sysAppMenuList) {
		this.sysAppMenuList = sysAppMenuList;
	}

	public List<PortalAppParam> getPortalAppParamList() {
		return portalAppParamList;
	}

	public void setPortalAppParamList(List<PortalAppParam> portalAppParamList) {
		this.portalAppParamList = portalAppParamList;
	}

	public List<SysTag> getSysTagList() {
		return sysTagList;
	}

	public void setSysTagList(List<SysTag> sysTagList) {
		this.sysTagList = sysTagList;
	}

	public List<SysAuthUser> getSysAuthUserList() {
		return sysAuthUserList;
	}

	public void setSysAuthUserList(List<SysAuthUser> sysAuthUserList) {
		this.sysAuthUserList = sysAuthUserList;
	}
	
}
