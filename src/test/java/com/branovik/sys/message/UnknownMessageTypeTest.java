package com.branovik.sys.message;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.branovik.sys.constants.MessageTemplateType;
import com.branovik.sys.service.MessageService;

import java.util.Collections;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "msg.enable-list=inemail,fax")
class UnknownMessageTypeTest {
	@Resource
	MessageService messageService;

	@Test
	void anEnabledTypeThatMessageTypeLacksIsRefusedToTheCaller() {
		assertThrows(IllegalArgumentException.class,
				() -> messageService.sendAllPlatformMessage(Collections.singletonList("lisi"), MessageTemplateType.TODO_REMIND, null));
	}
}
