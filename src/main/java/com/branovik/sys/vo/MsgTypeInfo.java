/*
 * Serializable value object for one delivery channel of a message: the type code, an optional
 * channel profile, a template code and content. Swagger annotations document the fields for API
 * docs. MessageSender builds instances with only type and profile set and serializes them into the
 * request's msgTypes array.
 */
package com.branovik.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("消息类型信息")
public class MsgTypeInfo implements Serializable {

    private static final long serialVersionUID = 4403720915233587920L;


    /**
     * The codes listed in the annotation are documentation only; the class accepts any string.
     */
    @ApiModelProperty(name = "msgType", required = true, notes = "消息类型：sms:短信，inemail:内部邮件，email:邮件，wechat:微信，dingtalk:钉钉，task:待办，sysmsg:内部系统消息")
    protected String msgType;
    @ApiModelProperty(name = "profile", notes = "指定使用的渠道配置：渠道编码")
    protected String profile;
    @ApiModelProperty(name = "templateCode", notes = "该消息类型使用的模板：模板编码")
    protected String templateCode;

    @ApiModelProperty(name = "content", notes = "发送内容")
    protected String content;


    public MsgTypeInfo() {

    }

    /**
     * Sets type and content only; profile and templateCode stay null.
     */
    public MsgTypeInfo(String msgType, String content) {
        this.msgType = msgType;
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
