/*
 * Thin service for SysUserApp records whose reads and writes delegate to inherited base-manager
 * methods.
 */
package com.branovik.sys.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.sys.persistence.dao.SysUserAppDao;
import com.branovik.sys.persistence.manager.SysUserAppManager;
import com.branovik.sys.persistence.model.SysUserApp;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：常用应用 服务类
 */
@Service
public class SysUserAppManagerImpl extends BaseManagerImpl<SysUserAppDao, SysUserApp> implements SysUserAppManager {


    /**
     * 获取详情
     */
    @Override
    public SysUserApp getDetail(String id) {
        return get(id);
    }

    /**
     * 创建或更新数据
     */
    @Override
    @Transactional
    public void createOrUpdate(SysUserApp sysUserApp) {
        // The inherited saveOrUpdate decides between insert and update; the transaction wraps that
        // single call.
        this.saveOrUpdate(sysUserApp);
    }
}
