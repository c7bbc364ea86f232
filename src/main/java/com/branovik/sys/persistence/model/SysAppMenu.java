/*
 * Maps one row of portal_sys_app_menu through the MyBatis-Plus annotations and also binds the same
 * object to XML through JAXB field access, where most columns become attributes of a sysAppMenu
 * element. It implements Tree, so a menu exposes its id, parentId and children list and accepts
 * setChildren and setIsParent from whatever assembles the hierarchy. Fields marked exist = false
 * are filled at runtime and never read from or written to the table. rootMenu builds an in-memory
 * root node with the fixed id "0" for one app.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;
import com.branovik.base.jaxb.LocalDateTimeAdapter;
import com.branovik.base.model.Tree;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：portal_sys_app_menu 实体对象
 *
 */
@XmlRootElement(name = "sysAppMenu")
@XmlAccessorType(XmlAccessType.FIELD)
@TableName("portal_sys_app_menu")
@ApiModel(value = "SysAppMenu", description = "portal_sys_app_menu")
public class SysAppMenu extends BaseModel<SysAppMenu> implements Tree {

	/**
	 * Id given by rootMenu to the synthetic root node.
	 */
	public static final String ROOT_MENU_ID = "0";
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * XmlTransient keeps the primary key out of XML output, so an exported menu carries no id.
	 */
	@XmlTransient
	@TableId(value = "ID_")
	@ApiModelProperty(value = "主键")
    protected String id;
	
    /**
     * Also XmlTransient, so the parent link is not written to XML either.
     */
    @XmlTransient
    @TableField(value = "PARENT_ID_")
    @ApiModelProperty(value = "父节点ID")
    protected String parentId;

    @XmlAttribute(name="name")
    @TableField(value = "NAME_")
    @ApiModelProperty(value = "菜单名称")
    protected String name;

    @XmlAttribute(name="alias")
    @TableField(value = "ALIAS_")
    @ApiModelProperty(value = "别名")
    protected String alias;

    @XmlAttribute(name="icon")
    @TableField(value = "ICON_")
    @ApiModelProperty(value = "图标")
    protected String icon;
    
    @XmlAttribute(name="content")
    @TableField(value = "CONTENT_")
    @ApiModelProperty(value = "别名")
    protected String content;
    
    @XmlAttribute(name="menuType")
    @TableField(value = "MENU_TYPE_")
    @ApiModelProperty(value = "菜单类型：目录 category，页面 page")
    protected String menuType;
    
    @XmlAttribute(name="type")
    @TableField("TYPE_")
    @ApiModelProperty(value = "别名")
    protected Short type;

    @XmlAttribute(name="sn")
    @TableField(value = "SN_")
    @ApiModelProperty(value = "排序")
    protected Integer sn;

    /**
     * XmlTransient, so the owning app id is absent from each exported menu element.
     */
    @XmlTransient
    @TableField(value = "APP_ID_")
    @ApiModelProperty(value = "APPID")
    protected String appId;

    /**
     * JAXB cannot bind LocalDateTime by itself, so LocalDateTimeAdapter converts it to and from
     * the attribute string.
     */
    @XmlAttribute(name="createTime")
    @XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
    @TableField(value = "CREATE_TIME_")
    @ApiModelProperty(value = "创建时间")
    protected LocalDateTime createTime;

    @XmlAttribute(name="createBy")
    @TableField(value = "CREATE_BY_")
    @ApiModelProperty(value = "创建人")
    protected String createBy;

    @XmlAttribute(name="updateTime")
    @XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
    @TableField(value = "UPDATE_TIME_")
    @ApiModelProperty(value = "更新时间")
    protected LocalDateTime updateTime;

    @XmlAttribute(name="updateBy")
    @TableField(value = "UPDATE_BY_")
    @ApiModelProperty(value = "更新人")
    protected String updateBy;

    /**
     * With FIELD access any non-static field without an Xml annotation is still bound, so tenantId
     * is written as a child element rather than an attribute.
     */
    @TableField(value = "tenant_id_")
    @ApiModelProperty(name="tenantId", notes = "租户id")
    private String tenantId;
    
    /**
     * Not a column; set at runtime and, like tenantId, bound as an XML child element.
     */
    @TableField(exist = false)
    @ApiModelProperty(name="authType", notes = "权限类型")
    private String authType;
    
    /**
     * Not a column; JAXB writes a list-valued attribute as one space-separated value. It starts as
     * an empty list, so getAuthorization returns null only after setAuthorization(null).
     */
    @XmlAttribute(name="authorization")
    @TableField(exist = false)
    @ApiModelProperty(value = "权限")
    protected List<String> authorization=new ArrayList<>();
    
    /**
     * Not a column; it starts empty and is bound as repeated children elements, so nested menus
     * are exported under their parent.
     */
    @TableField(exist = false)
    protected List<SysAppMenu> children = new ArrayList<SysAppMenu>();
    
    /**
     * Not a column; held as a String and filled only through setIsParent.
     */
    @ApiModelProperty(name="isParent", notes = "是否父节点")
    @TableField(exist = false)
    protected String isParent;

	/**
	 * Builds an unsaved node with id "0", the given appId and alias "root"; every other field
	 * stays null, and children starts empty.
	 */
	public static SysAppMenu rootMenu(String appId){
		SysAppMenu sysAppMenu = new SysAppMenu();
		sysAppMenu.setId(ROOT_MENU_ID);
		sysAppMenu.setAppId(appId);
		sysAppMenu.setAlias("root");
		
		return sysAppMenu;
	}



    public void setId(String id) {
        this.id = id;
    }
    @Override
    public String getId() {
        return id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
    @Override
    public String getParentId() {
        return parentId;
    }
    
    /**
     * Always null; the menu's label lives in name, which this method does not return.
     */
    @Override
    public String getText() {
    	return null;
    }
    
    /**
     * Returns the field itself, so adding to the returned list changes this menu's children
     * directly.
     */
    @Override
    public List getChildren() {
    	return children;
    }
    @Override
	public void setChildren(List list) {
		this.children=list;
	}

	@Override
    public void setIsParent(String isParent) {
    	this.isParent=isParent;
    };

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
    public String getAlias() {
        return alias;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
    public Integer getSn() {
        return sn;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getAppId() {
        return appId;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
    public String getCreateBy() {
        return createBy;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }
    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

     public Short getType() {
		return type;
	}
	public void setType(Short type) {
		this.type = type;
	}

	public String getIsParent() {
		return isParent;
	}



	public String getMenuType() {
		return menuType;
	}



	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}



	public String getIcon() {
		return icon;
	}



	public void setIcon(String icon) {
		this.icon = icon;
	}



	public String getTenantId() {
		return tenantId;
	}


	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	



	/**
	 * Returns the live list, not a copy.
	 */
	public List<String> getAuthorization() {
		return this.authorization;
	}

	public void setAuthorization(List<String> auth) {
		this.authorization=auth;
	}


	public String getAuthType() {
		return authType;
	}


	public void setAuthType(String authType) {
		this.authType = authType;
	}
	 public String getUpdateBy() {
		return updateBy;
	}
	/**
	 * Prints only the identity, ordering and audit fields; content, icon, menuType, type,
	 * tenantId, authorization and children are left out, so nested menus are never printed.
	 */
	@Override
   	public String toString() {
           return new ToStringBuilder(this)
   		.append("id", this.id)
   		.append("parentId", this.parentId)
   		.append("name", this.name)
   		.append("alias", this.alias)
   		.append("sn", this.sn)
   		.append("appId", this.appId)
   		.append("createTime", this.createTime)
   		.append("createBy", this.createBy)
   		.append("updateTime", this.updateTime)
   		.append("updateBy", this.updateBy)
		.toString();
       }


    
}
