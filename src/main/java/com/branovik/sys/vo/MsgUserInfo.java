package com.branovik.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One receiver of a send request. It is serialized into the sendUsers array of the payload.
 */
@ApiModel("消息接收人信息")
public class MsgUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(name = "account", required = true, notes = "接收人账号")
    protected String account;

    public MsgUserInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
