/*
 * Manages tag records grouped under type categories: single creation with name and key uniqueness
 * checks, removal of a type together with its child types and their tags, lookups by type, and two
 * import flows. The zip import unpacks an archive under the temporary unZip root and reads
 * sysTags.json. If any incoming tag name matches one already under the target type, it keeps the
 * unpacked directory and returns its Base64-encoded path, so a later importFileData call can
 * finish with a skip or overwrite choice. The structured import via importCheck and importData
 * handles whole types with their nested tags.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.fasterxml.jackson.core.type.TypeReference;
import com.branovik.base.exception.BaseException;
import com.branovik.base.id.IdGenerator;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.Base64;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.FileUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.PinyinUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.ZipUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.sys.persistence.dao.SysTagDao;
import com.branovik.sys.persistence.manager.SysMenuManager;
import com.branovik.sys.persistence.manager.SysTagManager;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.SysMenu;
import com.branovik.sys.persistence.model.SysTag;
import com.branovik.sys.persistence.model.SysType;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 标签分类
 */
@Service("sysTagManager")
public class SysTagManagerImpl extends BaseManagerImpl<SysTagDao, SysTag> implements SysTagManager {
	@Resource
	SysTypeManager sysTypeManager;
	@Resource
	SysMenuManager sysMenuManager;
	/**
	 * Supplies ids for tags created by the zip import flows; importData uses UniqueIdUtil instead.
	 */
	@Resource
	IdGenerator idGenerator;
	/**
	 * Collects the ids of the children returned by getChildByTypeId plus the type itself, removes
	 * those types, then deletes tags with one delete per id, all in one transaction; an empty
	 * typeId does nothing.
	 */
	@Override
	@Transactional
	public void removeByTypeId(String typeId) {
		if(StringUtil.isNotEmpty(typeId)) {
			List<SysType> sysTypes = sysTypeManager.getChildByTypeId(typeId);
			List<String> ids = sysTypes.stream().map(item -> item.getId()).collect(Collectors.toList());
			ids.add(typeId);
			sysTypeManager.removeByIds(ids);
			ids.forEach(id -> {
				QueryWrapper<SysTag> wrapper = new QueryWrapper<>();
				wrapper.eq("type_id_",id);
				baseMapper.delete(wrapper);
			});
		}
	}

	@Override
	public List<SysTag> getTagsByTypeId(String typeId) {
		QueryWrapper wrapper = new QueryWrapper();
		wrapper.eq("type_id_", typeId);
		return  baseMapper.selectList(wrapper);
	}

	/**
	 * Uniqueness is scoped to one type: a tag with the same name under another typeId is not
	 * counted.
	 */
	@Override
	public Integer countByName(String name, String typeId) {
		QueryWrapper<SysTag> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("name_",name).eq("type_id_",typeId);
		return baseMapper.selectCount(queryWrapper);
	}

	@Override
	public Integer countByKey(String sysTagKey, String typeId) {
		QueryWrapper<SysTag> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("key_",sysTagKey).eq("type_id_",typeId);
		return baseMapper.selectCount(queryWrapper);
	}

	/**
	 * Resolves the target type first, then checks name and key uniqueness against that resolved
	 * id, not against the typeId the caller passed.
	 */
	@Override
	public void createWithCheck(SysTag sysTag) throws Exception {
		String typeId = "";
		SysType sysType = sysTypeManager.getByTypeKeyAndGroupKey("TAG",sysTag.getTypeKey());
		// When no TAG-group type matches the type key, the tag's typeId is looked up as a menu id
		// instead; with neither found the call fails.
		if (BeanUtils.isEmpty(sysType)) {
			SysMenu menu = sysMenuManager.getById(sysTag.getTypeId());
			if(BeanUtils.isEmpty(menu)){
				throw new RuntimeException("["+ sysTag.getTypeKey() +"]不存在");
			}
			typeId = menu.getId();
		} else {
			typeId = sysType.getId();
		}
		if (countByName(sysTag.getName(), typeId) > 0) {
			throw new RuntimeException("["+ sysTag.getName() +"]已存在");
		}
		if (countByKey(sysTag.getKey(), typeId) > 0) {
			throw new RuntimeException("标签key：["+ sysTag.getKey() +"]已存在");
		}
		sysTag.setTypeId(typeId);
		// A missing key is generated as pinyin initials plus current milliseconds, e.g. initials
		// ab at time 123456 give key ab123456.
		if(StringUtil.isEmpty(sysTag.getKey())){
			sysTag.setKey(PinyinUtil.getPinYinHeadChar(sysTag.getName())+ DateUtil.getCurrentTimeInMillis());
		}
		this.create(sysTag);
	}

	/**
	 * 导入标签文件
	 *
	 * @param unZipFilePath 解压后的文件路径
	 * @param typeId 分类id
	 * @return 存在同名标签时返回false，否则导入并返回true
	 */
	@Override
	@Transactional
	public boolean importFile(String unZipFilePath, String typeId) {
		// Existing tags are read before parsing; the duplicate check compares names only, not
		// keys.
		List<SysTag> existingTags = getTagsByTypeId(typeId);
		try {
			String json = FileUtil.readFile(unZipFilePath + File.separator + "sysTags.json");
			List<SysTag> list = JsonUtil.toBean(json, new TypeReference<List<SysTag>>() {});
			Assert.isTrue(BeanUtils.isNotEmpty(list), "导入数据不允许为空");
			List<SysTag> newTags = new ArrayList<>();
			for (Object o : list) {
				SysTag sysTag = JsonUtil.toBean(JsonUtil.toJson(o), SysTag.class);
				sysTag.setTypeId(typeId);
				sysTag.setId(idGenerator.getSuid());
				sysTag.setTenantId(null);
				newTags.add(sysTag);
			}
			// One name clash aborts before anything is created, so the caller can ask the user and
			// retry through importFileData.
			if (BeanUtils.isNotEmpty(existingTags)) {
				for (SysTag newTag : newTags) {
					// 如果该项存在
					if (isSysTagExists(newTag, existingTags)) {
						// 返回到前端提醒用户确认操作
						return false;
					}
				}
			}
			for (SysTag newTag : newTags) {
				this.create(newTag);
			}
			return true;
		}catch (Exception e){
			// Every failure, including the empty-data assertion, is rethrown as BaseException
			// carrying only the message.
			throw new BaseException(e.getMessage());
		}
	}

	@Override
	public CommonResult<String> importSysTag(String typeId, MultipartHttpServletRequest request) {
		// 上传的文件
		MultipartFile file = request.getFile("file");
		String unZipFilePath = "";
		// Starting at true means that if importFile throws after unpacking, the finally block
		// still removes the unpacked directory.
		boolean noRepeat = true;
		try {
			String rootRealPath = (FileUtil.getIoTmpdir() + "/attachFiles/unZip/").replace("/", File.separator);
			unZipFilePath = ZipUtil.unZipFile(file, rootRealPath);
			// Called through the Spring proxy so that importFile runs in its own transaction.
			noRepeat = AppUtil.getBean(SysTagManager.class).importFile(unZipFilePath, typeId);
			if (!noRepeat) {
				// On a name clash the directory is kept and its path is returned Base64-encoded
				// with the confirmUpload message, for importFileData to consume.
				return new CommonResult(true, "confirmUpload", Base64.getBase64Replace(unZipFilePath));
			}
			return new CommonResult(true, "导入成功");
		}catch (Exception e){
			return new CommonResult(false, "导入失败：" + e.getMessage());
		}finally {
			// 获取的没有重复的话，直接删除
			if (StringUtil.isNotEmpty(unZipFilePath) && noRepeat) {
				File zipFile = new File(unZipFilePath);
				if (zipFile.exists()) {
					FileUtil.deleteDir(zipFile);
				}
			}
		}
	}

	@Override
	public CommonResult<String> importFileData(String unZipFilePath, String status, String typeId) {
		List<SysTag> existingTags = getTagsByTypeId(typeId);
		try {
			// The path arrives encoded as importSysTag produced it; after decoding it must resolve
			// strictly inside the unZip root or the import is refused.
			String unZipDir = Base64.getFromBase64Replace(unZipFilePath);
			if (!isInUnZipRoot(unZipDir)) {
				throw new BaseException("导入文件路径不合法");
			}
			String json = FileUtil.readFile(unZipDir + File.separator + "sysTags.json");
			List list = JsonUtil.toBean(json, List.class);
			Assert.isTrue(BeanUtils.isNotEmpty(list), "导入数据不允许为空");
			List<SysTag> newTags = new ArrayList<>();
			for (Object o : list) {
				SysTag sysTag = JsonUtil.toBean(JsonUtil.toJson(o), SysTag.class);
				sysTag.setTypeId(typeId);
				sysTag.setId(idGenerator.getSuid());
				sysTag.setTenantId(null);
				newTags.add(sysTag);
			}
			if (BeanUtils.isEmpty(existingTags)) {
				for (SysTag newTag : newTags) {
					this.create(newTag);
				}
			} else {
				// For a name match, jump leaves the existing row untouched, cover overwrites it by
				// reusing its id, and any other status does nothing for that tag; unmatched names
				// are inserted.
				for (SysTag newTag : newTags) {
					// 如果项存在
					String id = isSysTagExistsStr(newTag, existingTags);
					if (StringUtil.isNotEmpty(id)) {
						if ("jump".equals(status)) {
							// 跳过
						} else if ("cover".equals(status)) {
							newTag.setId(id);
							this.update(newTag);
						}
					} else {
						// 如果该项不存在，则直接插入
						this.create(newTag);
					}
				}
			}
		}catch (Exception e){
			throw new BaseException(e.getMessage());
		}finally {
			// 删除临时目录
			try {
				// The temporary directory is deleted whether the import succeeded or failed, but
				// only if it resolves inside the unZip root.
				String unZipFilePathStr = Base64.getFromBase64(unZipFilePath);
				if (StringUtil.isNotEmpty(unZipFilePathStr) && isInUnZipRoot(unZipFilePathStr)) {
					File formDir = new File(unZipFilePathStr);
					if (formDir.exists()) {
						FileUtil.deleteDir(formDir);
					}
				}
			} catch (UnsupportedEncodingException e) {
				log.error("删除临时文件失败");
			}
		}
		return new CommonResult(true, "导入成功");
	}

	@Override
	public List<SysTag> getByAppId(String appId) {
		return baseMapper.getSysTagsByAppId(appId);
	}

	/**
	 * Loads types whose key is in the list, then attaches each type's tags with one query per
	 * type; a null or empty list returns an empty list without querying.
	 */
	@Override
	public List<SysType> getTagsByTypeAlias(List<String> typeAlias) {
		if(BeanUtils.isEmpty(typeAlias)){
			return new ArrayList<>();
		}
		LambdaQueryWrapper<SysType> typeWrapper = Wrappers.<SysType>lambdaQuery().in(SysType::getTypeKey,typeAlias);
		List<SysType> sysTypes = sysTypeManager.list(typeWrapper);
		return sysTypes.stream().peek(sysType -> {
			List<SysTag> tags = this.getTagsByTypeId(sysType.getId());
			sysType.setTags(tags);
		}).collect(Collectors.toList());
	}

	/**
	 * Writes nothing; for each incoming type already stored under the same group and type key, the
	 * stored type is passed to the consumer.
	 */
	@Override
	public void importCheck(List<SysType> types, Consumer<SysType> existConsumer){
		for (SysType sysType : types) {
			SysType exist = sysTypeManager.getByTypeKeyAndGroupKey(sysType.getTypeGroupKey(),sysType.getTypeKey());
			if(exist != null){
				existConsumer.accept(exist);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void importData(List<SysType> types, String status){
		List<SysType> saveTypes = new ArrayList<>();
		List<SysTag> saveTags = new ArrayList<>();
		for (SysType sysType : types) {
			SysType exist = sysTypeManager.getByTypeKeyAndGroupKey(sysType.getTypeGroupKey(),sysType.getTypeKey());
			if(exist == null){
				sysType.setId(UniqueIdUtil.getSuid());
				saveTypes.add(sysType);
			}
			if(exist != null && "cover".equals(status)){
				sysType.setId(exist.getId());
				saveTypes.add(sysType);
				LambdaQueryWrapper<SysTag> wrapper = Wrappers.<SysTag>lambdaQuery().eq(SysTag::getTypeId, exist.getId());
				remove(wrapper);
			}
			if(exist == null || "cover".equals(status)){
				// Example: cover on existing type T1 gives the incoming type id T1, and each
				// incoming tag a fresh id, typeId T1 and no tenant.
				List<SysTag> sysTags = sysType.getTags().stream().peek(tag -> {
					tag.setId(UniqueIdUtil.getSuid());
					tag.setTypeId(sysType.getId());
					tag.setTenantId(null);
				}).collect(Collectors.toList());
				saveTags.addAll(sysTags);
			}
		}
		// Types are saved before tags, inside a transaction rolled back on any exception.
		sysTypeManager.saveOrUpdateBatch(saveTypes);
		this.saveBatch(saveTags);
	}

	/**
	 * Returns the child types of the TAG-group type with this key, each with its tags; an unknown
	 * key yields an empty list.
	 */
	@Override
	public List<SysType> getTypeTags(String typeKey) {
		SysType sysType = sysTypeManager.getByTypeKeyAndGroupKey("TAG", typeKey);
		if(BeanUtils.isEmpty(sysType)){
			return new ArrayList<>();
		}
		List<SysType> sysTypes = sysTypeManager.getByParentId(sysType.getId());
		List<String> typeKeys = sysTypes.stream().map(SysType::getTypeKey).collect(Collectors.toList());
		if(BeanUtils.isEmpty(typeKeys)){
			new ArrayList<>();
		}
		return this.getTagsByTypeAlias(typeKeys);
	}

	/**
	 * 判断标签是否存在
	 *
	 * @param sysTag 标签
	 * @param list 对比列表
	 * @return 存在返回true 不存在返回false
	 */
	private boolean isSysTagExists(SysTag sysTag, List<SysTag> list) {
		for (SysTag tag : list) {
			if (sysTag.getName().equals(tag.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only for strict descendants of the unZip root after canonicalizing: root/abc passes,
	 * root/../x resolves outside and fails, and the root itself fails; I/O errors also give false.
	 */
	private boolean isInUnZipRoot(String path) {
		if (StringUtil.isEmpty(path)) {
			return false;
		}
		try {
			File root = new File((FileUtil.getIoTmpdir() + "/attachFiles/unZip/").replace("/", File.separator)).getCanonicalFile();
			File target = new File(path).getCanonicalFile();
			return target.toPath().startsWith(root.toPath()) && !target.equals(root);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns the id of the first existing tag with the same name, or null when none matches;
	 * importFileData uses that id to overwrite the row.
	 */
	private String isSysTagExistsStr(SysTag sysTag, List<SysTag> list) {
		for (SysTag tag : list) {
			if (sysTag.getName().equals(tag.getName())) {
				return tag.getId();
			}
		}
		return null;
	}


}
