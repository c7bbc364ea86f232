/*
 * Manages application records: paged and tag-filtered queries, per-user permission filtering,
 * creation with default authorization, publishing, copying, deletion, and each user's own app
 * selections. Queries pass values through QueryFilter params into custom DAO SQL, and for
 * non-admin users the results are narrowed through SysAuthUserManager. New apps go through
 * createOrUpdate, then create, then updateApp, which moves a non-portal app's content into a root
 * page menu and switches the app to PORTAL. copyApp relies on createOrUpdate leaving the new id on
 * the copied object before the menus are copied.
 */
package com.branovik.sys.persistence.manager.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.cache.annotation.Cacheable;
import com.branovik.base.cache.annotation.FirstCache;
import com.branovik.base.datasource.DatabaseContext;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.sys.constants.SysAppMenuType;
import com.branovik.sys.persistence.dao.SysAppDao;
import com.branovik.sys.persistence.dao.SysAppMenuDao;
import com.branovik.sys.persistence.manager.AppTagsRelationManager;
import com.branovik.sys.persistence.manager.CurrentUserService;
import com.branovik.sys.persistence.manager.SysAppManager;
import com.branovik.sys.persistence.manager.SysAppMenuManager;
import com.branovik.sys.persistence.manager.SysAuthUserManager;
import com.branovik.sys.persistence.manager.SysTagManager;
import com.branovik.sys.persistence.manager.SysUserAppManager;
import com.branovik.sys.persistence.model.AppTagsRelation;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.persistence.model.SysAppMenu;
import com.branovik.sys.persistence.model.SysAuthUser;
import com.branovik.sys.persistence.model.SysTag;
import com.branovik.sys.persistence.model.SysUserApp;
import com.branovik.sys.persistence.param.SysAppCopyDTO;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Application manager built on BaseManagerImpl, so baseMapper is the SysAppDao and list, count,
 * update and get operate on SysApp rows.
 */
@Service("sysAppManager")
public class SysAppManagerImpl extends BaseManagerImpl<SysAppDao, SysApp>  implements SysAppManager {
    @Resource
    SysAuthUserManager sysAuthUserManager;
    @Resource
    AppTagsRelationManager appTagsRelationManager;
    @Resource
    CurrentUserService currentUserService;
    /**
     * The DAO is used only for the direct root-menu insert in updateApp; tree reads, bulk removal
     * and copying go through sysAppMenuManager.
     */
    @Resource
    SysAppMenuDao sysAppMenuDao;
    @Resource
    SysAppMenuManager sysAppMenuManager;
    @Resource
    SysUserAppManager sysUserAppManager;
    @Resource
    SysTagManager sysTagManager;
    
    @Override
    public PageList<SysApp> query(QueryFilter<SysApp> queryFilter) {
        List<FieldSort> sorters = queryFilter.getSorter();
        // Matches an existing sort on SN in any spelling once underscores are dropped, so "sn_",
        // "SN" and "S_N" all count.
        List<FieldSort> fieldSorts = sorters.stream().filter(o -> "SN".equalsIgnoreCase(o.getProperty().replace("_",""))).collect(Collectors.toList());
        // Without an SN sort, SN_ ascending is appended after the caller's sorters, so it only
        // breaks ties; the list from getSorter is changed in place.
        if(BeanUtils.isEmpty(fieldSorts)){
            List<FieldSort> sort=queryFilter.getSorter();
            sort.add(new FieldSort("SN_", Direction.ASC));
            queryFilter.setSorter(sort);
        }
        DatabaseContext databaseContext = AppUtil.getBean(DatabaseContext.class);
        String dbType = databaseContext.getDbType();
        // Oracle cannot order by a CLOB, so a sort on exactly "icon" becomes
        // "dbms_lob.substr(icon_,4000)" and orders by the first 4000 characters.
        if("oracle".equals(dbType)){
            List<FieldSort> sort=queryFilter.getSorter();
            for(FieldSort fieldSort : sort){
                if("icon".equals(fieldSort.getProperty())){
                    fieldSort.setProperty("dbms_lob.substr(" + fieldSort.getProperty()+"_,4000)");
                }
            }
        }
        return  new PageList<>(baseMapper.customQuery(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, this.currentModelClass())));
    }
    
    @Override
    @Transactional
    public void create(SysApp sysApp) {
        // Any id the caller set is replaced, and the app always starts unpublished.
        String id = UniqueIdUtil.getSuid();
        sysApp.setId(id);
        sysApp.setIsPublish(SysApp.NOT_PUBLISH);
        sysApp.setCreateBy(null);
        // The insert and the default authorization rows for the new id share one transaction, so a
        // failure in createDefault rolls back the app too.
        baseMapper.insert(sysApp);
        //处理权限
        sysAuthUserManager.createDefault(id);
    }
    
    @Override
    public List<SysApp> queryByAuth(SysApp sysApp) throws Exception {
        QueryWrapper<SysApp> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_publish_", SysApp.IS_PUBLISH);
        queryWrapper.eq("menu_id_", sysApp.getMenuId());
        List<SysApp> sysApps = list(queryWrapper);
        // Admins see every published app of the menu; everyone else only the ids that filterAuth
        // returns.
        if (ContextUtil.getCurrentUser().isAdmin()){
            return sysApps;
        }
        if (BeanUtils.isNotEmpty(sysApps)) {
            List<String> ids = new ArrayList<>();
            for (SysApp app : sysApps) {
                ids.add(app.getId());
            }
            List<String> authIds = sysAuthUserManager.filterAuth(ids);
            if (BeanUtils.isEmpty(authIds)) {
                return new ArrayList<>();
            }
            // Collecting to a list keeps the query's order even on a parallel stream.
            return sysApps.parallelStream().filter(x -> authIds.contains(x.getId())).collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }
    
    @Override
    public PageList<SysApp> queryByFilter(QueryFilter<SysApp> queryFilter) {
        if(BeanUtils.isEmpty(queryFilter.getPageBean())){
            // With no page bean, the query runs on page 1 without paging.
            queryFilter.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE));
        }
        Map<String, Object> params = queryFilter.getParams();
        Object tagIds = params.getOrDefault("tagIds", null);
        if(tagIds != null){
            // ids are inlined into SQL as quoted literals, so escape them
            List<String> tagIdList = Arrays.stream(tagIds.toString().split(",")).map(s -> "'" + s.replace("\\", "\\\\").replace("'", "''") + "'").collect(Collectors.toList());
            queryFilter.addParams("tagIds", String.join(",",tagIdList));
        }
        IUser user = ContextUtil.getCurrentUser();
        queryFilter.addParams("userId",user.getUserId());
        // The auth-id restriction is skipped only when the caller asks for management mode and is
        // an admin.
        if(queryFilter.getParams().containsKey("isManage") && user.isAdmin()){
            return new PageList<>(baseMapper.queryByFilter(this.convert2IPage(queryFilter.getPageBean()), queryFilter.getParams()));
        }
        List<String> authIds = sysAuthUserManager.getAuthorizeIdsByUserMap(SysAuthUser.BPMDEFUSER_OBJ_TYPE.SYS_APP);
        // Ids are wrapped as SQL literals for the mapper, e.g. [x, y] becomes "'x','y'"; an empty
        // list yields an empty string.
        authIds = authIds.stream().map(s -> "'" + s + "'").collect(Collectors.toList());
        queryFilter.addParams("authIds", String.join(",",authIds));
        return new PageList<>(baseMapper.queryByFilter(this.convert2IPage(queryFilter.getPageBean()), queryFilter.getParams()));
    }
    
    @Override
    public List<SysApp> queryByTagIds(String menuId, List<Map<String, String>> maps) {
        // Only published apps of the given menu are candidates; tag groups narrow them further.
        QueryWrapper qw = new QueryWrapper();
        qw.eq("is_publish_", SysApp.IS_PUBLISH);
        qw.eq("menu_id_", menuId);
        if(BeanUtils.isNotEmpty(maps)){
            Set<String> appIds = this.getAppIdByTags(maps);
            // When no app matches every tag group, the method returns early without querying apps.
            if(!BeanUtils.isNotEmpty(appIds)){
                return new ArrayList<>();
            }
            qw.in("id_",appIds);
        }
        List<SysApp> sysApps = this.list(qw);
        if(ContextUtil.getCurrentUser().isAdmin()){
            return sysApps;
        }
        // Non-admins are filtered with one hasRights call per app.
        return sysApps.stream().filter(o -> sysAuthUserManager.hasRights(o.getId())).collect(Collectors.toList());
    }
    
    /**
     * Intersects the app ids of each tag group: groups giving {a,b} and {b,c} leave {b}. Groups
     * with empty tagIds are skipped, and if every group is skipped the result is null.
     */
    private Set<String> getAppIdByTags(List<Map<String, String>> maps) {
        Set<String>  relList = null;
        for (Map<String, String> map : maps) {
            String tagIds = map.get("tagIds");
            if(StringUtil.isEmpty(tagIds)){
                continue;
            }
            Set<String> list = this.appTagsRelationManager.getAppIdsByTagIds(tagIds.split(","));
            if (relList == null) {
                relList = list;
            } else {
                // retainAll changes the first group's returned set in place; an empty intersection
                // ends the loop early.
                relList.retainAll(list);
                if (relList.isEmpty()) {
                    return new HashSet<>();
                }
            }
        }
        return relList;
    }
    
    /**
     * Results are cached under userId, but the rights used come from the current user's context,
     * so the key and the computed rights must belong to the same user.
     */
    @Override
    @Cacheable(value="eip:sys:appAuthMenu",key="#userId",
            firstCache = @FirstCache(expireTime = 10, timeUnit = TimeUnit.MINUTES))
    public List<String> getValidMenu(String userId) {
        Map<String, Set<String>> userRightMap = currentUserService.getUserRightMap();
        Map<String, String> userRightMapStr = currentUserService.getMapStringByMayList(userRightMap);
        List<String> ids = baseMapper.getValidMenu();
        if(BeanUtils.isEmpty(ids)){
            return new ArrayList<>();
        }
        // Keeps each menu id for which getAuthorizeAppMenuId accepts the user's rights map.
        return ids.stream().filter(menuId -> sysAuthUserManager.getAuthorizeAppMenuId(menuId,userRightMapStr)).collect(Collectors.toList());
    }
    
    @Override
    @Transactional
    public void publish(SysApp sysApp) {
        // Only publishing is checked: an app with an empty menu tree cannot be published, while
        // unpublishing needs no content.
        if (sysApp.getIsPublish().equals(SysApp.IS_PUBLISH)){
            List<SysAppMenu> menuTree = sysAppMenuManager.getMenuTree(sysApp.getId());
            if (menuTree.isEmpty()){
                throw new BaseException("应用无内容，不可发布！");
            }
        }
        this.update(sysApp);
        // 删除标签关系
        QueryWrapper<AppTagsRelation> wrapper=new QueryWrapper<>();
        wrapper.eq("app_id_",sysApp.getId());
        appTagsRelationManager.remove(wrapper);
    }

    @Override
    @Transactional
    public void saveAndPublish(SysApp sysApp) {
        // Unlike create, the publish flag is not reset here, so the caller's value is stored.
        sysApp.setId(UniqueIdUtil.getSuid());
        // 判断别名是否存在
        LambdaQueryWrapper<SysApp> wrapper = Wrappers.lambdaQuery(SysApp.class)
                .eq(SysApp::getAlias, sysApp.getAlias());
        if (this.count(wrapper) > 0){
            throw new BaseException("应用别名已存在");
        }
        // The app must be inserted before updateApp, which reloads it by id.
        this.baseMapper.insert(sysApp);
        // 更新内容
        this.updateApp(sysApp.getId());
        //处理权限
        sysAuthUserManager.createDefault(sysApp.getId());
    }

    @Override
    public SysApp getAuthById(String appId) {
        IUser user = ContextUtil.getCurrentUser();
        // The creator of the app passes without an authorization check.
        int count = this.count(
                new LambdaQueryWrapper<SysApp>()
                        .eq(SysApp::getId, appId)
                        .eq(SysApp::getCreateBy, user.getUserId())
        );
        if (count == 0) {
            // Hutool's Assert.isTrue throws IllegalArgumentException with this message when the
            // user lacks rights.
            Assert.isTrue(sysAuthUserManager.hasRights(appId), "您无该应用权限！");
        }
        return this.baseMapper.selectById(appId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateApp(String id) {
        SysApp sysApp = this.get(id);
        // A non-portal app's content becomes a page menu at the root with sn 1, and the app itself
        // becomes a PORTAL whose content is cleared, so the content lives only in the menu
        // afterwards.
        if (sysApp.getType() != SysAppMenuType.PORTAL) {
            SysAppMenu menu = new SysAppMenu();
            menu.setAppId(sysApp.getId());
            menu.setParentId(SysAppMenu.ROOT_MENU_ID);
            menu.setName(sysApp.getName());
            menu.setAlias(sysApp.getAlias());
            menu.setType(sysApp.getType());
            menu.setMenuType("page");
            menu.setContent(sysApp.getContent());
            menu.setSn(1);
            this.sysAppMenuDao.insert(menu);
            sysApp.setType(SysAppMenuType.PORTAL);
            sysApp.setContent(null);
            this.update(sysApp);
        } else {
            this.update(sysApp);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeApp(String[] ids) {
        // 删除应用
        this.removeByIds(ids);

        // 删除应用下所有菜单
        LambdaQueryWrapper<SysAppMenu> wrapper = Wrappers.lambdaQuery(SysAppMenu.class)
                .in(SysAppMenu::getAppId, Arrays.asList(ids));
        this.sysAppMenuManager.remove(wrapper);

        //删除权限
        LambdaQueryWrapper<SysAuthUser> authWrapper = Wrappers.lambdaQuery(SysAuthUser.class)
                .in(SysAuthUser::getAuthorizeId, Arrays.asList(ids))
                .eq(SysAuthUser::getObjType, "app");
        sysAuthUserManager.remove(authWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createOrUpdate(SysApp sysApp) {
        if (StringUtil.isEmpty(sysApp.getId())) {
            LambdaQueryWrapper<SysApp> wrapper = Wrappers.lambdaQuery(SysApp.class).eq(SysApp::getAlias, sysApp.getAlias());
            // The alias must be present before the uniqueness count runs; an empty alias fails
            // with IllegalArgumentException.
            Assert.isTrue(StringUtil.isNotEmpty(sysApp.getAlias()), "应用别名不能为空");
            if (this.count(wrapper) > 0) {
                throw new BaseException("应用别名已存在");
            }
            // create assigns its own id again, and the same object carries that final id into
            // updateApp and back to the caller.
            sysApp.setId(UniqueIdUtil.getSuid());
            this.create(sysApp);
            this.updateApp(sysApp.getId());
        }else {
            this.update(sysApp);
            // Updates skip the alias check and updateApp, and only tidy tag relations.
            this.updateTags(sysApp);
        }
    }
    
    private void updateTags(SysApp sysApp) {
        // Tags are looked up by the app's menu id; relations to tags outside that set are deleted.
        List<SysTag> tags = sysTagManager.getTagsByTypeId(sysApp.getMenuId());
        List<String> tagIds = tags.stream().map(SysTag::getId).collect(Collectors.toList());
        LambdaQueryWrapper<AppTagsRelation> wrapper = Wrappers.lambdaQuery(AppTagsRelation.class)
                .eq(AppTagsRelation::getAppId, sysApp.getId())
                .notIn(!tagIds.isEmpty(), AppTagsRelation::getTagId, tagIds);
        appTagsRelationManager.remove(wrapper);
    }

    @Override
    public boolean hasRight() {
        QueryFilter<SysApp> filter = QueryFilter.build();
        // A one-row page is enough to know whether the current user can see at least one app;
        // without isManage the auth-id path is used.
        filter.setPageBean(new PageBean(1,1));
        PageList<SysApp> list = queryByFilter(filter);
        return !list.getRows().isEmpty();
    }
    
    @Override
    public CommonResult<String> batchSaveUserApp(List<SysApp> sysApps, Boolean isDefault, String columnAlias) {
        IUser currentUser = ContextUtil.getCurrentUser();
        // Restoring defaults deletes the user's saved apps in every column, not just columnAlias.
        if (Boolean.TRUE.equals(isDefault)){
            sysUserAppManager.remove(new LambdaQueryWrapper<SysUserApp>()
                    .eq(SysUserApp::getAccount, currentUser.getAccount()));
            return CommonResult.success("恢复默认成功!");
        }
        if (BeanUtils.isNotEmpty(sysApps)) {
            List<SysUserApp> userApps=new ArrayList<>();
            for (SysApp sysApp : sysApps) {
                userApps.add(new SysUserApp("pc",sysApp.getAlias(),currentUser.getAccount(),columnAlias));
            }
            if (BeanUtils.isNotEmpty(userApps)){
                // Replaces the user's list for this column: old rows for account and columnAlias
                // are deleted, then one "pc" row per app alias is saved. An empty sysApps list
                // changes nothing yet still reports success.
                sysUserAppManager.remove(new LambdaQueryWrapper<SysUserApp>()
                        .eq(SysUserApp::getAccount, currentUser.getAccount())
                        .eq(SysUserApp::getColumnAlias,columnAlias));
                sysUserAppManager.saveBatch(userApps);
            }
        }
        return CommonResult.success("更新成功!");
    }
    
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void copyApp(SysAppCopyDTO sysAppCopy) {
        // 校验复制对象是否存在
        SysApp sysApp = this.get(sysAppCopy.getAppId());
        Assert.notNull(sysApp, "被复制应用不存在");
        // All properties except id and tenantId are copied, so the copy keeps the source's type,
        // content and other settings apart from the alias, name and menu overridden below.
        SysApp copyApp = BeanUtil.copyProperties(sysApp, SysApp.class, "id","tenantId");
        copyApp.setAlias(sysAppCopy.getAlias());
        copyApp.setName(sysAppCopy.getName());
        copyApp.setMenuId(sysAppCopy.getMenuId());
        // With no id, this takes the create path: alias uniqueness check, new id, unpublished
        // state and content conversion.
        this.createOrUpdate(copyApp);
        // Menus are copied from the source app to the id that createOrUpdate left on copyApp.
        sysAppMenuManager.copyMenus(sysAppCopy.getAppId(), copyApp.getId());
    }
}
