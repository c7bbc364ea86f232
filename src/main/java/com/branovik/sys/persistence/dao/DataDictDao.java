package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.DataDict;

import java.util.List;
import java.util.Map;

/**
 * 对象功能:数据字典 Dao类
 *  
 */
public interface DataDictDao extends BaseMapper<DataDict> {


	/**
	 * Lists the dictionary entries that belong to one dictionary type id.
	 */
	public List<DataDict> getByTypeId(String typeId);



	/**
	 * 根据dictTypeKey和dictkey得字典对象。
	 * @param params
	 * @return
	 */
	public DataDict getByDictKey(Map<String,Object> params);

	/**
	 * 根据父节点ID得到所由子节点数据字典。
	 * @param parentId
	 * @return
	 */
	List<DataDict> getByParentId(String parentId);

	/**
	 * 根据typeId物理删除数据字典记录。
	 * @param typeId
	 */
	void delByDictTypeId(String typeId);

	

	/**
	 * 修改排序值
	 * @param map
	 */
	void updSn(Map map);



	/**
	 * Looks up entries by name text and returns a list, which may be empty when nothing matches.
	 */
	List<DataDict> queryDictLikeName(String name);
}
