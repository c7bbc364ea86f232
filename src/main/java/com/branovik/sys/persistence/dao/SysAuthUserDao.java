package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysAuthUser;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <pre> 
 * 描述：用户权限，包括增删查改等功能 Dao接口
 * </pre>
 */
public interface SysAuthUserDao extends BaseMapper<SysAuthUser>{
	public List<SysAuthUser> getAll(Map<String,Object> params);
	
	// 根据授权id和权限来删除用户权限数据。
	public void delByAuthorizeId(@Param("authorizeId")String authorizeId, @Param("objType")String objType);

	/**
	 * 通过用户ID获取授权信息
	 * @param param
	 * @param objType
	 * @return
	 */
	public List<String> getAuthorizeIdsByUserMap(@Param("userRightMap")Map<String,String> param,
												 @Param("objType")String objType);
	
	/**
	 * 通过授权编号，查询所有授权的用户
	 * @param params
	 * @param id 
	 * @return
	 */
	List<String> getAuthByAuthorizeId(@Param("userRightMap")Map<String,String> params, @Param("authorizeId")String id);

	/**
	 * 获取权限菜单id
	 * @param id
	 * @param params
	 * @return
	 */
	List<String> getAuthorizeAppMenuId(@Param("menuId") String id, @Param("userRightMap")Map<String,String> params);

	/**
	 * 通过用户信息与授权编号获取授权信息
	 * @param userRightMap
	 * @param authorizedIds
	 * @return
	 */
	public List<String> getAuthByAuthorizedIds(@Param("userRightMap")Map<String,String> userRightMap,
			@Param("authorizedIds")String authorizedIds);

	/**
	 *
	 * 描述 根据用户身份获取其分组信息集合
	 *
	 **/
	List<String> getAuthSetList(@Param("list") List<String> identityList);
}
