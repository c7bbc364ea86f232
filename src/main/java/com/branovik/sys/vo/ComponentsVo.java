/*
 * A mutable holder of ten String fields for custom component build data, each exposed by a plain
 * getter and setter. Setters store values as given, with no checks, so nulls and empty strings
 * pass through, and every field starts null until set.
 */
package com.branovik.sys.vo;

/**
* 对象功能:自定义组件的构建
*/
public class ComponentsVo {
	private String customQuerys;//查询构建模块
	private String customDialogs;
	private String customComponents;//自定义组件构建
	private String identitys;
	private String dicData;
	private String tagData;
	private String sysIndexColumn;
	/**
	 * 所要恢复的数据库列表
	 */
	private String datasourceConnect;
	
	/**
	 * 所要恢复的数据库列表，以供协作管理使用
	 */
	private String connectionManager;
	
	/**
	 * 标识，是全部构建数据还是构建部分数据
	 */
	private String type;
	
	public String getCustomQuerys() {
		return customQuerys;
	}
	public void setCustomQuerys(String customQuerys) {
		this.customQuerys = customQuerys;
	}
	public String getCustomDialogs() {
		return customDialogs;
	}
	public void setCustomDialogs(String customDialogs) {
		this.customDialogs = customDialogs;
	}
	
	public String getIdentitys() {
		return identitys;
	}
	public void setIdentitys(String identitys) {
		this.identitys = identitys;
	}
	public String getCustomComponents() {
		return customComponents;
	}
	public void setCustomComponents(String customComponents) {
		this.customComponents = customComponents;
	}
	public String getSysIndexColumn() {
		return sysIndexColumn;
	}
	public void setSysIndexColumn(String sysIndexColumn) {
		this.sysIndexColumn = sysIndexColumn;
	}
	/**
	 * The database list is held as a single String, so how it is encoded is left to the code that
	 * fills it.
	 */
	public String getDatasourceConnect() {
		return datasourceConnect;
	}
	public void setDatasourceConnect(String datasourceConnect) {
		this.datasourceConnect = datasourceConnect;
	}
	public String getConnectionManager() {
		return connectionManager;
	}
	public void setConnectionManager(String connectionManager) {
		this.connectionManager = connectionManager;
	}
	/**
	 * Returns whatever was last set; the class defines no allowed values, so callers decide what
	 * marks a full or partial build.
	 */
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDicData() {
		return dicData;
	}
	public void setDicData(String dicData) {
		this.dicData = dicData;
	}
	public String getTagData() {
		return tagData;
	}
	/**
	 * Like every setter here, this overwrites the previous value outright.
	 */
	public void setTagData(String tagData) {
		this.tagData = tagData;
	}
	
	
}
