package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.sys.persistence.model.PortalSysMenuField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * 菜单字段 数据库操作接口类
 */

public interface PortalSysMenuFieldDao extends BaseMapper<PortalSysMenuField> {

    /**
     * Removes every field row belonging to the given menu, whatever the id's type.
     */
    void removeByMenuId(Serializable menuId);

    List<PortalSysMenuField> getByMenuAlias(String menuAlias);


    /**
     * 通过字段code别名判断编码是否存在
     *
     * @param alias
     * @return 大于0 存在 否则不存在
     */
    int isExistByAlias(String alias);

    /**
     * 通过角色别名获取菜单下拥有的字段权限
     *
     * @param roleAlias
     * @return
     */
    @MapKey("id")
    List<Map<String, Object>> getAllFieldByRoleAlias(String roleAlias);

    /**
     * The fields granted to the role. The wrapper must be bound under the name "ew" so the mapper
     * SQL can use its conditions. The caller reads the total count back from the page object after
     * the query.
     */
    List<PortalSysMenuField> getRoleFields(IPage<PortalSysMenuField> page, @Param("roleAlias") String roleAlias, @Param(value = "ew") Wrapper<PortalSysMenuField> queryWrapper);

}
