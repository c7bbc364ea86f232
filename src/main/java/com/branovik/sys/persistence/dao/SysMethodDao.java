package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.sys.persistence.model.SysMethod;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 菜单方法 数据库操作接口类
 */
public interface SysMethodDao extends BaseMapper<SysMethod> {

    /**
     * 通过方法别名判断是否存在
     *
     * @param alias
     * @return 大于0 存在 否则不存在
     */
    int isExistByAlias(String alias);

    /**
     * 通过角色别名获取菜单下拥有的方法权限
     *
     * @param roleAlias
     * @return
     */
    List<Map<String, Object>> getAllMethodByRoleAlias(String roleAlias);

    /**
     * The methods granted to the role. The caller reads the total count back from the page object
     * after the query.
     */
    List<SysMethod> getRoleMethods(IPage<SysMethod> page, @Param("roleAlias") String roleAlias, @Param(value = "ew") Wrapper<SysMethod> queryWrapper);
}
