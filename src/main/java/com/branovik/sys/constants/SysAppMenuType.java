package com.branovik.sys.constants;

/**
 * 系统应用菜单类型枚举
 */
public interface SysAppMenuType {
    short CATEGORY  = 0; //菜单分组
    short PORTAL    = 1; //自定义页面
    short FORM_LIST = 2; //表单列表
    short DATA_LIST = 3; //数据模板
    short CHART     = 4; //图表
    /**
     * The codes skip 5 and go from CHART 4 to FORM 6, so don't derive types by numeric range.
     */
    short FORM = 6; //表单
    short MODULE = 7; //模块
    short FLOW = 8; //流程
    short DATAV = 9; //大屏
}
