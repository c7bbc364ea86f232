/*
 * Imports and exports signet records as JSON. export loads each requested id and serializes the
 * list. importIdentity unzips an uploaded package into a temp folder and hands that folder to
 * importFile, which reads signet.json and inserts the entries only when none of their aliases
 * already exists. On a duplicate, the folder is kept and its Base64-encoded path is returned;
 * confirmImportIdentity later re-reads that signet.json and then overwrites or skips duplicates
 * depending on its status argument. Tenant ids from the file are cleared before any write.
 */
package com.branovik.sys.persistence.manager.impl;

import com.branovik.base.exception.BaseException;
import com.branovik.base.exception.MessagePassingException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.Base64;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.FileUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.ZipUtil;
import com.branovik.sys.persistence.dao.SysSignetDao;
import com.branovik.sys.persistence.manager.SysSignetManager;
import com.branovik.sys.persistence.model.SysSignet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 *
 * <pre>
 * 描述：印章 服务实现类
 * </pre>
 */
@Service("sysSignetManager")
public class SysSignetManagerImpl extends BaseManagerImpl<SysSignetDao, SysSignet> implements SysSignetManager {

    /**
     * importFile and confirmImportIdentity use this same alias lookup to detect duplicates.
     */
    @Override
    public SysSignet getByAlias(String alias) {
        return baseMapper.getByAlias(alias);
    }

    /**
     * A null or empty id array gives ""; otherwise each id is fetched one at a time and the list
     * is serialized as a JSON array, which the two import methods parse element by element.
     */
    @Override
    public String export(String[] idList) throws IOException {
        if (BeanUtils.isEmpty(idList)) {
            return "";
        }
        List<SysSignet> list = new ArrayList<>();
        for (String s : idList) {
            SysSignet sysSignet = this.get(s);
            list.add(sysSignet);
        }
        if (BeanUtils.isEmpty(list)) {
            return "";
        }
        return JsonUtil.toJson(list);
    }

    /**
     * Every alias is checked before any insert, so a duplicate returns false with nothing written;
     * e.g. three entries whose second alias exists give false and zero inserts. Any failure,
     * including the missing signet.json check, is rethrown as a BaseException carrying only the
     * message.
     */
    @Override
    @Transactional
    public Boolean importFile(String unZipFilePath) throws Exception {
        try {
            //解析签章
            String signetFilePath = unZipFilePath + File.separator + "signet.json";
            if (!FileUtil.isExistFile(signetFilePath)) {
                throw new MessagePassingException("导入文件校验不通过,请检查文件配置");
            }
            //获取json结构
            String json = FileUtil.readFile(signetFilePath);
            List signetList = JsonUtil.toBean(json, List.class);
            List<SysSignet> sysSignetList = new ArrayList<>();
            for (Object item : signetList) {
                // Elements of the raw list arrive untyped, so each is turned back into JSON and
                // bound to SysSignet.
                String identityStr = JsonUtil.toJson(item);
                SysSignet sysSignet = JsonUtil.toBean(identityStr, SysSignet.class);
                //先查询是否有重复的
                SysSignet byAlias = baseMapper.getByAlias(sysSignet.getAlias());
                if (BeanUtils.isNotEmpty(byAlias)) {
                    return false;
                }
                // The file's tenant id is dropped so it is not written with the imported row.
                sysSignet.setTenantId(null);
                sysSignetList.add(sysSignet);
            }
            for (SysSignet sysSignet : sysSignetList) {
                // Fresh ids are assigned, so ids stored in the exported file are never reused.
                sysSignet.setId(UniqueIdUtil.getSuid());
                baseMapper.insert(sysSignet);
            }
        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
        return true;
    }

    /**
     * Gives success with "confirmUpload" and the Base64 path when importFile reports a duplicate,
     * plain success when it inserts, and failure with the error message when anything throws.
     */
    @Override
    public CommonResult<String> importIdentity(MultipartHttpServletRequest request, HttpServletResponse response) {
        MultipartFile file = request.getFile("file");
        String unZipFilePath = "";
        boolean noRepeat = true;
        try {
            //获取导入包
            String rootRealPath = (FileUtil.getIoTmpdir() + "/attachFiles/unZip/").replace("/", File.separator);
            FileUtil.createFolder(rootRealPath, true);

            String name = file.getOriginalFilename();
            // signet.json is looked for in a folder named after the upload up to its last dot,
            // e.g. "seals.zip" gives the folder "seals", so the archive must unpack into that
            // folder.
            String fileDir = StringUtil.substringBeforeLast(name, ".");
            ZipUtil.unZipFile(file, rootRealPath);
            //获取解压完文件的路径
            unZipFilePath = rootRealPath + File.separator + fileDir;
            //判断包中是否有重复的数据
            // Called through the Spring proxy so that importFile runs in its own transaction.
            noRepeat = AppUtil.getBean(SysSignetManager.class).importFile(unZipFilePath);
            if (!noRepeat) {
                //有重复的问弹窗选择
                return new CommonResult(true, "confirmUpload", Base64.getBase64Replace(unZipFilePath));
            } else {
                //没有重复的，导入成功
                return new CommonResult(true, "导入成功");
            }
        } catch (Exception e) {
            // An exception leaves noRepeat at its initial true, so the finally block still deletes
            // the folder.
            return new CommonResult(false, "导入失败：" + e.getMessage());
        } finally {
            // The folder stays for confirmImportIdentity when the user is asked to confirm.
            if (StringUtil.isNotEmpty(unZipFilePath) && noRepeat) {
                //删除临时文件夹
                File zipFile = new File(unZipFilePath);
                if (zipFile.exists()) {
                    //删除临时文件夹
                    FileUtil.deleteDir(zipFile);
                }
            }
        }
    }

    /**
     * unZipFilePath is the Base64 value that importIdentity returned with "confirmUpload".
     */
    @Override
    public CommonResult<String> confirmImportIdentity(String unZipFilePath, String status) {
        try {
            //解析签章
            String rootRealPath = (FileUtil.getIoTmpdir() + "/attachFiles/unZip/").replace("/", File.separator);
            // Both paths are made canonical so that ".." segments are resolved before the prefix
            // test; a decoded path outside the unzip root fails the check and nothing is read.
            File baseDir = new File(rootRealPath).getCanonicalFile();
            File signetFile = new File(Base64.getFromBase64Replace(unZipFilePath), "signet.json").getCanonicalFile();
            if (!signetFile.toPath().startsWith(baseDir.toPath())) {
                throw new MessagePassingException("导入文件校验不通过,请检查文件配置");
            }
            String json = FileUtil.readFile(signetFile.getPath());
            List signetList = JsonUtil.toBean(json, List.class);
            for (Object item : signetList) {
                String identityStr = JsonUtil.toJson(item);
                SysSignet sysSignet = JsonUtil.toBean(identityStr, SysSignet.class);
                SysSignet byAlias = baseMapper.getByAlias(sysSignet.getAlias());
                sysSignet.setTenantId(null);
                // A new alias is inserted with a fresh id. An existing alias is updated in place
                // with the stored row's id only when status is "cover"; any other status leaves it
                // untouched.
                if (BeanUtils.isEmpty(byAlias)) {
                    sysSignet.setId(UniqueIdUtil.getSuid());
                    baseMapper.insert(sysSignet);
                } else {
                    //是覆盖的状态
                    if ("cover".equals(status)) {
                        sysSignet.setId(byAlias.getId());
                        baseMapper.updateById(sysSignet);
                    }
                }
            }
        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
        return new CommonResult(true, "导入成功");
    }
}
