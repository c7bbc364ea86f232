/*
 * Enumerates the three front-end types, each carrying a key, a display label, a menu path prefix
 * and an id, and resolves a type from its key regardless of case.
 */
package com.branovik.sys.constants;

/**
 * 前台类型 常量
 */
public enum FrontTypeConstant {
    manage ("manage", "管理端", "-1.1.", "1"),
    front ("front", "前台", "-1.3.", "3"),
    mobile ("mobile", "移动端", "-1.2.", "2");
    private FrontTypeConstant(String key, String label, String menuPathPrefix, String id){
        this.key = key;
        this.label = label;
        this.menuPathPrefix = menuPathPrefix;
        this.id = id;
    }

    private String key; // 键名
    private String label; // 标签
    private String id; //ID
    private String menuPathPrefix;

    public String key(){
        return key;
    }

    public String label(){
        return label;
    }

    public String menuPathPrefix(){
        return menuPathPrefix;
    }

    public String id(){
        return this.id;
    }

    /**
     * Scans the constants in declaration order and returns null when none matches, including for a
     * null key, since equalsIgnoreCase returns false for null; for example "Mobile" yields mobile.
     */
    public static FrontTypeConstant fromKey(String key){
        FrontTypeConstant[]frontTypeConstants = values();
        for (FrontTypeConstant frontTypeConstant : frontTypeConstants) {
            if(frontTypeConstant.key().equalsIgnoreCase(key)) {
                return frontTypeConstant;
            }
        }
        return null;
    }
}
