/*
 * Mapper for app menu rows that adds a per-app, per-role authorization lookup and a current-user
 * menu query taking a map bound as "param".
 */
package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysAppMenu;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <pre> 
 * 描述：应用菜单 Dao接口
 * 
 * </pre>
 */
public interface SysAppMenuDao extends BaseMapper<SysAppMenu>{

	/**
	 * Both arguments are named so mapper SQL can reference appId and roleAlias.
	 */
	List<SysAppMenu> getMenuAuthorizations(@Param("appId")String appId,@Param("roleAlias")String roleAlias);

	/**
	 * 获取应用菜单（前端当前登录用户菜单）
	 * @return
	 */
	public List<SysAppMenu> getAppCurrentMenu(@Param("param") Map<String, Object> map);
	
}
