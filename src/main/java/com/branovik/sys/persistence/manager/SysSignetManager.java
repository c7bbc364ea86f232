package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.sys.persistence.model.SysSignet;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Manager for signets. Importing a hardware identity takes two calls: importIdentity handles the
 * upload, and confirmImportIdentity saves it by the unzipped folder and the chosen status. export
 * and importFile declare checked exceptions.
 */
public interface SysSignetManager extends BaseManager<SysSignet>{
	/**
	 * 根据别名获取印章
	 * @param alias
	 * @return
	 */
	SysSignet getByAlias(String alias);

	/**
	 * 导出印章
	 * @param ids
	 * @throws IOException 
	 */
	String export(String[] ids) throws IOException;

	/**
	 * 导入印章信息
	 * @param unZipFilePath
	 * @return
	 * @throws Exception
	 */
	Boolean importFile(String unZipFilePath) throws Exception;

	/**
	 * 处理导入的印章硬件
	 * @param request
	 * @param response
	 * @return
	 */
	CommonResult<String> importIdentity(MultipartHttpServletRequest request, HttpServletResponse response);

	/**
	 * 保存导入的印章硬件指纹
	 * @param unZipFilePath
	 * @param status
	 * @return
	 */
	CommonResult<String> confirmImportIdentity(String unZipFilePath, String status);
}
