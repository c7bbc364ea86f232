package com.branovik.base.datasource;

import java.sql.Connection;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.stereotype.Component;

/**
 * Facts about the database in use.
 */
@Component
public class DatabaseContext {
	@Resource
	DataSource dataSource;

	/**
	 * The database product name in lower case, e.g. "h2", "mysql" or "oracle".
	 */
	public String getDbType() {
		try (Connection connection = dataSource.getConnection()) {
			return connection.getMetaData().getDatabaseProductName().toLowerCase();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
