/*
 * Registers the MyBatis-Plus interceptor chain, which adds the warehouse center condition through
 * CustomQueryPermissionHandler and then pages with the H2 dialect. It also registers a handler
 * that fills the creator and creation time on insert, and the updater and update time on update,
 * from the current user and the clock.
 */
package com.branovik.base.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.TenantLineInnerInterceptor;
import com.branovik.base.context.WmsContext;
import com.branovik.base.handler.CustomQueryPermissionHandler;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis-Plus: warehouse center scoping, pagination and the audit columns.
 */
@Configuration
public class MybatisPlusConfig {

	@Bean
	public MybatisPlusInterceptor mybatisPlusInterceptor(WmsContext wmsContext) {
		MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
		// Inner interceptors run in the order they are added, so the warehouse center condition is
		// in the SQL before it is paged.
		interceptor.addInnerInterceptor(new TenantLineInnerInterceptor(new CustomQueryPermissionHandler(wmsContext)));
		interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
		return interceptor;
	}

	@Bean
	public MetaObjectHandler metaObjectHandler() {
		return new MetaObjectHandler() {
			@Override
			public void insertFill(MetaObject metaObject) {
				// These property names must match the fields of AutoFillModelExtend. The strict
				// fill sets only a field that exists and is still null.
				strictInsertFill(metaObject, "createBy", String.class, currentUserId());
				strictInsertFill(metaObject, "createTime", LocalDateTime.class, LocalDateTime.now());
			}

			@Override
			public void updateFill(MetaObject metaObject) {
				strictUpdateFill(metaObject, "updateBy", String.class, currentUserId());
				strictUpdateFill(metaObject, "updateTime", LocalDateTime.class, LocalDateTime.now());
			}
		};
	}

	private static String currentUserId() {
		IUser user = ContextUtil.getCurrentUser();
		// Null when ContextUtil has no current user.
		return user == null ? null : user.getUserId();
	}
}
