/*
 * Builds a JSON message request and passes it to a remote message-center client through one
 * sendMsg call. The three send overloads feed into one another. The array overload turns account
 * names and type codes into MsgUserInfo and MsgTypeInfo lists. The single-type overload wraps one
 * MsgTypeInfo in a list. The list overload fills an ObjectNode with fixed source-system fields,
 * the title, template code, variables, types, users, callback URL and task id, then calls sendMsg.
 * Callers get either the remote CommonResult or a BaseException.
 */
package com.branovik.sys.service;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.exception.BaseException;
import com.branovik.base.feign.MCFeignService;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.sys.vo.MsgTypeInfo;
import com.branovik.sys.vo.MsgUserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MessageSender {
    Logger logger = LoggerFactory.getLogger(MessageSender.class);
    @Resource
    MCFeignService mcFeignService;

    /**
     * JSON keys of the request body; fromSystem, fromSystemName and taskId are written as literals
     * instead.
     */
    private final String msgTitleProp="msgTitle";
    private final String templateCodeProp="templateCode";
    private final String extVarsProp="extVars";
    private final String msgTypesProp="msgTypes";
    private final String sendUsersProp="sendUsers";
    private final String attachmentsProp="attachments";
    private final String callbackUrlProp="callbackUrl";


    /**
     * 发送消息
     *
     * @param data 发送的模板数据
     * @return {@link CommonResult}<{@link String}>
     */
    public CommonResult<String> sendMsg(ObjectNode data) {
        logger.info("调用邮件发送服务");
        // The whole payload, including template variables and recipients, is logged at info level.
        logger.info("调用参数：{}",data);
        try{
            // The remote result is returned as is; a result whose state is false is not treated as
            // an error here, so callers must check it, as MessageServiceImpl does.
            return mcFeignService.sendMsg(data);
        }catch (Exception e){
            e.printStackTrace();
            logger.error("------------------------调用Mc服务发送邮件失败");
            // Any failure, including runtime ones, surfaces as a BaseException with a fixed
            // message; the stack trace only goes to standard error.
            throw new BaseException("调用Mc服务发送邮件失败");
        }
    }

    /**
     * Assembles the request. extVars is always set, as an empty JSON object when
     * BeanUtils.isNotEmpty rejects it, whereas attachments is only set when non-empty, so the
     * receiver may find that key missing.
     */
    public CommonResult<String> send(List<MsgUserInfo> sendUsers,
                                     List<MsgTypeInfo> msgTypes,
                                     String templateCode,
                                     String title,
                                     Map<String, Object> extVars,
                                     List<String> attachment,
                                     String callbackUrl,
                                     String taskId) throws IOException {
        ObjectNode data = JsonUtil.getMapper().createObjectNode();
        // 发送方系统
        data.put("fromSystem", "bpm");
        // 发送方系统名称
        data.put("fromSystemName", "统一管理平台");
        // 消息标题
        data.put(msgTitleProp, title);
        // 模板编码
        data.put(templateCodeProp, templateCode);
        // 替换参数
        data.set(extVarsProp, BeanUtils.isNotEmpty(extVars) ? JsonUtil.toJsonNode(extVars) : JsonUtil.getMapper().createObjectNode());
        // 消息类型
        data.set(msgTypesProp, JsonUtil.toJsonNode(msgTypes));
        // 发送用户
        data.set(sendUsersProp, JsonUtil.toJsonNode(sendUsers));
        // 回调地址
        data.put(callbackUrlProp,callbackUrl);
        // callbackUrl and taskId may be null (the array overload passes null); Jackson's put
        // stores a null String as a JSON null, so both keys are still present.
        data.put("taskId", taskId);
        // An empty attachment list leaves the key out entirely; MessageServiceImpl always passes
        // null here.
        if (BeanUtils.isNotEmpty(attachment)) {
            data.set(attachmentsProp, JsonUtil.toJsonNode(attachment));
        }
        return sendMsg(data);
    }


    /**
     * Wraps the one type in a mutable one-element list; a null msgType becomes a list holding
     * null.
     */
    public CommonResult<String> send(List<MsgUserInfo> sendUsers,
                                     MsgTypeInfo msgType,
                                     String templateCode,
                                     String title,
                                     Map<String, Object> extVars,
                                     List<String> attachment,
                                     String callbackUrl,
                                     String taskId) throws IOException {
        List<MsgTypeInfo> msgTypeInfos = new ArrayList<>();
        msgTypeInfos.add(msgType);
        return send(sendUsers, msgTypeInfos, templateCode, title, extVars, attachment, callbackUrl, taskId);
    }


    /**
     * Sends without a callback URL or task id. Example: accounts {"a","b"} and msgTypes {"email"}
     * give two MsgUserInfo recipients and one MsgTypeInfo with msgType "email" and an empty
     * profile.
     */
    public CommonResult<String> send(String[] accounts,
                                     String[] msgTypes,
                                     String templateCode,
                                     String title,
                                     Map<String, Object> extVars,
                                     List<String> attachment
    ) throws IOException {
        // 消息接受者列表
        List<MsgUserInfo> sendUsers = getMsgUsers(accounts);
        // 消息类型列表
        List<MsgTypeInfo> typeInfos = getMsgTypes(msgTypes);
        return send(sendUsers, typeInfos, templateCode, title, extVars, attachment, null, null);
    }

    /**
     * 收件人信息
     *
     * @param accounts 用户账号
     * @return {@link List}<{@link MsgUserInfo}>
     */
    private List<MsgUserInfo> getMsgUsers(String... accounts){
        // Each account goes through MsgUserInfo's single-String constructor, in array order; a
        // null array makes Stream.of throw NullPointerException.
        return Stream.of(accounts).map(MsgUserInfo::new).collect(Collectors.toList());
    }
    /**
     * 消息类型信息
     *
     * @param types 消息类型
     * @return {@link List}<{@link MsgTypeInfo}>
     */
    private List<MsgTypeInfo> getMsgTypes(String... types) {
        return getMsgTypes(types, "");
    }
    /**
     * 消息类型信息
     *
     * @param types 消息类型
     * @param profile 渠道配置
     * @return {@link List}<{@link MsgTypeInfo}>
     */
    private List<MsgTypeInfo> getMsgTypes(String[] types, String profile) {
        // Only msgType and profile are set; templateCode and content stay null, since the template
        // code travels at the request's top level.
        return Stream.of(types).map(item -> {
            MsgTypeInfo msgTypeInfo = new MsgTypeInfo();
            msgTypeInfo.setMsgType(item);
            msgTypeInfo.setProfile(profile);
            return msgTypeInfo;
        }).collect(Collectors.toList());
    }

}
