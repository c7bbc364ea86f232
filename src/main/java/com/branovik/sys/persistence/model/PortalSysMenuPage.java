/*
 * Menu page configuration entity: a page alias and name, the menu resource it belongs to, its menu
 * and page paths, and the address used to fetch the page's field definitions. The table columns
 * map through @TableField names. fieldList is not stored and holds PortalSysMenuField entries that
 * a caller attaches after loading the page.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 描述：实体PortalSysMenuPage对象
 * </pre>
 */
@ApiModel(value = "PortalSysMenuPage对象", description = "菜单页面配置表")
public class PortalSysMenuPage extends BaseModel<PortalSysMenuPage> {

	private static final long serialVersionUID=1L;
	
	/**
	 * With ASSIGN_ID, MyBatis-Plus generates the key on insert when id is null.
	 */
	@ApiModelProperty(value = "主键")
	@TableId(value = "ID_",type = IdType.ASSIGN_ID)
	@JsonProperty("id")
	private String id;
	
	@ApiModelProperty(value = "页面别名")
	@TableField("ALIAS_")
	@JsonProperty("alias")
	private String alias;
	
	@ApiModelProperty(value = "页面名称")
	@TableField("NAME_")
	@JsonProperty("name")
	private String name;
	
	/**
	 * Ties the page to a menu resource by alias rather than by id.
	 */
	@ApiModelProperty(value = "菜单资源别名")
	@TableField("MENU_ALIAS_")
	@JsonProperty("menuAlias")
	private String menuAlias;
	
	@ApiModelProperty(value = "页面描述")
	@TableField("DESC_")
	@JsonProperty("desc")
	private String desc;
	
	@ApiModelProperty(value = "菜单路径")
	@TableField("PATH_")
	@JsonProperty("path")
	private String path;
	
	@ApiModelProperty(value = "页面路径")
	@TableField("PAGE_PATH_")
	@JsonProperty("pagePath")
	private String pagePath;
	
	/**
	 * Holds the address from which the page's field objects are fetched, as opposed to storing the
	 * fields on this row.
	 */
	@ApiModelProperty(value = "页面对象获取地址")
	@TableField("FIELD_URL_")
	@JsonProperty("fieldUrl")
	private String fieldUrl;
	
	/**
	 * This is not a column, so it stays null after a plain load until a caller sets it.
	 */
	@ApiModelProperty(value = "页面字段列表")
	@TableField(exist=false)
	@JsonProperty("fieldList")
	private List<PortalSysMenuField> fieldList;
	
	public void setId(String id){
		this.id=id;
	}
	
	/**
	 * 返回 主键
	 * @return
	 */
	public String getId() {
		return this.id;
	}
	
	public void setAlias(String alias){
		this.alias=alias;
	}
	
	/**
	 * 返回 页面别名
	 * @return
	 */
	public String getAlias() {
		return this.alias;
	}
	
	public void setName(String name){
		this.name=name;
	}
	
	/**
	 * 返回 页面名称
	 * @return
	 */
	public String getName() {
		return this.name;
	}
	
	public void setMenuAlias(String menuAlias){
		this.menuAlias=menuAlias;
	}
	
	/**
	 * 返回 菜单资源别名
	 * @return
	 */
	public String getMenuAlias() {
		return this.menuAlias;
	}
	
	public void setDesc(String desc){
		this.desc=desc;
	}
	
	/**
	 * 返回 页面描述
	 * @return
	 */
	public String getDesc() {
		return this.desc;
	}
	
	public void setPath(String path){
		this.path=path;
	}
	
	/**
	 * 返回 菜单路径
	 * @return
	 */
	public String getPath() {
		return this.path;
	}
	
	public void setPagePath(String pagePath){
		this.pagePath=pagePath;
	}
	
	/**
	 * 返回 页面路径
	 * @return
	 */
	public String getPagePath() {
		return this.pagePath;
	}
	
	public void setFieldUrl(String fieldUrl){
		this.fieldUrl=fieldUrl;
	}
	
	/**
	 * 返回 页面对象获取地址
	 * @return
	 */
	public String getFieldUrl() {
		return this.fieldUrl;
	}
	
	

	/**
	 * Returns the held list reference itself, so changes the caller makes show up on this object.
	 */
	public List<PortalSysMenuField> getFieldList() {
		return fieldList;
	}

	public void setFieldList(List<PortalSysMenuField> fieldList) {
		this.fieldList = fieldList;
	}

	/**
	 * Gives the MyBatis-Plus active-record methods the key used for by-id operations.
	 */
	protected Serializable pkVal() {
		return this.id;
	}

	@Override
	public String toString() {
		// alias and fieldList are left out of this text.
		return "PortalSysMenuPage{" +
			"id=" + id +
			", name=" + name +
			", menuAlias=" + menuAlias +
			", desc=" + desc +
			", path=" + path +
			", pagePath=" + pagePath +
			", fieldUrl=" + fieldUrl +
			"}";
	}
}
