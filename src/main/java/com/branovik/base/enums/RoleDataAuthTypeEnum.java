package com.branovik.base.enums;

/**
 * Data permission types of a role, from the narrowest to the widest.
 */
public enum RoleDataAuthTypeEnum {
	NONE("none", 1),
	WAREHOUSE("warehouse", 2),
	ALL("all", 3);

	private final String code;
	private final int level;

	RoleDataAuthTypeEnum(String code, int level) {
		this.code = code;
		this.level = level;
	}

	public String getCode() {
		return code;
	}

	public int getLevel() {
		return level;
	}

	public static RoleDataAuthTypeEnum getByCode(String code) {
		for (RoleDataAuthTypeEnum type : values()) {
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}
}
