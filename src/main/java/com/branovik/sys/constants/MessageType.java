package com.branovik.sys.constants;

/**
 * 消息类型：the keys of MsgTypeInfo.msgType.
 */
public enum MessageType {
    SMS("sms"), //短信
    INEMAIL("inemail"), //内部邮件
    EMAIL("email"), //邮件
    WECHAT("wechat"), //微信
    DINGTALK("dingtalk"), //钉钉
    TASK("task"), //待办
    SYSMSG("sysmsg"); //内部系统消息

    private final String key;

    MessageType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
