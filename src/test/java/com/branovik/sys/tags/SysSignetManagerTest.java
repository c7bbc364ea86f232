/*
 * Tests export and import of signets as JSON packed in a zip. Export writes the signets for the
 * given ids as a JSON array. importIdentity unpacks an upload and writes new signets at once. On
 * an alias clash it writes nothing and returns a token, which confirmImportIdentity then applies
 * with a cover choice. Uploads without signet.json or with a path in the file name are refused,
 * and so is a token that names the temp directory itself.
 */
package com.branovik.sys.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.base.exception.BaseException;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.Base64;
import com.branovik.base.util.FileUtil;
import com.branovik.sys.SysTestBase;
import com.branovik.sys.persistence.manager.SysSignetManager;
import com.branovik.sys.persistence.model.SysSignet;

import java.util.Collections;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

class SysSignetManagerTest extends SysTestBase {
	@Resource
	SysSignetManager sysSignetManager;

	private SysSignet signet(String alias, String img) {
		SysSignet signet = new SysSignet();
		signet.setAlias(alias);
		signet.setName("印章" + alias);
		signet.setImg(img);
		sysSignetManager.create(signet);
		return signet;
	}

	@Test
	void exportGivesTheSignetsInTheOrderOfTheIds() throws Exception {
		SysSignet first = signet("s1", "a");
		SysSignet second = signet("s2", "b");
		String json = sysSignetManager.export(new String[]{second.getId(), first.getId()});
		// The array lists signets in the order the ids were given, not in creation order.
		assertTrue(json.startsWith("[") && json.indexOf("\"s2\"") < json.indexOf("\"s1\""), json);
		// No ids gives an empty string rather than an empty array.
		assertEquals("", sysSignetManager.export(new String[0]));
	}

	@Test
	void importIdentityImportsNewSignetsAndConfirmCoversAClash() throws Exception {
		SysSignet first = signet("s1", "old");
		String exported = sysSignetManager.export(new String[]{first.getId()});
		sysSignetManager.removeById(first.getId());
		assertEquals("导入成功", sysSignetManager.importIdentity(ZipUpload.of("signet.zip", "signet.json", exported), null).getMessage());
		assertEquals("old", sysSignetManager.getByAlias("s1").getImg());

		String incoming = "[{\"alias\":\"s1\",\"name\":\"n\",\"img\":\"new\"},{\"alias\":\"s2\",\"name\":\"n2\",\"img\":\"x\",\"tenantId\":\"T9\"}]";
		CommonResult<String> clash = sysSignetManager.importIdentity(ZipUpload.of("clashSignet.zip", "signet.json", incoming), null);
		assertEquals("confirmUpload", clash.getMessage());
		// The clash holds back the whole file, so even the new s2 stays absent until confirmation.
		assertEquals(null, sysSignetManager.getByAlias("s2"));
		assertTrue(sysSignetManager.confirmImportIdentity(clash.getValue(), "cover").getState());
		assertEquals("new", sysSignetManager.getByAlias("s1").getImg());
		assertEquals("x", sysSignetManager.getByAlias("s2").getImg());
		// The tenant id carried in the file is expected not to be kept.
		assertNull(sysSignetManager.getByAlias("s2").getTenantId());
		assertEquals(2, sysSignetManager.count());

		String outside = Base64.getBase64Replace(FileUtil.getIoTmpdir());
		assertThrows(BaseException.class, () -> sysSignetManager.confirmImportIdentity(outside, "cover"));
		CommonResult<String> missing = sysSignetManager.importIdentity(ZipUpload.of("noSignet.zip", "other.json", incoming), null);
		assertFalse(missing.getState());
		assertTrue(missing.getMessage().startsWith("导入失败："));
		// A file name that climbs out of its folder is refused.
		assertFalse(sysSignetManager.importIdentity(ZipUpload.of("../escape.zip", "signet.json", incoming), null).getState());
	}

	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void aFailedImportWritesNothing() throws Exception {
		String incoming = "[{\"alias\":\"r1\",\"name\":\"n\"},{\"alias\":\"r2\",\"name\":\"" + String.join("", Collections.nCopies(300, "n")) + "\"}]";
		assertFalse(sysSignetManager.importIdentity(ZipUpload.of("partSignet.zip", "signet.json", incoming), null).getState());
		assertNull(sysSignetManager.getByAlias("r1"));
	}
}
