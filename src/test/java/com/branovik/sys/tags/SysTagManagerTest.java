/*
 * Tests tags grouped under a type id, which may be a SysType's id or, as shown here, a menu id. It
 * covers creation with duplicate checks and key generation, and removal of a type tree with its
 * tags. It also covers import from a zip whose sysTags.json is unpacked under attachFiles/unZip,
 * and import of whole types with their tags. A zip whose tag names clash with existing tags keeps
 * its unpacked folder and returns a token. importFileData then applies that token with "jump" to
 * keep the existing tags or "cover" to overwrite them, and deletes the folder.
 */
package com.branovik.sys.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.base.exception.BaseException;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.Base64;
import com.branovik.base.util.FileUtil;
import com.branovik.sys.SysTestBase;
import com.branovik.sys.persistence.manager.AppTagsRelationManager;
import com.branovik.sys.persistence.manager.SysMenuManager;
import com.branovik.sys.persistence.manager.SysTagManager;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.AppTagsRelation;
import com.branovik.sys.persistence.model.SysMenu;
import com.branovik.sys.persistence.model.SysTag;
import com.branovik.sys.persistence.model.SysType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

class SysTagManagerTest extends SysTestBase {
	/**
	 * Two tags in the import file form, each with a key, a name and a sort number.
	 */
	private static final String TAGS = "[{\"key\":\"red\",\"name\":\"红\",\"sn\":1},{\"key\":\"blue\",\"name\":\"蓝\",\"sn\":2}]";
	@Resource
	SysTagManager sysTagManager;
	@Resource
	SysTypeManager sysTypeManager;
	@Resource
	SysMenuManager sysMenuManager;
	@Resource
	AppTagsRelationManager appTagsRelationManager;

	private SysType type(String parentId, String group, String key) {
		SysType type = new SysType();
		type.setParentId(parentId);
		type.setTypeGroupKey(group);
		type.setTypeKey(key);
		type.setName(key);
		sysTypeManager.create(type);
		return type;
	}

	private SysTag tag(String typeId, String key, String name) {
		SysTag tag = new SysTag();
		tag.setTypeId(typeId);
		tag.setKey(key);
		tag.setName(name);
		sysTagManager.create(tag);
		return tag;
	}

	private static List<String> names(List<SysTag> tags) {
		return tags.stream().map(SysTag::getName).sorted().collect(Collectors.toList());
	}

	/**
	 * The folder named after the zip without its extension, where an import unpacks its file.
	 */
	private static File unZipFolder(String name) {
		return new File(FileUtil.getIoTmpdir() + "/attachFiles/unZip/" + name);
	}

	@Test
	void createWithCheckFindsTheTypeChecksDuplicatesAndMakesAKey() throws Exception {
		SysType color = type("0", "TAG", "color");
		SysTag byKey = new SysTag();
		byKey.setTypeKey("color");
		byKey.setName("红色");
		// Only the type key is given: createWithCheck resolves it to the type's id and, since no
		// key is set, generates one.
		sysTagManager.createWithCheck(byKey);
		assertEquals(color.getId(), byKey.getTypeId());
		// The generated key is expected to be "hs" followed by digits.
		assertTrue(byKey.getKey().matches("hs\\d+"), byKey.getKey());

		SysMenu menu = new SysMenu();
		menu.setName("门户");
		sysMenuManager.create(menu);
		SysTag byMenu = new SysTag();
		// A menu id is accepted as the type id.
		byMenu.setTypeId(menu.getId());
		byMenu.setKey("k");
		byMenu.setName("n");
		sysTagManager.createWithCheck(byMenu);
		assertEquals(Collections.singletonList("n"), names(sysTagManager.getTagsByTypeId(menu.getId())));
		assertEquals(1, sysTagManager.countByName("n", menu.getId()));
		assertEquals(1, sysTagManager.countByKey("k", menu.getId()));

		SysTag unknown = new SysTag();
		unknown.setTypeKey("none");
		// An unknown type key fails with a message built from the key in brackets.
		assertEquals("[none]不存在", assertThrows(RuntimeException.class, () -> sysTagManager.createWithCheck(unknown)).getMessage());
		SysTag sameName = new SysTag();
		sameName.setTypeId(menu.getId());
		sameName.setName("n");
		// A repeated name in the same type is refused even with no key, and so is a repeated key
		// under a new name.
		assertThrows(RuntimeException.class, () -> sysTagManager.createWithCheck(sameName));
		SysTag sameKey = new SysTag();
		sameKey.setTypeId(menu.getId());
		sameKey.setName("other");
		sameKey.setKey("k");
		assertThrows(RuntimeException.class, () -> sysTagManager.createWithCheck(sameKey));
	}

	@Test
	void removeByTypeIdRemovesTheTypeItsDescendantsAndTheirTags() {
		SysType root = type("0", "TAG", "root");
		SysType child = type(root.getId(), "TAG", "child");
		SysType grandchild = type(child.getId(), "TAG", "grandchild");
		SysType other = type("0", "TAG", "other");
		tag(grandchild.getId(), "g", "g");
		tag(other.getId(), "o", "o");
		// An empty id is expected to remove nothing, so all four types remain.
		sysTagManager.removeByTypeId("");
		assertEquals(4, sysTypeManager.count());
		// Removal walks down from the root: the child, the grandchild and the grandchild's tag go
		// too, while the unrelated type and its tag stay.
		sysTagManager.removeByTypeId(root.getId());
		assertEquals(Collections.singletonList("other"), sysTypeManager.list().stream().map(SysType::getTypeKey).collect(Collectors.toList()));
		assertEquals(Collections.singletonList("o"), names(sysTagManager.list()));
	}

	@Test
	void importSysTagImportsAZipAndCleansUp() throws Exception {
		CommonResult<String> result = sysTagManager.importSysTag("T1", ZipUpload.of("plainTags.zip", "sysTags.json", TAGS));
		assertEquals("导入成功", result.getMessage());
		assertEquals(Arrays.asList("红", "蓝"), names(sysTagManager.getTagsByTypeId("T1")));
		// After a clean import the unpacked folder is deleted.
		assertFalse(unZipFolder("plainTags").exists());
		assertFalse(sysTagManager.importSysTag("T1", ZipUpload.of("bad.zip", "other.json", TAGS)).getState());
	}

	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void aFailedImportWritesNothing() throws Exception {
		// The 300-character second name is expected to make the import fail. Running outside the
		// test transaction lets the test see that the first tag was not committed either.
		String tags = "[{\"key\":\"a\",\"name\":\"甲\"},{\"key\":\"b\",\"name\":\"" + String.join("", Collections.nCopies(300, "乙")) + "\"}]";
		assertFalse(sysTagManager.importSysTag("R1", ZipUpload.of("partTags.zip", "sysTags.json", tags)).getState());
		assertTrue(sysTagManager.getTagsByTypeId("R1").isEmpty());
	}

	@Test
	void aClashAsksToConfirmAndImportFileDataCoversOrJumps() throws Exception {
		SysTag red = tag("T1", "old", "红");
		// An existing tag with the same name triggers confirmation: nothing is added, and the
		// unpacked folder is kept for the follow-up call.
		CommonResult<String> result = sysTagManager.importSysTag("T1", ZipUpload.of("clashTags.zip", "sysTags.json", TAGS));
		assertEquals("confirmUpload", result.getMessage());
		assertEquals(Collections.singletonList("红"), names(sysTagManager.getTagsByTypeId("T1")));
		assertTrue(unZipFolder("clashTags").exists());

		// The result value is the token for that folder. With "jump", the clashing tag keeps its
		// old key, only blue is added, and the folder is then removed.
		sysTagManager.importFileData(result.getValue(), "jump", "T1");
		assertEquals(Arrays.asList("红", "蓝"), names(sysTagManager.getTagsByTypeId("T1")));
		assertEquals("old", sysTagManager.get(red.getId()).getKey());
		assertFalse(unZipFolder("clashTags").exists());

		SysTag blue = tag("T2", "old", "蓝");
		// With "cover", the existing tag matched by name takes the incoming key.
		sysTagManager.importFileData(sysTagManager.importSysTag("T2", ZipUpload.of("coverTags.zip", "sysTags.json", TAGS)).getValue(), "cover", "T2");
		assertEquals("blue", sysTagManager.get(blue.getId()).getKey());
		assertEquals(Arrays.asList("红", "蓝"), names(sysTagManager.getTagsByTypeId("T2")));

		String outside = Base64.getBase64Replace(FileUtil.getIoTmpdir());
		// A token naming the temp directory itself is refused with this message, and the directory
		// must still exist afterwards.
		assertEquals("导入文件路径不合法", assertThrows(BaseException.class, () -> sysTagManager.importFileData(outside, "cover", "T1")).getMessage());
		assertTrue(new File(FileUtil.getIoTmpdir()).exists());
	}

	@Test
	void typeTagsAreListedCheckedAndImported() {
		SysType apps = type("0", "TAG", "apps");
		SysType color = type(apps.getId(), "TAG", "color");
		SysType size = type(apps.getId(), "TAG", "size");
		tag(color.getId(), "red", "红");
		tag(size.getId(), "big", "大");
		List<SysType> byAlias = sysTagManager.getTagsByTypeAlias(Collections.singletonList("color"));
		assertEquals("红", byAlias.get(0).getTags().get(0).getName());
		// The child types of the named type are returned, and an unknown name gives an empty list.
		assertEquals(new HashSet<>(Arrays.asList("color", "size")), sysTagManager.getTypeTags("apps").stream().map(SysType::getTypeKey).collect(Collectors.toSet()));
		assertTrue(sysTagManager.getTypeTags("none").isEmpty());

		List<SysType> incoming = Arrays.asList(imported("color", "蓝"), imported("shape", "圆"));
		List<String> existing = new ArrayList<>();
		// The callback receives each incoming type whose key already exists in the TAG group, and
		// here only color does.
		sysTagManager.importCheck(incoming, type -> existing.add(type.getTypeKey()));
		assertEquals(Collections.singletonList("color"), existing);

		// "jump" leaves the existing color type's tags alone, and creates the new shape type with
		// its tag.
		sysTagManager.importData(incoming, "jump");
		assertEquals(Collections.singletonList("红"), names(sysTagManager.getTagsByTypeId(color.getId())));
		SysType shape = sysTypeManager.getByTypeKeyAndGroupKey("TAG", "shape");
		assertEquals(Collections.singletonList("圆"), names(sysTagManager.getTagsByTypeId(shape.getId())));

		// "cover" replaces color's tags with the incoming ones, so its old tag is gone.
		sysTagManager.importData(Collections.singletonList(imported("color", "蓝")), "cover");
		assertEquals(Collections.singletonList("蓝"), names(sysTagManager.getTagsByTypeId(color.getId())));
	}

	private static SysType imported(String typeKey, String tagName) {
		SysType type = new SysType();
		type.setTypeGroupKey("TAG");
		type.setTypeKey(typeKey);
		SysTag tag = new SysTag();
		tag.setKey(tagName);
		tag.setName(tagName);
		type.setTags(new ArrayList<>(Collections.singletonList(tag)));
		return type;
	}

	@Test
	void appTagRelationsAreReplacedAndRead() {
		SysTag red = tag("T", "red", "红");
		SysTag blue = tag("T", "blue", "蓝");
		// Tag ids are passed joined by commas.
		appTagsRelationManager.saveAppTags("app1", red.getId() + "," + blue.getId());
		appTagsRelationManager.saveAppTags("app2", blue.getId());
		// Replaces app1's relations, leaving only red.
		appTagsRelationManager.saveAppTagRelations("app1", Collections.singletonList(red));
		assertEquals(Collections.singletonList(red.getId()), appTagsRelationManager.getByAppId("app1").stream().map(AppTagsRelation::getTagId).collect(Collectors.toList()));
		assertEquals(Collections.singletonList("红"), names(sysTagManager.getByAppId("app1")));
		// The result is a set of every app linked to at least one of the given tags.
		assertEquals(new HashSet<>(Arrays.asList("app1", "app2")), appTagsRelationManager.getAppIdsByTagIds(new String[]{red.getId(), blue.getId()}));
		assertEquals(Collections.singleton("app2"), appTagsRelationManager.getAppIdsByTagIds(new String[]{blue.getId()}));
	}
}
