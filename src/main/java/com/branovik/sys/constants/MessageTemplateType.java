package com.branovik.sys.constants;

/**
 * 消息模板类型：the message center's template codes.
 */
public enum MessageTemplateType {
    TODO_REMIND("todoRemind"); //待办提醒

    private final String code;

    MessageTemplateType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
