/*
 * Manages the menu trees of portal apps and moves whole apps in and out as XML. Menus are stored
 * flat with a parentId and an sn; getByAppId loads them by sn and buildTree nests them, which
 * getMenuTree, getMenuAuthorization, getAppCurrentMenus and exportData rely on. importData reads
 * the SysAppXmlList that exportData writes and re-creates each app under fresh ids, with its menus
 * through insertMenus, its params, tags and authorizations. removeResById and copyMenus walk the
 * same flat list through parentId links.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.sys.persistence.dao.PortalAppParamDao;
import com.branovik.sys.persistence.dao.SysAppAuthMenuDao;
import com.branovik.sys.persistence.dao.SysAppDao;
import com.branovik.sys.persistence.dao.SysAppMenuDao;
import com.branovik.sys.persistence.manager.AppTagsRelationManager;
import com.branovik.sys.persistence.manager.SysAppMenuManager;
import com.branovik.sys.persistence.manager.SysAuthUserManager;
import com.branovik.sys.persistence.manager.SysTagManager;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.PortalAppParam;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.persistence.model.SysAppAuthMenu;
import com.branovik.sys.persistence.model.SysAppMenu;
import com.branovik.sys.persistence.model.SysAppXml;
import com.branovik.sys.persistence.model.SysAppXmlList;
import com.branovik.sys.persistence.model.SysAuthUser;
import com.branovik.sys.persistence.model.SysTag;
import com.branovik.sys.persistence.model.SysType;
import com.branovik.sys.vo.SysMenuSortVO;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 描述：应用菜单 服务类
 */
@Service
public class SysAppMenuManagerImpl extends BaseManagerImpl<SysAppMenuDao, SysAppMenu> implements SysAppMenuManager {
	@Resource
	SysAppDao sysAppDao;
	@Resource
	SysAppAuthMenuDao sysAppAuthMenuDao;
	@Resource
	PortalAppParamDao portalAppParamDao;
	@Resource
	SysTagManager sysTagManager;
	@Resource
	SysTypeManager sysTypeManager;
	@Resource
	AppTagsRelationManager appTagsRelationManager;
	@Resource
	SysAuthUserManager sysAuthUserManager;

	/**
	 * Imports every app of an exported SysAppXmlList as a new unpublished app of the portal menu
	 * parentId. An app whose alias is taken is skipped and named in the result.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public CommonResult<String> importData(MultipartFile multipartFile, String parentId, String categoryName) throws Exception {
		// The upload must be a document JAXB can read into SysAppXmlList; anything else fails
		// here, before any row is written.
		SysAppXmlList xmlList = (SysAppXmlList) JAXBContext.newInstance(SysAppXmlList.class).createUnmarshaller().unmarshal(multipartFile.getInputStream());
		List<String> clashes = new ArrayList<>();
		for (SysAppXml appXml : xmlList.getSysAppXmlList()) {
			SysApp app = appXml.getSysApp();
			// Aliases are checked against the database, so when a file holds two apps with the
			// same alias, the second sees the row inserted for the first in this transaction and
			// is reported as a clash.
			if (sysAppDao.selectCount(Wrappers.lambdaQuery(SysApp.class).eq(SysApp::getAlias, app.getAlias())) > 0) {
				clashes.add(app.getAlias());
				continue;
			}
			// The exported id is replaced, so re-importing never collides on the primary key, and
			// every child row below is keyed to this new id.
			app.setId(UniqueIdUtil.getSuid());
			app.setMenuId(parentId);
			// Imported apps start unpublished whatever their exported state.
			app.setIsPublish(SysApp.NOT_PUBLISH);
			sysAppDao.insert(app);
			if (appXml.getSysAppMenuList() != null) {
				// Top-level menus hang under the root id, and insertMenus assigns new ids down the
				// tree.
				insertMenus(appXml.getSysAppMenuList(), app.getId(), SysAppMenu.ROOT_MENU_ID);
			}
			if (appXml.getPortalAppParamList() != null) {
				for (PortalAppParam param : appXml.getPortalAppParamList()) {
					param.setId(UniqueIdUtil.getSuid());
					param.setAppId(app.getId());
					portalAppParamDao.insert(param);
				}
			}
			if (appXml.getSysTagList() != null) {
				List<SysTag> tags = new ArrayList<>();
				for (SysTag tag : appXml.getSysTagList()) {
					// Tags are matched to existing ones by type key and tag key, never created;
					// getOne with false does not throw when several rows match. A tag whose type
					// or key is not found is dropped without notice.
					SysType type = sysTypeManager.getOne(Wrappers.<SysType>lambdaQuery().eq(SysType::getTypeKey, tag.getTypeKey()), false);
					SysTag found = type == null ? null : sysTagManager.getOne(Wrappers.<SysTag>lambdaQuery()
							.eq(SysTag::getTypeId, type.getId()).eq(SysTag::getKey, tag.getKey()), false);
					if (found != null) {
						tags.add(found);
					}
				}
				// Called even when no tag matched, in which case it clears the new app's
				// relations.
				appTagsRelationManager.saveAppTagRelations(app.getId(), tags);
			}
			if (appXml.getSysAuthUserList() != null) {
				for (SysAuthUser authUser : appXml.getSysAuthUserList()) {
					// authorizeId is not in the XML, so each authorization is pointed at the new
					// app.
					authUser.setAuthorizeId(app.getId());
					sysAuthUserManager.create(authUser);
				}
			}
		}
		// Apps without a clash stay inserted even when the result reports failure, because
		// returning normally commits the transaction; importing X and Y where Y's alias exists
		// inserts X and returns false naming Y.
		if (clashes.isEmpty()) {
			return new CommonResult<>(true, "导入到【" + categoryName + "】成功");
		}
		return new CommonResult<>(false, "导入到【" + categoryName + "】时应用别名已存在：" + String.join(",", clashes));
	}

	/**
	 * Recurses depth first, and each child receives its parent's freshly generated id, so the
	 * copied tree keeps its shape; root A with child B gives A a new id n1 under the root, then B
	 * a new id n2 with parent n1.
	 */
	private void insertMenus(List<SysAppMenu> menus, String appId, String parentId) {
		for (SysAppMenu menu : menus) {
			menu.setId(UniqueIdUtil.getSuid());
			menu.setAppId(appId);
			menu.setParentId(parentId);
			baseMapper.insert(menu);
			insertMenus(menu.getChildren(), appId, menu.getId());
		}
	}

	/**
	 * Writes the apps of the comma separated ids, with their menu trees, params, tags and
	 * authorizations, as fileName.xml.
	 */
	@Override
	public void exportData(String appIds, String fileName, HttpServletRequest request, HttpServletResponse response) throws Exception {
		SysAppXmlList xmlList = new SysAppXmlList();
		// Each id yields one entry; an id with no app still yields an entry whose app is null.
		for (String appId : appIds.split(",")) {
			SysAppXml appXml = new SysAppXml();
			appXml.setSysApp(sysAppDao.selectById(appId));
			// The menus go out as a nested tree, the shape insertMenus walks on import.
			appXml.setSysAppMenuList(getMenuTree(appId));
			appXml.setPortalAppParamList(portalAppParamDao.selectList(Wrappers.<PortalAppParam>lambdaQuery().eq(PortalAppParam::getAppId, appId)));
			appXml.setSysTagList(sysTagManager.getByAppId(appId));
			// Only authorizations of object type app are exported.
			appXml.setSysAuthUserList(sysAuthUserManager.list(Wrappers.<SysAuthUser>lambdaQuery().eq(SysAuthUser::getAuthorizeId, appId)
					.eq(SysAuthUser::getObjType, SysAuthUser.BPMDEFUSER_OBJ_TYPE.SYS_APP)));
			xmlList.addSysAppXml(appXml);
		}
		response.setContentType("application/xml;charset=UTF-8");
		// URLEncoder turns spaces into '+', and ".xml" is appended after encoding.
		response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8") + ".xml");
		Marshaller marshaller = JAXBContext.newInstance(SysAppXmlList.class).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		// The body is written straight to the response stream, so the headers above have to be set
		// before this call.
		marshaller.marshal(xmlList, response.getOutputStream());
	}

	/**
	 * Removes the menu, all its descendants and their role authorizations.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void removeResById(String resId) {
		// An unknown id is ignored.
		SysAppMenu menu = get(resId);
		if (menu == null) {
			return;
		}
		// All menus of the app are loaded once, and descendants are found in memory.
		List<SysAppMenu> menus = getByAppId(menu.getAppId());
		List<SysAppMenu> removed = new ArrayList<>();
		removed.add(menu);
		// removed grows while it is scanned, so each menu's children are appended and later
		// scanned in turn, breadth first: A with children B and C, and D under B, gives [A, B, C,
		// D].
		for (int i = 0; i < removed.size(); i++) {
			String id = removed.get(i).getId();
			menus.stream().filter(m -> id.equals(m.getParentId())).forEach(removed::add);
		}
		removeByIds(removed.stream().map(SysAppMenu::getId).collect(Collectors.toList()));
		// Role grants point at menus by alias within an app, so they are deleted by app id
		// together with the aliases of every removed menu.
		sysAppAuthMenuDao.delete(new LambdaQueryWrapper<SysAppAuthMenu>().eq(SysAppAuthMenu::getAppId, menu.getAppId())
				.in(SysAppAuthMenu::getMenuAlias, removed.stream().map(SysAppMenu::getAlias).collect(Collectors.toList())));
	}

	/**
	 * True, with the menu, when it is the only menu of its app.
	 */
	@Override
	public CommonResult<SysAppMenu> isSinglePage(String menuId) {
		SysAppMenu menu = get(menuId);
		// Exactly one menu in the app; zero or several menus, or an unknown id, give false.
		if (menu != null && count(new LambdaQueryWrapper<SysAppMenu>().eq(SysAppMenu::getAppId, menu.getAppId())) == 1) {
			return new CommonResult<>(true, "单页面", menu);
		}
		return new CommonResult<>(false, "非单页面");
	}

	/**
	 * Puts the VO's menus under its parent, numbered in the order of its ids.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public CommonResult<String> sort(SysMenuSortVO sortVo) {
		List<String> ids = sortVo.getIds();
		// Position i gets sn i+1, and each listed menu is also moved under the VO's parent, so
		// moving a menu to another parent and reordering are the same call; ids [m3, m1] give m3
		// sn 1 and m1 sn 2.
		for (int i = 0; i < ids.size(); i++) {
			SysAppMenu menu = new SysAppMenu();
			menu.setId(ids.get(i));
			menu.setParentId(sortVo.getParentId());
			menu.setSn(i + 1);
			updateById(menu);
		}
		return CommonResult.success("排序成功");
	}

	@Override
	public void createOrUpdate(SysAppMenu sysAppMenu) {
		// An empty id means a new menu, which gets a generated id before insert.
		if (StringUtil.isEmpty(sysAppMenu.getId())) {
			sysAppMenu.setId(UniqueIdUtil.getSuid());
			create(sysAppMenu);
		} else {
			update(sysAppMenu);
		}
	}

	@Override
	public List<SysAppMenu> getMenuTree(String appId) {
		return buildTree(getByAppId(appId));
	}

	/**
	 * The app's menus with the given role's authType.
	 */
	@Override
	public List<SysAppMenu> getMenuAuthorization(String roleAlias, String appId) {
		// The mapper's rows for this role go through buildTree, so a menu whose parent is absent
		// from them drops out of the tree.
		return buildTree(baseMapper.getMenuAuthorizations(appId, roleAlias));
	}

	/**
	 * The app's menus granted to the current user's roles; an admin gets every menu.
	 */
	@Override
	public List<SysAppMenu> getAppCurrentMenus(String appId) {
		IUser user = ContextUtil.getCurrentUser();
		Map<String, Object> param = new HashMap<>();
		param.put("appId", appId);
		// Admins skip the role filter: no roles entry is put into the query parameters.
		if (!user.isAdmin()) {
			List<String> roles = user.getAuthorities().stream().map(SimpleGrantedAuthority::getAuthority).collect(Collectors.toList());
			// A non-admin with no roles gets an empty list and no query is run.
			if (roles.isEmpty()) {
				return new ArrayList<>();
			}
			param.put("roles", roles);
		}
		return buildTree(baseMapper.getAppCurrentMenu(param));
	}

	/**
	 * Copies every menu of one app into another under new ids, keeping the tree.
	 */
	@Override
	public void copyMenus(String parentAppId, String newAppId) {
		List<SysAppMenu> menus = getByAppId(parentAppId);
		Map<String, String> newIds = new HashMap<>();
		// Every new id is assigned before any row is written, so a child can look up its parent's
		// new id whatever the list order.
		menus.forEach(menu -> newIds.put(menu.getId(), UniqueIdUtil.getSuid()));
		for (SysAppMenu menu : menus) {
			menu.setId(newIds.get(menu.getId()));
			// A parent outside the app's menus, such as the root id, is kept as it is.
			menu.setParentId(newIds.getOrDefault(menu.getParentId(), menu.getParentId()));
			menu.setAppId(newAppId);
			// The loaded entities are reused for the insert, so these objects now carry the new
			// ids and app id.
			baseMapper.insert(menu);
		}
	}

	@Override
	public List<SysAppMenu> getByAppId(String appId) {
		// Ordering by sn makes every children list built in buildTree come out in sn order, since
		// filtering keeps the order.
		return list(new LambdaQueryWrapper<SysAppMenu>().eq(SysAppMenu::getAppId, appId).orderByAsc(SysAppMenu::getSn));
	}

	/**
	 * Nests the menus under their parents; the roots are the menus under "0".
	 */
	private List<SysAppMenu> buildTree(List<SysAppMenu> menus) {
		for (SysAppMenu menu : menus) {
			// Each menu scans the whole list, so the cost grows with the square of the menu count;
			// isParent is stored as the text "true" or "false".
			List<SysAppMenu> children = menus.stream().filter(m -> menu.getId().equals(m.getParentId())).collect(Collectors.toList());
			menu.setChildren(children);
			menu.setIsParent(String.valueOf(!children.isEmpty()));
		}
		// A menu whose parent is neither the root nor in the list belongs to no root and is left
		// out.
		return menus.stream().filter(m -> SysAppMenu.ROOT_MENU_ID.equals(m.getParentId())).collect(Collectors.toList());
	}
}
