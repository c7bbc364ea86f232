package com.branovik.sys.constants;

/**
 * 系统应用菜单类型枚举
 */
public interface SysAppMenuType {
    short CATEGORY  = (short) 0; //菜单分组
    short PORTAL    = (short) 1; //自定义页面
    short FORM_LIST = (short) 2; //表单列表
    short DATA_LIST = (short) 3; //数据模板
    short CHART     = (short) 4; //图表
    /**
     * The codes skip 5 and go from CHART 4 to FORM 6, so don't derive types by numeric range.
     */
    short FORM = (short) 6; //表单
    short MODULE = (short) 7; //模块
    short FLOW = (short) 8; //流程
    short DATAV = (short) 9; //大屏
}
