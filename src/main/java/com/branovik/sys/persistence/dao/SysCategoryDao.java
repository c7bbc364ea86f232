package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysCategory;

import java.util.Map;

/**
 * <pre>
 * 描述：分类 Dao接口
 * </pre>
 */
public interface SysCategoryDao extends BaseMapper<SysCategory> {

    /**
     * 分类键是否存在
     *
     * @return
     */
    public int isKeyExist(Map<String, Object> params);

    /**
     * 根据分类key获取分类信息
     *
     * @param categoryKey
     * @return
     */
    public SysCategory getByKey(String categoryKey);

}
