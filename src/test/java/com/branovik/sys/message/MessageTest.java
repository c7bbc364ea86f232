/*
 * Checks that outgoing messages reach a stub message center with the expected payload, along two
 * paths. MessageSender.send builds the payload itself, while MessageService picks the template and
 * types and hands delivery to a pool, so its results arrive asynchronously. The stub's outbox is
 * the state every test reads: it is cleared before each test and polled by delivered() until the
 * expected number of entries appears. The last test swaps the service's enabled type list by
 * reflection and puts it back afterwards.
 */
package com.branovik.sys.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.base.model.CommonResult;
import com.branovik.stub.MessageCenterStub;
import com.branovik.sys.SysTestBase;
import com.branovik.sys.constants.MessageTemplateType;
import com.branovik.sys.constants.MessageType;
import com.branovik.sys.service.MessageSender;
import com.branovik.sys.service.MessageService;
import com.branovik.sys.vo.MsgTypeInfo;
import com.branovik.sys.vo.MsgUserInfo;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class MessageTest extends SysTestBase {
	@Resource
	MessageSender messageSender;
	@Resource
	MessageService messageService;
	@Resource
	MessageCenterStub messageCenter;

	@BeforeEach
	void emptyOutbox() {
		// The stub is a bean shared by every test in the context, so entries from an earlier test
		// would otherwise be counted here.
		messageCenter.getOutbox().clear();
	}

	/**
	 * Polls at most 100 times with a 50 ms pause, about five seconds in all, and stops early once
	 * count entries exist. It returns whatever is there at that point, so a shortfall shows as a
	 * failed equality rather than a timeout. Each entry is reduced to "account:type" and sorted,
	 * so the order of asynchronous delivery does not matter.
	 */
	static List<String> delivered(MessageCenterStub center, int count) throws InterruptedException {
		for (int i = 0; i < 100 && center.getOutbox().size() < count; i++) {
			Thread.sleep(50);
		}
		return center.getOutbox().stream().map(d -> d.account + ":" + d.msgType).sorted().collect(Collectors.toList());
	}

	@Test
	void sendBuildsThePayloadForTheMessageCenterInEachForm() throws Exception {
		CommonResult<String> result = messageSender.send(new String[]{"zhangsan", "lisi"}, new String[]{"sms"}, "tpl", "标题", null, null);
		assertTrue(result.getState());
		// Two accounts sent with one type are expected to give "2" as the result value.
		assertEquals("2", result.getValue());
		ObjectNode payload = messageCenter.getOutbox().get(0).payload;
		assertEquals("bpm", payload.get("fromSystem").asText());
		assertEquals("标题", payload.get("msgTitle").asText());
		assertEquals("tpl", payload.get("templateCode").asText());
		// With no variables, attachments or callback, extVars is an empty object, callbackUrl is
		// an explicit JSON null and attachments is absent.
		assertEquals(0, payload.get("extVars").size());
		assertTrue(payload.get("callbackUrl").isNull());
		assertFalse(payload.has("attachments"));
		assertEquals(Arrays.asList("lisi:sms", "zhangsan:sms"), delivered(messageCenter, 2));

		messageCenter.getOutbox().clear();
		MsgTypeInfo email = new MsgTypeInfo("email", "内容");
		messageSender.send(Collections.singletonList(new MsgUserInfo("wangwu")), email, "tpl", "t",
				Collections.singletonMap("name", "v"), Collections.singletonList("a.pdf"), "/callback", "task1");
		payload = messageCenter.getOutbox().get(0).payload;
		assertEquals("v", payload.get("extVars").get("name").asText());
		assertEquals("a.pdf", payload.get("attachments").get(0).asText());
		assertEquals("/callback", payload.get("callbackUrl").asText());
		assertEquals("task1", payload.get("taskId").asText());
		assertEquals("wangwu:email", delivered(messageCenter, 1).get(0));

		// An empty receiver list is expected to be refused with a false state.
		CommonResult<String> refused = messageSender.send(Collections.emptyList(), Arrays.asList(email), "tpl", "t", null, null, null, null);
		assertFalse(refused.getState());
	}

	@Test
	void sendMessageIsDeliveredByThePoolAndSendAllPlatformMessageUsesEveryEnabledType() throws Exception {
		messageService.sendMessage(MessageType.DINGTALK, Arrays.asList("zhangsan"), MessageTemplateType.TODO_REMIND, null, true);
		assertEquals(Collections.singletonList("zhangsan:dingtalk"), delivered(messageCenter, 1));
		assertEquals("todoRemind", messageCenter.getOutbox().get(0).payload.get("templateCode").asText());
		assertEquals("待办提醒", messageCenter.getOutbox().get(0).payload.get("msgTitle").asText());

		messageCenter.getOutbox().clear();
		messageService.sendAllPlatformMessage(Arrays.asList("lisi"), MessageTemplateType.TODO_REMIND, Collections.singletonMap("n", 1));
		// Of the enabled types, only inemail and sysmsg are expected here, with one delivery each.
		assertEquals(Arrays.asList("lisi:inemail", "lisi:sysmsg"), delivered(messageCenter, 2));
	}

	@Test
	void anEnabledTypeThatMessageTypeLacksIsRefusedToTheCaller() {
		// The original list is kept so the finally block can restore it, because the service bean
		// outlives this test.
		Object enabled = ReflectionTestUtils.getField(messageService, "enableList");
		// "fax" has no MessageType, and the service is expected to reject it with
		// IllegalArgumentException.
		ReflectionTestUtils.setField(messageService, "enableList", Arrays.asList("inemail", "fax"));
		try {
			assertThrows(IllegalArgumentException.class,
					() -> messageService.sendAllPlatformMessage(Collections.singletonList("lisi"), MessageTemplateType.TODO_REMIND, null));
		} finally {
			ReflectionTestUtils.setField(messageService, "enableList", enabled);
		}
	}
}
