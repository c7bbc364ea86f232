package com.branovik.sys.service;

import com.branovik.sys.constants.MessageTemplateType;
import com.branovik.sys.constants.MessageType;

import java.util.List;
import java.util.Map;

/**
 * Sends template-based notices to user accounts. sendAllPlatformMessage repeats the send once for
 * each message type the implementation enables.
 */
public interface MessageService {
    /**
     * 发送消息
     *
     * @param msgType      消息类型
     * @param users        接收人
     * @param templateType 模板类型
     * @param vars         模板参数
     * @param isLog        是否需要记录日志
     */
    void sendMessage(MessageType msgType, List<String> users, MessageTemplateType templateType, Map<String, Object> vars, boolean isLog);

    /**
     * 发送所有支持的消息类型
     *
     * @param users        接收人
     * @param templateType 模板类型
     * @param vars         模板参数
     */
    void sendAllPlatformMessage(List<String> users, MessageTemplateType templateType, Map<String, Object> vars);

}
