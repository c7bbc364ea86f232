/*
 * Entity for one application row in portal_sys_app, mapped to columns through MyBatis-Plus
 * annotations and also bound to XML under a sysApp root element. Because JAXB uses field access,
 * fields marked XmlAttribute become attributes, id and menuId are left out by XmlTransient, and
 * the unannotated style and colour fields become child elements. The create and update audit
 * columns are marked for automatic fill and are excluded from default selects. menuAlias, menuName
 * and contentAlias have no column and live only in memory and XML.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;
import com.branovik.base.jaxb.LocalDateTimeAdapter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 描述：应用实体 实体对象
 */
@XmlRootElement(name = "sysApp")
@XmlAccessorType(XmlAccessType.FIELD)
@TableName("portal_sys_app")
@ApiModel(value = "SysApp", description = "portal_sys_app")
public class SysApp extends BaseModel<SysApp> {

    /**
     * Short constants 1 and 0 matching the Short type of the isPublish flag.
     */
    public final static Short IS_PUBLISH = 1;
    public final static Short NOT_PUBLISH = 0;
    /**
     * Fixed so the serialized form keeps a stable class version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ID
     */
    @XmlTransient
    @TableId(value = "ID_")
    @ApiModelProperty(value = "主键")
    protected String id;
    /**
     * 名称
     */

    @XmlAttribute(name = "name")
    @TableField("NAME_")
    @ApiModelProperty(value = "应用名称")
    @NotBlank(message = "应用名称不能为空")
    protected String name;


    /**
     * 别名
     */

    @XmlAttribute(name = "alias")
    @TableField("ALIAS_")
    @ApiModelProperty(value = "应用别名")
    protected String alias;
    /**
     * 图标
     */

    @XmlAttribute(name = "icon")
    @TableField("ICON_")
    @ApiModelProperty(value = "图标")
    protected String icon;

    /**
     * 图标颜色
     */

    @XmlAttribute(name = "iconColor")
    @TableField("ICON_COLOR_")
    @ApiModelProperty(value = "图标颜色")
    protected String iconColor;

    /**
     * 类型
     */

    @XmlAttribute(name = "type")
    @TableField(value = "TYPE_")
    @ApiModelProperty(value = "类型")
    protected Short type;

    /**
     * 前台菜单ID
     */

    @XmlTransient
    @TableField("MENU_ID_")
    @ApiModelProperty(value = "前台菜单ID")
    @NotBlank(message = "应用分类不能为空")
    protected String menuId;

    /**
     * 菜单排序
     */

    @XmlAttribute(name = "sn")
    @TableField("SN_")
    @ApiModelProperty(value = "顺序")
    protected Integer sn;

    /**
     * 内容
     */

    @XmlAttribute(name = "content")
    @TableField("CONTENT_")
    @ApiModelProperty(value = "内容")
    protected String content;

    /**
     * 样式
     */
    @TableField("STYLE_")
    @ApiModelProperty(value = "风格")
    protected String style;

    /**
     * 内容布局
     */

    @TableField("LAYOUT_")
    @ApiModelProperty(value = "布局")
    protected String layout;

    /**
     * 主题色
     */
    @TableField("THEME_COLOR_")
    @ApiModelProperty(value = "主题色")
    protected String themeColor;

    /**
     * 自定义左侧栏颜色
     */
    @TableField("CUSTOM_LEFT_MENU_COLOR_")
    @ApiModelProperty(value = "左侧栏颜色")
    protected String customLeftMenuColor;

    /**
     * 自定义顶部栏颜色
     */
    @TableField("CUSTOM_TOP_BAR_COLOR_")
    @ApiModelProperty(value = "顶部栏颜色")
    protected String customTopBarColor;

    /**
     * 左侧栏文字颜色
     */
    @TableField("CUSTOM_MENU_TEXT_COLOR_")
    @ApiModelProperty(value = "左侧栏字体颜色")
    protected String customMenuTextColor;

    /**
     * 顶部栏文字颜色
     */
    @TableField("CUSTOM_BAR_TEXT_COLOR_")
    @ApiModelProperty(value = "顶部栏字体颜色")
    protected String customBarTextColor;

    /**
     * 当前激活菜单的颜色
     */
    @TableField("CUSTOM_ACTIVE_MENU_COLOR_")
    @ApiModelProperty(value = "菜单选中颜色")
    protected String customActiveMenuColor;

    /**
     * 当前激活菜单子菜单文字的颜色
     */
    @TableField("CUSTOM_ACTIVE_TEXT_COLOR_")
    @ApiModelProperty(value = "选中字体颜色")
    protected String customActiveTextColor;

    /**
     * 头部样式颜色
     */
    @TableField("HEADER_")
    @ApiModelProperty(value = "头部样式颜色")
    protected String header;

    /**
     * 创建时间
     */

    @XmlAttribute(name = "createTime")
    @XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "create_time_", fill = FieldFill.INSERT, select = false)
    @ApiModelProperty(value = "创建时间")
    protected LocalDateTime createTime;
    /**
     * 更新时间
     */

    @XmlAttribute(name = "updateTime")
    @XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "UPDATE_TIME_", fill = FieldFill.UPDATE, select = false)
    @ApiModelProperty(value = "更新时间")
    protected LocalDateTime updateTime;
    /**
     * 创建人
     */

    @XmlAttribute(name = "createBy")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "CREATE_BY_", fill = FieldFill.INSERT, select = false)
    @ApiModelProperty(value = "创建人")
    protected String createBy;
    /**
     * 更新人
     */

    @XmlAttribute(name = "updateBy")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "UPDATE_BY_", fill = FieldFill.UPDATE, select = false)
    @ApiModelProperty(value = "更新人")
    protected String updateBy;
    /**
     * 是否发布
     */

    @XmlAttribute(name = "isPublish")
    @TableField("IS_PUBLISH_")
    @ApiModelProperty(value = "是否发布")
    protected Short isPublish;

    /**
     * 描述
     */
    @XmlAttribute(name = "desc")
    @TableField("DESC_")
    @ApiModelProperty(value = "描述")
    protected String desc;

    /**
     * 前台菜单别名 optional
     */
    @TableField(exist = false)
    @XmlAttribute(name = "menuAlias")
    @ApiModelProperty(value = "前台菜单alias")
    protected String menuAlias;
    /**
     * 菜单名称
     */
    @TableField(exist = false)
    @XmlAttribute(name = "menuName")
    @ApiModelProperty(value = "菜单名称")
    protected String menuName;
    /**
     * content字段中"表单列表/自定义视图/图表/表单/流程模块/流程"的"编码/别名/key"
     */
    @TableField(exist = false)
    @XmlAttribute(name = "contentAlias")
    @ApiModelProperty(value = "content字段中\"表单列表/自定义视图/图表/表单/流程模块/流程\"的\"编码/别名/key\"")
    protected String contentAlias;

    /**
     * 应用说明文件
     */
    @XmlAttribute(name = "fileInfo")
    @TableField(value = "file_info_")
    @ApiModelProperty(value = "应用说明文件")
    protected String fileInfo;

    /**
     * Only calls the BaseModel constructor; every field starts null, so isPublish, sn and type
     * have no default.
     */
    public SysApp() {
        super();
    }


    /**
     * Primary key in ID_; XmlTransient keeps it out of XML, so an entity read from XML has a null
     * id until one is set.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Must not be blank wherever bean validation runs; also written as the name XML attribute.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getIconColor() {
        return this.iconColor;
    }

    /**
     * Kept in TYPE_ as a Short; this class checks no allowed values.
     */
    public void setType(Short type) {
        this.type = type;
    }

    public Short getType() {
        return this.type;
    }


    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Ordering value in SN_; Integer, so it may be null.
     */
    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public Integer getSn() {
        return this.sn;
    }

    /**
     * Stored in CONTENT_; contentAlias sits beside it but is never persisted.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * style, layout, themeColor, header and the custom colour fields carry no XML annotation, so
     * under field access they serialize as child elements rather than attributes.
     */
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * Filled on insert and excluded from default selects (select = false), so an entity loaded by
     * a plain query returns null here; updates write it only when it is non-null.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getCreateTime() {
        return this.createTime;
    }

    /**
     * Filled on update and likewise absent from default selects; the NOT_NULL update strategy
     * leaves the column unchanged when this is null.
     */
    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public LocalDateTime getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Follows the same insert-fill, select and update rules as createTime.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    /**
     * Follows the same update-fill and select rules as updateTime; toString leaves it out.
     */
    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    /**
     * Plain Short with no check; the class constants give 1 and 0.
     */
    public Short getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(Short isPublish) {
        this.isPublish = isPublish;
    }


    /**
     * Has no column (exist = false), so the mapper neither saves nor loads it and only callers set
     * it; it is still written as an XML attribute.
     */
    public String getMenuAlias() {
        return menuAlias;
    }

    public void setMenuAlias(String menuAlias) {
        this.menuAlias = menuAlias;
    }

    /**
     * Not persisted, like menuAlias, and kept apart from the stored content string.
     */
    public String getContentAlias() {
        return contentAlias;
    }

    public void setContentAlias(String contentAlias) {
        this.contentAlias = contentAlias;
    }

    /**
     * Also non-persistent, living only in memory and XML.
     */
    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Stored in DESC_ and exposed as the desc XML attribute.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stored in ALIAS_; this class checks neither uniqueness nor blankness.
     */
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Persisted in file_info_ and also written to XML as an attribute.
     */
    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getCustomLeftMenuColor() {
        return customLeftMenuColor;
    }

    public void setCustomLeftMenuColor(String customLeftMenuColor) {
        this.customLeftMenuColor = customLeftMenuColor;
    }

    public String getCustomTopBarColor() {
        return customTopBarColor;
    }

    public void setCustomTopBarColor(String customTopBarColor) {
        this.customTopBarColor = customTopBarColor;
    }

    public String getCustomMenuTextColor() {
        return customMenuTextColor;
    }

    public void setCustomMenuTextColor(String customMenuTextColor) {
        this.customMenuTextColor = customMenuTextColor;
    }

    public String getCustomBarTextColor() {
        return customBarTextColor;
    }

    public void setCustomBarTextColor(String customBarTextColor) {
        this.customBarTextColor = customBarTextColor;
    }

    public String getCustomActiveMenuColor() {
        return customActiveMenuColor;
    }

    public void setCustomActiveMenuColor(String customActiveMenuColor) {
        this.customActiveMenuColor = customActiveMenuColor;
    }

    public String getCustomActiveTextColor() {
        return customActiveTextColor;
    }

    public void setCustomActiveTextColor(String customActiveTextColor) {
        this.customActiveTextColor = customActiveTextColor;
    }

    /**
     * HEADER_ column; like the other style fields, it has no XML attribute.
     */
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Lists only id, name, icon, iconColor, type, sn, content, createTime, updateTime and
     * createBy; alias, menuId, updateBy, isPublish and the style fields are left out.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", this.id)
                .append("name", this.name)
                .append("icon", this.icon)
                .append("iconColor", this.iconColor)
                .append("type", this.type)
                .append("sn", this.sn)
                .append("content", this.content)
                .append("createTime", this.createTime)
                .append("updateTime", this.updateTime)
                .append("createBy", this.createBy)
                .toString();
    }
}
