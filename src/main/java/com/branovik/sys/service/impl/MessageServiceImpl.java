/*
 * Sends reminder messages asynchronously through MessageSender. sendMessage queues the work on a
 * three-thread pool and returns at once. The worker sends one type with the template's code and
 * the fixed title "待办提醒", and treats a null result or a false state as a failure.
 * sendAllPlatformMessage fans out over the configured enable list, queuing one send per type.
 * Failures never reach the caller and are logged only when isLog is true.
 */
package com.branovik.sys.service.impl;

import com.branovik.base.exception.BaseException;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.ExceptionUtil;
import com.branovik.sys.constants.MessageTemplateType;
import com.branovik.sys.constants.MessageType;
import com.branovik.sys.service.MessageSender;
import com.branovik.sys.service.MessageService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MessageServiceImpl implements MessageService {
    Logger log = LoggerFactory.getLogger(MessageServiceImpl.class);

    @Resource
    MessageSender messageSender;

    /**
     * Shared by send tasks and createLog tasks; with three threads busy, further tasks wait in the
     * pool's unbounded queue.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * 支持的消息提醒类型
     */
    @Value("${msg.enable-list:}")
    List<String> enableList;

    /**
     * 发送消息
     *
     * @param msgType      消息类型
     * @param users        接收人
     * @param templateType 模板类型
     * @param vars         模板参数
     * @param isLog        是否需要记录日志
     */
    @Override
    public void sendMessage(MessageType msgType, List<String> users, MessageTemplateType templateType, Map<String, Object> vars, boolean isLog) {
        // Returns before sending. The users list and vars map are read later on a pool thread, so
        // changes the caller makes afterwards are seen by the task.
        executorService.execute(() -> {
            send(msgType, templateType, vars, isLog, users);
        });

    }

    /**
     * 发送所有支持的消息类型
     *
     * @param users        接收人
     * @param templateType 模板类型
     * @param vars         模板参数
     */
    @Override
    public void sendAllPlatformMessage(List<String> users, MessageTemplateType templateType, Map<String, Object> vars) {
        // Each entry is uppercased and matched against MessageType constant names. An unknown name
        // makes valueOf throw IllegalArgumentException in the caller's thread, after other entries
        // may already have been queued. The order of queuing is not fixed, and logging is always
        // on.
        enableList.parallelStream().forEach((item) -> {
            MessageType type = MessageType.valueOf(item.toUpperCase());
            sendMessage(type, users, templateType, vars, true);
        });
    }

    private void send(MessageType msgType, MessageTemplateType templateType, Map<String, Object> vars, boolean isLog, List<String> accounts) {
        String content = "";
        String destination = "";
        try {
            // One message type per call, using the enum's key as the type code; attachments are
            // null, so none are sent.
            CommonResult<String> commonResult = messageSender.send(accounts.toArray(new String[accounts.size()]), new String[]{msgType.getKey()}, templateType.getCode(), "待办提醒", vars, null);
            // This BaseException is caught just below; it only skips createLog and leads to the
            // optional error log.
            if (BeanUtils.isEmpty(commonResult) || !commonResult.getState()) {
                log.error("消息发送失败");
                throw new BaseException("消息发送失败");
            }
            // Reached only after a successful send.
            createLog(msgType.getKey(), destination, templateType, content, vars);
        } catch (Exception e) {
            // With isLog false, every failure, including a rejected result, is swallowed without a
            // trace.
            if (isLog) {
                log.error(ExceptionUtil.getFullStackTrace(e));
            }
        }
    }

    private void createLog(String type, String destination, MessageTemplateType templateType, String content, Map<String, Object> vars) {
        executorService.execute(() -> {
        });
    }

}
