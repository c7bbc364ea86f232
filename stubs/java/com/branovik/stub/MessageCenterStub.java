package com.branovik.stub;

import com.branovik.base.feign.MCFeignService;
import com.branovik.base.model.CommonResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * STUB: stands in for the message center, a server that is not here. It refuses a payload without
 * templateCode, sendUsers or msgTypes; otherwise it delivers one entry per user and message type
 * to an in-memory outbox and answers with the count.
 */
@Component
public class MessageCenterStub implements MCFeignService {
	private static final Logger log = LoggerFactory.getLogger(MessageCenterStub.class);
	private final List<Delivery> outbox = new CopyOnWriteArrayList<>();

	@Override
	public CommonResult<String> sendMsg(ObjectNode data) {
		JsonNode users = data.path("sendUsers");
		JsonNode types = data.path("msgTypes");
		if (data.path("templateCode").asText("").isEmpty() || users.size() == 0 || types.size() == 0) {
			return new CommonResult<>(false, "templateCode, sendUsers and msgTypes are required");
		}
		int count = 0;
		for (JsonNode user : users) {
			for (JsonNode type : types) {
				outbox.add(new Delivery(user.path("account").asText(), type.path("msgType").asText(), data));
				count++;
			}
		}
		log.info("message center stub delivered {} messages of template {}", count, data.path("templateCode").asText());
		return new CommonResult<>(true, "发送成功", String.valueOf(count));
	}

	public List<Delivery> getOutbox() {
		return outbox;
	}

	/**
	 * One message to one account by one channel, with the payload it came in.
	 */
	public static class Delivery {
		public final String account;
		public final String msgType;
		public final ObjectNode payload;

		Delivery(String account, String msgType, ObjectNode payload) {
			this.account = account;
			this.msgType = msgType;
			this.payload = payload;
		}
	}
}
